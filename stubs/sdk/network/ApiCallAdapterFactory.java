// Stand-in for sdk.network.ApiCallAdapterFactory (a network library not served by any registry):
// adapts no return type, so Retrofit's own adapter serves the services' Call<ResponseBody>.
package sdk.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class ApiCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
