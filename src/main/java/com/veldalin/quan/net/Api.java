/*
 * Declares the remote endpoints as a Retrofit service in which every method returns an unexecuted
 * Call<ResponseBody>, so nothing is sent until a caller runs execute() or enqueue(), and the
 * caller must parse the raw body itself. Paths have no leading slash, so Retrofit resolves them
 * against the base URL of whichever BaseNet<Api> subclass built the proxy. The same method
 * therefore reaches a different host depending on whether it came from Net, LoginNet, ConfigNet or
 * BaiDuNet. Bodies are prebuilt RequestBody objects, so the caller picks their media type and
 * encoding.
 */
package com.veldalin.quan.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * 微信的登录接口
     */
    @POST("wx/login")
    Call<ResponseBody> loginByWx(@Body RequestBody body);

    /**
     * 试玩账号  登录接口
     */
    @POST("wx/testLogin")
    Call<ResponseBody> loginByAccount(@Body RequestBody body);

    /**
     * qq的登录接口
     */
    @POST("qq/login")
    Call<ResponseBody> loginByQQ(@Body RequestBody body);

    /**
     * 获取基础信息
     */
    @POST("system/basicinfo")
    Call<ResponseBody> getBasicInfo(@Header("applicationId") String applicationId);

    /**
     * 微信的登录接口
     */
    @POST("wx/login")
    Call<ResponseBody> login(@Body RequestBody body);

    /**
     * 上传文件
     */
    @POST("play/fillLoad")
    Call<ResponseBody> uploadFile(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("user/getInfo")
    Call<ResponseBody> getUserInfo(@Query("userId") String id);

    /**
     * 获取子弹屏幕的内容
     */
    @GET("user/getBulletScreens")
    Call<ResponseBody> getBulletScreens();

    /**
     * 获取签到列表
     */
    @GET("user/getSignList")
    Call<ResponseBody> getSignList();

    /**
     * 用户删除自己的完整数据
     */
    @POST("user/deleteMyself")
    Call<ResponseBody> deleteUser();

    /**
     * 删除用户三天的数据
     */
    @POST("user/delThreeDayPeriod")
    Call<ResponseBody> actionEndingInit();

    /**
     * 获取子弹屏幕的内容
     */
    @GET("user/getBulletScreens")
    Call<ResponseBody> getSignBulletScreens();

    /**
     * 获取支付宝用户认证字符串
     */
    @GET("ali/authString")
    Call<ResponseBody> getAliAuth();

    /**
     * 支付宝用户签约
     */
    @POST("member/aliUserSign")
    Call<ResponseBody> aliSign(@Body RequestBody body);

    /**
     * 支付宝用户签约
     */
    @POST("aliperiodpay/userSignPay")
    Call<ResponseBody> aliSign10(@Body RequestBody body);

    /**
     * 支付宝用户提现
     */
    @POST("ali/drawout")
    Call<ResponseBody> drawOutForAli(@Body RequestBody body);

    /**
     * 获取系统开关
     */
    @GET("system/getSwitch")
    Call<ResponseBody> getSystemSwitch(@Query("type") int type);

    /**
     * 将当前用户的广告信息同步到后台
     */
    @POST("adStatistic/initAdinfo")
    Call<ResponseBody> postAdToServer(@Body RequestBody body);

    /**
     * 获取会员详情
     */
    @POST("member/getMemberDetail")
    Call<ResponseBody> getMemberDetail();

    /**
     * 用户上报广告数并得奖励
     */
    @POST("user/watchAnAdv")
    Call<ResponseBody> watchAdGetReward(@Body RequestBody body);

    /**
     * 获取用户今日广告上报数量
     */
    @GET("user/seeAdReport")
    Call<ResponseBody> seeAdReport();

    /**
     * 领取今日金币奖励
     */
    @GET("user/receiveTodayGoldReward")
    Call<ResponseBody> getTodayGoldReward();

    /**
     * 获取 今日走路完成情况
     */
    @GET("user/getWalkTask")
    Call<ResponseBody> getWalkTask();

    /**
     * 赚钱记录
     */
    @GET("user/getMakeMoneyRecord")
    Call<ResponseBody> getMoneyRecord();

    /**
     * 签到接口
     */
    @GET("user/clickSignIn")
    Call<ResponseBody> clickSignIn(@Query("signInType") String signInType);
    /*
    获取摇一摇任务接口
     */
    @POST("user/getShakeTask")
    Call<ResponseBody> getShakeTask();
    /*
    获取摇一摇红包奖励
     */
    @POST("user/shakeRedPacketRewards")
    Call<ResponseBody> getShakeReward(@Body RequestBody body);
    /*
    完成任务
     */
    @POST("user/completeTheTask")
    Call<ResponseBody> completeTheTask(@Body RequestBody body);
    /*
    获取气泡奖励
     */
    @POST("user/bubbleReward")
    Call<ResponseBody> getBubbleReward(@Body RequestBody body);

    /*
    获取摇一摇奖励记录详情
     */
    @POST("user/getShakeTaskDetail")
    Call<ResponseBody> getShakeRewardRecord();

    /*
   用户购买会员
    */
    @POST("member/buy")
    Call<ResponseBody> memberBuy(@Body RequestBody body);
    /*
   首次支付
    */
    @POST("pay/firstPay")
    Call<ResponseBody> firstPay(@Body RequestBody body);

    /**
     * 身份证验证
     */
    @POST("user/idCardCheck")
    Call<ResponseBody> idCardCheck(@Body RequestBody body);

    /**
     * 百度经纬度逆地理编码
     */
    @GET("reverse_geocoding/v3/")
    Call<ResponseBody> getBaiduAddressDetails(@Query("ak") String ak, @Query("output") String output, @Query("coordtype") String coordtype, @Query("location") String location);

    /**
     * 获取服务端的定位信息
     */
    @POST("caiyun/locationInfo")
    Call<ResponseBody> getServerLocationInfo();

    /**
     * 获取地址和天气实况
     */
    @POST("caiyun/realtime")
    Call<ResponseBody> getRealtimeWeather(@Body RequestBody body);
    /**
     * 获取逐小时天气列表
     */
    @POST("caiyun/manyHours")
    Call<ResponseBody> getHoursWeather(@Body RequestBody body);
    /**
     * 获取间隔一天的15天天气列表
     */
    @POST("caiyun/daily")
    Call<ResponseBody> get15DaysWeather(@Body RequestBody body);
    /**
     * 获取指定间隔一天的小时天气列表
     */
    @POST("caiyun/fifteenDaily")
    Call<ResponseBody> get15DaysHoursWeather(@Body RequestBody body);
    /**
     * 获取城市天气实况
     */
    @POST("caiyun/realCity")
    Call<ResponseBody> getCitiesWeather(@Body RequestBody body);
    /**
     * 获取空气质量
     */
    @POST("caiyun/airPollutionReality")
    Call<ResponseBody> getAirQualityListInfo(@Body RequestBody body);
    /**
     * 获取空气质量排名
     */
    @POST("caiyun/airQualityRanking")
    Call<ResponseBody> getAirQualityRank();

}
