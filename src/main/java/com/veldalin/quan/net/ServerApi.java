/*
 * Wraps each server endpoint in a static method that builds its parameters, gets a Retrofit Call
 * from the Net, LoginNet, BaiDuNet or TestNet holder, and passes it to request or requestArray.
 * Those enqueue the call asynchronously and send the HTTP response through dealResponse or
 * dealArrayResponse. Both unwrap a JSON envelope of code, message and content and report to the
 * caller's OnResponseListener. A code equal to SUCCESS_CODE yields onSuccess with the content as a
 * String, a parsed bean or a JSONArray; every other outcome yields onError with a string code.
 * Parameter maps are turned into JSON by JsonParser before sending.
 */
package com.veldalin.quan.net;

import android.text.TextUtils;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.bean.LoginInfo;
import com.veldalin.quan.bean.MyAppServerConfigInfo;
import com.veldalin.quan.bean.NameBean;
import com.veldalin.quan.bean.OrderInofBean;
import com.veldalin.quan.bean.RewardResultBean;
import com.veldalin.quan.bean.SeeVideoResult;
import com.veldalin.quan.bean.ShakeRewardResultInfo;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.net.utils.AppUtils;
import com.veldalin.quan.utils.JsonParser;
import com.veldalin.quan.utils.SharePreferenceUtils;
import com.veldalin.quan.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ServerApi {
    /**
     * Value of the envelope's integer code field that counts as success; any other value is passed
     * to onError as its decimal string, for example 5 becomes "5".
     */
    public static final int SUCCESS_CODE = 100;
    /**
     * Also the onError code for a non-200 HTTP status, a body that cannot be read, or JSON that
     * lacks the expected fields.
     */
    public static final int API_RESULT_ERROR = -2;// 服务器返回数据错误
    /**
     * Sent only from onFailure, when no HTTP response arrived at all.
     */
    public static final int API_NET_ERROR=-3;//网络原因请求失败

    /**
     * 初始化上报
     * @param listener
     */
    public static void actionEndingInit(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().actionEndingInit();
        // String.class makes dealResponse hand the content field to onSuccess as raw text.
        request(call,listener,String.class);
    }

    /**
     * 完成走路任务
     */
    public static void completeWalkTask(int step,boolean isCompleted,OnResponseListener listener) {
        // The type flag is "1" when the walk is completed and "0" otherwise; on success the
        // content is parsed into a RewardResultBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("stepNumber", step);
        map.put("type", isCompleted ? "1" : "0");
        map.put("userId", ChargeSdk.getUserId());
        RequestBody body = getRequestBody(map);
        Call<ResponseBody> call = Net.api().completeTheTask(body);
        request(call, listener, RewardResultBean.class);
    }

    /**
     * 获取系统配置信息
     *
     * @param listener
     */
    public static void getSystemConfig(OnResponseListener listener) {
        // The channel id goes out as a call argument rather than in a body, and on success the
        // content is parsed into MyAppServerConfigInfo.
        Call<ResponseBody> call = Net.api().getSystemSwitch(AppUtils.getChannelId());
        request(call, listener, MyAppServerConfigInfo.class);
    }

    /**
     * 获取支付宝认证信息
     *
     * @param listener
     */
    public static void getAliAuth(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getAliAuth();
        request(call, listener, String.class);
    }

    /**
     * 获取今日金币奖励
     */
    public static void getTodayGoldReward(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getTodayGoldReward();
        request(call, listener, String.class);
    }

    /**
     * 获取气泡领取奖励
     *
     */
    public static void getBubbleReward(int type, boolean isLookVideo, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // Both values are sent as strings: type 3 becomes "3", and isLookVideo true becomes "1".
        map.put("rewardType", "" + type);
        map.put("type", isLookVideo ? "1" : "0");
        Call<ResponseBody> call = Net.api().getBubbleReward(getRequestBody(map));
        request(call, listener, String.class);
    }

    /**
     * 获取百度经纬度对应的地址
     *
     * @param lat
     * @param lng
     * @param listener
     */
    public static void getBaiduAddressDetails(double lat, double lng, OnResponseListener listener) {
        // With a null class, dealResponse never parses content, so success gives onSuccess(null);
        // the reply must still carry the code and message envelope, or onError with
        // API_RESULT_ERROR follows.
        Call<ResponseBody> call = BaiDuNet.api().getBaiduAddressDetails("YOUR_BAIDU_AK", "json", "bd09ll", lat + "," + lng);
        request(call, listener, null);
    }


    /**
     * 获取获得的零钱记录
     *
     * @param listener
     */
    public static void getMoneyRecord(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getMoneyRecord();
        // requestArray delivers the content to onSuccess as a JSONArray.
        requestArray(call, listener);
    }

    /**
     * 提现
     *
     * @param type
     * @param listener
     */
    public static void withdrawMoney(int type, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("userId", ChargeSdk.getUserInfo().getUserId());
        // openChannel is "1" when the stored system config value is 0, and "0" for any other
        // value.
        map.put("openChannel", SharePreferenceUtils.getSystemConfigInfo(ChargeSdk.getAppContext()).getValue() == 0 ? "1" : "0");
        Call<ResponseBody> call = Net.api().firstPay(ServerApi.getRequestBody(map));
        request(call, listener, null);
    }


    /**
     * 会员购买
     *
     * @param listener
     */
    public static void memberBuy(int cheapStatus, int payType, int type, boolean retentionStatus, OnResponseListener listener) {
        // Unlike most calls here, cheapStatus, payType and type go out as JSON numbers, not
        // strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cheapStatus", cheapStatus);
        map.put("payType", payType);
        map.put("userId", ChargeSdk.getUserId());
        map.put("type", type);
        // The flag is inverted: true is sent as "0" and false as "1".
        map.put("retentionStatus", retentionStatus ? "0" : "1");
        Call<ResponseBody> call = Net.api().memberBuy(getRequestBody(map));
        request(call, listener, OrderInofBean.OrderInfoBean.class);
    }


    /**
     * 三方支付宝提现
     *
     * @param authCode 用户登录授权后得到的authCode
     */
    public static void drawOutForAli(String authCode, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // The auth code goes out under the key auth_code; with a null class, success gives
        // onSuccess(null).
        map.put("auth_code", authCode);
        Call<ResponseBody> call = Net.api().drawOutForAli(getRequestBody(map));
        request(call, listener, null);
    }

    /**
     * 删除用户
     */
    public static void deleteUser(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().deleteUser();
        request(call, listener, null);
    }

    /**
     * 注册用户
     */
    public static void registerUser(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().deleteUser();
        request(call, listener, null);
    }

    /**
     * 获取签到列表
     *
     * @param listener
     */
    public static void getSignList(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getSignList();
        // On success the listener receives the content as a JSONArray, or null when there is no
        // content.
        requestArray(call, listener);

    }

    /**
     * 获取今日走路任务
     *
     * @param listener
     */
    public static void getWalkTask(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getWalkTask();
        // Same array handling as getSignList: a JSONArray, or null when content is absent.
        requestArray(call, listener);
    }

    /**
     * 广告数据上传给服务器
     *
     * @param type 广告类型
     */
    public static void postAdToServer(int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Each call reports exactly one ad view; the type is sent as its decimal string.
        map.put("adCount", "1");
        map.put("adType", "" + type);
        map.put("userId", ChargeSdk.getUserId());
        Call<ResponseBody> call = Net.api().postAdToServer(getRequestBody(map));
        // A null listener makes request skip both callbacks, so the result and any failure go
        // unreported.
        request(call, null, null);
    }

    /**
     * 获取弹幕数据
     *
     * @param listener
     */
    public static void getBulletScreens(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getBulletScreens();
        // The listener gets the content as a JSONArray.
        requestArray(call, listener);

    }

    /**
     * 获取摇一摇任务信息
     */
    public static void getShakeTaskInfo(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getShakeTask();
        // The listener gets the content as a JSONArray.
        requestArray(call, listener);
    }

    /**
     * 登录
     *
     * @param listener
     */
    public static void login(OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // The channel id is sent as a string, while codeVersion is sent as the value AppUtils
        // returns.
        map.put("channel", "" + AppUtils.getChannelId());
        map.put("codeVersion", AppUtils.getVersionCode(ChargeSdk.getAppContext()));
        // deviceId falls back in order: the oaid when it is non-empty and does not contain the
        // zero pattern, then a non-empty IMEI, then StringUtils' random id. Example: an empty oaid
        // and an empty IMEI give the random id.
        if (!TextUtils.isEmpty(ChargeSdk.getInstance().getSdkBuilder().getOaid()) && !(ChargeSdk.getInstance().getSdkBuilder().getOaid()).contains("00000000-0000-0000")) {
            map.put("deviceId", ChargeSdk.getInstance().getSdkBuilder().getOaid());
        } else {
            if (!TextUtils.isEmpty(AppUtils.getImei(ChargeSdk.getAppContext()))) {
                map.put("deviceId", AppUtils.getImei(ChargeSdk.getAppContext()));
            } else {
                map.put("deviceId", StringUtils.getRandomId(ChargeSdk.getAppContext()));
            }
        }
        // The raw IMEI and oaid are sent as well, even when one of them was already chosen as
        // deviceId.
        map.put("imei", AppUtils.getImei(ChargeSdk.getAppContext()));
        map.put("oaid", ChargeSdk.getInstance().getSdkBuilder().getOaid());
        map.put("phoneNo", "");
        map.put("position", "");
        // Login goes through LoginNet rather than Net, and the content comes back as a raw string.
        Call<ResponseBody> call = LoginNet.api().login(getRequestBody(map));
        request(call, listener, String.class);
    }

    /**
     * 账号密码登录
     *
     * @param userName
     * @param pwd
     * @param listener
     */
    public static void loginByAccount(String userName, String pwd, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        // The credentials go into the JSON body exactly as passed; on success the content is
        // parsed into LoginInfo.
        map.put("userName", userName);
        map.put("password", pwd);
        Call<ResponseBody> call = LoginNet.api().loginByAccount(getRequestBody(map));
        request(call, listener, LoginInfo.class);
    }

    /**
     * 获取摇一摇金币
     *
     * @param rewardsType 奖励类型
     * @param listener
     */
    public static void getShakeReward(int rewardsType, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", ChargeSdk.getUserInfo().getUserId());
        // rewardsType is sent as a string, for example 2 becomes "2"; the result is parsed into
        // ShakeRewardResultInfo.
        map.put("rewardsType", rewardsType + "");
        Call<ResponseBody> call = LoginNet.api().getShakeReward(getRequestBody(map));
        request(call, listener, ShakeRewardResultInfo.class);
    }

    /**
     * 获取摇一摇领取的金币记录
     */
    public static void getShakeRewardRecord(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getShakeRewardRecord();
        // The listener gets the content as a JSONArray.
        requestArray(call, listener);

    }

    /**
     * 实名认证
     *
     * @param name
     * @param cardNo
     * @param listener
     */
    public static void idCardCheck(String name, String cardNo, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("name", name);
        Call<ResponseBody> call = Net.api().idCardCheck(getRequestBody(map));
        // On success the content is parsed into NameBean.
        request(call, listener, NameBean.class);
    }

    /**
     * 获取用户信息
     *
     * @param listener
     */
    public static void getUserInfo(String userId, OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getUserInfo(userId);
        // The userId is handed to the Api call as an argument; on success the content is parsed
        // into UserInfo.
        request(call, listener, UserInfo.class);
    }

    /**
     * 获取会员详情
     *
     * @param listener
     */
    public static void getMemberDetail(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().getMemberDetail();
        // The listener gets the content as a JSONArray.
        requestArray(call, listener);
    }

    /**
     * 签到
     *
     * @param isDouble 是否领取双倍奖励
     * @param listener
     */
    public static void signIn(boolean isDouble, OnResponseListener listener) {
        // "1" asks for the double reward and "0" for the normal one; the result is parsed into
        // RewardResultBean.
        Call<ResponseBody> call = Net.api().clickSignIn(isDouble ? "1" : "0");
        request(call, listener, RewardResultBean.class);
    }


    /**
     * 获取签到弹幕数据
     *
     * @param listener
     */
    public static void getVideoBulletScreens(OnResponseListener listener) {
        // Goes through getSignBulletScreens; the listener gets a JSONArray.
        Call<ResponseBody> call = Net.api().getSignBulletScreens();
        requestArray(call, listener);
    }

    /**
     * 上报广告观看情况
     */
    public static void seeAdPost(OnResponseListener listener) {
        Call<ResponseBody> call = Net.api().seeAdReport();
        // On success the content is parsed into SeeVideoResult.
        request(call, listener, SeeVideoResult.class);
    }


    /**
     * 观看广告获取奖励
     *
     * @param type 奖励类型
     */
    public static void watchAdGetReward(String type, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", ChargeSdk.getUserInfo().getUserId());
        map.put("type", type);
        // type is sent unchanged, through LoginNet; the result is parsed into RewardResultBean.
        Call<ResponseBody> call = LoginNet.api().watchAdGetReward(getRequestBody(map));
        request(call, listener, RewardResultBean.class);
    }

    /**
     * @param appId 微信appId
     * @param code  微信相关信息
     */
    public static void loginByWx(int appId, String code, OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", "" + AppUtils.getChannelId());
        // Uses the same deviceId fallback as login, but sends no imei, oaid or codeVersion fields,
        // only channel, deviceId and code.
        if (!TextUtils.isEmpty(ChargeSdk.getInstance().getSdkBuilder().getOaid()) && !(ChargeSdk.getInstance().getSdkBuilder().getOaid()).contains("00000000-0000-0000")) {
            map.put("deviceId", ChargeSdk.getInstance().getSdkBuilder().getOaid());
        } else {
            if (!TextUtils.isEmpty(AppUtils.getImei(ChargeSdk.getAppContext()))) {
                map.put("deviceId", AppUtils.getImei(ChargeSdk.getAppContext()));
            } else {
                map.put("deviceId", StringUtils.getRandomId(ChargeSdk.getAppContext()));
            }
        }
        map.put("code", code);
        Call<ResponseBody> call = LoginNet.api().loginByWx(getRequestBody(map));
        request(call, listener, LoginInfo.class);
    }

    /**
     * @param map 其他qq 提供的信息
     */
    public static void loginByQQ(HashMap<String, Object> map, OnResponseListener listener) {
        // Writes into the caller's own map, replacing any existing channel or deviceId entry;
        // deviceId here is always the random id and never the oaid or IMEI.
        map.put("channel", "" + AppUtils.getChannelId());
        map.put("deviceId", StringUtils.getRandomId(ChargeSdk.getAppContext()));
        Call<ResponseBody> call = LoginNet.api().loginByQQ(getRequestBody(map));
        request(call, listener, LoginInfo.class);
    }

    public static void aliSign(OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageName", ChargeSdk.getAppContext().getPackageName());
        // The userId is sent as an int, and an empty id becomes 0. A non-numeric id makes
        // Integer.parseInt throw before any request is made.
        map.put("userId", !TextUtils.isEmpty(ChargeSdk.getUserId()) ? Integer.parseInt(ChargeSdk.getUserId()) : 0);
        // Uses getAliRequestBody, so this body is labelled application/json instead of text/plain.
        Call<ResponseBody> call = Net.api().aliSign(getAliRequestBody(map));
        request(call, listener, String.class);
    }

    public static void aliSign10(OnResponseListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageName", ChargeSdk.getAppContext().getPackageName());
        map.put("userId", !TextUtils.isEmpty(ChargeSdk.getUserId()) ? Integer.parseInt(ChargeSdk.getUserId()) : 0);
        // Builds the same body as aliSign but sends it through TestNet instead of Net.
        Call<ResponseBody> call = TestNet.api().aliSign10(getAliRequestBody(map));
        request(call, listener, String.class);
    }


    public static RequestBody getFileRequestBody(String key, File file) {
        // The part is always labelled image/png, whatever the file holds; the form has one part
        // under key, named after the file.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(key, file.getName(), requestFile).build();
    }

    public static RequestBody getRequestBody(HashMap<String, Object> map) {
        // The payload is JSON text, but it is labelled text/plain with UTF-8.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), JsonParser.toJson(map));
    }

    public static RequestBody getAliRequestBody(HashMap<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParser.toJson(map));
    }

    /**
     * Example: {"code":100,"content":"..."} with UserInfo.class gives onSuccess of the parsed
     * UserInfo; {"code":100} gives onSuccess(null); {"code":5,"message":"m"} gives
     * onError("5","m",null). The listener must be non-null, which request ensures.
     */
    private static void dealResponse(retrofit2.Response<ResponseBody> response, OnResponseListener listener, Class clazz) {
        try {
            if (response.code() == 200) {
                // The body can be read only once, so the envelope is parsed from this single
                // string.
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                if (code == SUCCESS_CODE) {
                    // A null class or a missing content field both give onSuccess(null) for a
                    // successful code.
                    if (jsonObject.has("content") && clazz != null) {
                        if (clazz == String.class) {
                            // optString also turns object or array content into its JSON text.
                            listener.onSuccess(jsonObject.optString("content"));
                        } else {
                            listener.onSuccess(JsonParser.fromJson(jsonObject.optString("content"), clazz));
                        }
                    } else {
                        listener.onSuccess(null);
                    }
                } else {
                    if (jsonObject.has("content")) {
                        // A missing message field throws JSONException, which ends up as onError
                        // with API_RESULT_ERROR and an empty message.
                        listener.onError(code + "", jsonObject.getString("message"), jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"), null);
                    }
                }
            } else {
                // For a non-200 status the message passed on is the HTTP reason phrase.
                listener.onError(API_RESULT_ERROR + "", response.message(), null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }

    //返回的是list集合
    private static void dealArrayResponse(retrofit2.Response<ResponseBody> response, OnResponseListener listener) {
        // Follows the same envelope rules as dealResponse, but the content must be a JSON array.
        // Any exception, including a non-array content, becomes onError with API_RESULT_ERROR.
        try {
            if (response.code() == 200) {
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                // Every array response envelope is printed to standard output.
                System.out.println("返回数据：" + jsonObject.toString());
                if (code == SUCCESS_CODE) {
                    if (jsonObject.has("content")) {
                        listener.onSuccess(jsonObject.getJSONArray("content"));
                    } else {
                        listener.onSuccess(null);
                    }
                } else {
                    if (jsonObject.has("content")) {
                        listener.onError(code + "", jsonObject.getString("message"), jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"), null);
                    }
                }
            } else {
                listener.onError(API_RESULT_ERROR + "", response.message(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(API_RESULT_ERROR + "", "", null);
        }
    }

    /**
     * Returns at once, since enqueue runs the call asynchronously; clazz chooses how dealResponse
     * turns the content into a result, and null means no parsing.
     */
    private static void request(Call<ResponseBody> call, OnResponseListener onResponseListener, Class clazz) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                //如果调用方不需要知道请求结果，onResponseListener可以为空
                if (onResponseListener != null) {
                    dealResponse(response, onResponseListener, clazz);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure drops the Throwable and reports a fixed message with
                // API_NET_ERROR.
                if (onResponseListener != null) {
                    onResponseListener.onError(API_NET_ERROR+"", "网络错误", null);
                }
            }
        });
    }

    /**
     * Needs a non-null listener, because onResponse passes it straight to dealArrayResponse
     * without the null check that request makes.
     */
    private static void requestArray(Call<ResponseBody> call, OnResponseListener onResponseListener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                dealArrayResponse(response, onResponseListener);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (onResponseListener != null) {
                    onResponseListener.onError(API_NET_ERROR+"", "网络错误", null);
                }
            }
        });
    }
}
