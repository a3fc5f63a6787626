/*
 * Declares the user endpoints, relative to the service's base URL. Each returns the raw body so
 * that JsonResponseCallback can unwrap the code and content envelope.
 */
package app.network.service;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    @GET("user/getInfo")
    Call<ResponseBody> getUserInfo(@Query("userId") String userId);

    @POST("wx/login")
    Call<ResponseBody> login(@Body RequestBody body);

    @POST("user/deleteMyself")
    Call<ResponseBody> deleteUser();
}
