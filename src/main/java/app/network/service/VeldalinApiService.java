/*
 * Eagerly created singleton that serves UserApi from a fixed address passed through
 * AppConfig.baseUrl, adding nothing to the shared client setup.
 */
package app.network.service;

import app.config.AppConfig;
import app.network.base.BaseRetrofitService;

import okhttp3.OkHttpClient;

public class VeldalinApiService extends BaseRetrofitService<UserApi> {
    public static VeldalinApiService instance = new VeldalinApiService();

    @Override
    public void configureClient(OkHttpClient.Builder builder) {
    }

    @Override
    public String baseUrl() {
        return AppConfig.baseUrl("https://203.0.113.10:2008/api/veldalin/");
    }
}
