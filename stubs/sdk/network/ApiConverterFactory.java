// Stand-in for sdk.network.ApiConverterFactory (a network library not served by any registry):
// converts no type, so Retrofit's built-in and Gson converters serve the services.
package sdk.network;

import retrofit2.Converter;

public class ApiConverterFactory extends Converter.Factory {
}
