/*
 * Second eagerly created UserApi singleton, built exactly like VeldalinApiService with the same
 * address and no extra client setup. Each of the two keeps its own cached client and headers.
 */
package app.network.service;

import app.config.AppConfig;
import app.network.base.BaseRetrofitService;

import okhttp3.OkHttpClient;

public class VeldalinBackupApiService extends BaseRetrofitService<UserApi> {
    public static VeldalinBackupApiService instance = new VeldalinBackupApiService();

    @Override
    public void configureClient(OkHttpClient.Builder builder) {
    }

    @Override
    public String baseUrl() {
        return AppConfig.baseUrl("https://203.0.113.10:2008/api/veldalin/");
    }
}
