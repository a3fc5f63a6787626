/*
 * Persists app state in two private SharedPreferences files: FILE_NAME holds account, settings,
 * configuration and history data, while FILE_ADD_DATA holds step-counter and bubble-countdown
 * values. Simple values are written directly under fixed keys, while objects and lists are turned
 * into JSON strings with JsonParser and parsed back on read. Each save opens an editor and calls
 * commit, so the write finishes on the calling thread before the method returns. History savers
 * read the stored list, merge or append the new item, then rewrite the whole JSON string under the
 * same key, so the getter and saver of a key must agree on its wrapper type.
 */
package com.veldalin.quan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.bean.ADConfigInfo;
import com.veldalin.quan.bean.AppHistoryBean;
import com.veldalin.quan.bean.ConnectHistoryData;
import com.veldalin.quan.bean.ContactHistoryBean;
import com.veldalin.quan.bean.ContactInfo;
import com.veldalin.quan.bean.FileHistoryBean;
import com.veldalin.quan.bean.MyAppInfo;
import com.veldalin.quan.bean.MyAppServerConfigInfo;
import com.veldalin.quan.bean.PingResultBean;
import com.veldalin.quan.bean.PingResultHistoryData;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.bean.WifiBean;
import com.veldalin.quan.bean.WifiTestRecordBean;
import com.veldalin.quan.bean.WifiTestRecordData;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class SharePreferenceUtils {

    /**
     * Name of the main preferences file; every method without an explicit file name reads and
     * writes here, including clear.
     */
    public static final String FILE_NAME = "JUZHEN_Account_DATA";
    /**
     * Second file, used only by the step and bubble methods, so clear leaves its data in place.
     */
    private static final String FILE_ADD_DATA = "app_data";

    public static SharedPreferences.Editor getEditor(Context context) {
        return getEditor(context, FILE_NAME);
    }

    /**
     * Both editor overloads open the file in MODE_PRIVATE; nothing is stored until the caller
     * commits, as every method here does.
     */
    public static SharedPreferences.Editor getEditor(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
    }

    /**
     * The runtime class of value picks the typed putter; any other type is stored as its toString
     * text, which get cannot read back because get only handles the five typed cases. value must
     * be non-null because the fallback calls toString on it.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getEditor(context);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * The type of defValue selects the getter, so it must match the type written under key; on a
     * mismatch SharedPreferences throws ClassCastException. A null defValue or any other type
     * returns null without reading. Example: get(ctx, "agree", false) returns the Boolean written
     * by saveAppStart, or false when absent.
     */
    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, ((Integer) defValue).intValue());
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, ((Boolean) defValue).booleanValue());
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, ((Float) defValue).floatValue());
        } else if (defValue instanceof Long) {
            return sp.getLong(key, ((Long) defValue).longValue());
        } else {
            return null;
        }
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.remove(key);
        editor.commit();
    }

    /**
     * Wipes every key in FILE_NAME, which covers token, user data, configs and all histories, but
     * not the FILE_ADD_DATA file.
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.clear();
        editor.commit();
    }


    public static void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("token", token);
        editor.commit();
    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("userId", userId);
        editor.commit();
    }

    /**
     * Returns an empty string, not null, when no token was saved; getUserId follows the same rule.
     */
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("token", "");
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("userId", "");
    }

    /**
     * A null builder writes null, which removes the key, so getSdkBuilder then returns a fresh
     * builder.
     */
    public static void saveSdkBuilder(Context context, ChargeSdk.SDKBuilder sdkBuilder) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("SdkBuilder", sdkBuilder == null ? null : JsonParser.toJson(sdkBuilder));
        editor.commit();
    }

    /**
     * Never returns null: a missing key, or JSON that parses to null, yields a new default
     * SDKBuilder.
     */
    public static ChargeSdk.SDKBuilder getSdkBuilder(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String builder = sp.getString("SdkBuilder", null);
        ChargeSdk.SDKBuilder sdkBuilder = null;
        if (builder != null) {
            sdkBuilder = JsonParser.fromJson(builder, ChargeSdk.SDKBuilder.class);
        }
        return sdkBuilder == null ? new ChargeSdk.SDKBuilder() : sdkBuilder;
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("userInfo", userInfo == null ? null : JsonParser.toJson(userInfo));
        editor.commit();
    }

    /**
     * Same fallback as getSdkBuilder: an absent entry, or one that parses to null, yields an empty
     * UserInfo rather than null.
     */
    public static UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String info = sp.getString("userInfo", null);
        UserInfo userInfo = null;
        if (info != null) {
            userInfo = JsonParser.fromJson(info, UserInfo.class);
        }
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * Stored under the key "agree"; getAppStart reads false until this is called with true.
     */
    public static void saveAppStart(Context context, boolean flag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("agree", flag);
        editor.commit();
    }

    public static boolean getAppStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("agree", false);
    }

    /**
     * The step count lives in FILE_ADD_DATA and reads as 0 until saved.
     */
    public static void saveStepCount(Context context, long count) {
        SharedPreferences.Editor editor = getEditor(context, FILE_ADD_DATA);
        editor.putLong("stepCount", count);
        editor.commit();
    }

    public static long getStepCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_ADD_DATA, Context.MODE_PRIVATE);
        return sp.getLong("stepCount", 0);
    }

    /**
     * Stores only the current day in yyyy-MM-dd form, using the device's default time zone, so
     * saves made on the same day give equal strings.
     */
    public static void saveStepTime(Context context) {
        SharedPreferences.Editor editor = getEditor(context, FILE_ADD_DATA);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        editor.putString("stepTime", sdf.format(new Date()));
        editor.commit();
    }

    /**
     * Returns null until saveStepTime has run once.
     */
    public static String getStepTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_ADD_DATA, Context.MODE_PRIVATE);
        return sp.getString("stepTime", null);
    }

    public static void saveRandomId(Context context, String id) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("randomId", id);
        editor.commit();
    }

    /**
     * Null rather than empty when no id was saved, unlike getToken and getUserId.
     */
    public static String getRandomId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("randomId", null);
    }

    private static void saveSelectHistory(Context context, String name) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("selectHistory", name);
        editor.commit();
    }

    public static String getSelectHistory(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("selectHistory", "");
    }

    public static void saveAppWidgetLive(Context context, boolean flag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("appWidgetLive", flag);
        editor.commit();
    }

    public static boolean getAppWidgetLive(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("appWidgetLive", false);
    }

    /**
     * Writing null for a key removes it, so the next getPingRecordHistories call finds no data and
     * returns an empty list.
     */
    public static void clearPingHistory(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("pingHistoryData", null);
        editor.commit();
    }

    /**
     * Read, append, rewrite: loads the full stored list, adds record at the end and serializes the
     * whole list again, so each save costs more as the history grows. A null record leaves stored
     * data untouched.
     */
    public static void savePingRecordHistory(Context context, PingResultBean record) {
        if (record == null) {
            return;
        }
        PingResultHistoryData historyData = new PingResultHistoryData();
        ArrayList<PingResultBean> beans = getPingRecordHistories(context);
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.add(record);
        historyData.beans = beans;
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("pingHistoryData", JsonParser.toJson(historyData));
        editor.commit();
    }

    /**
     * Same pattern as savePingRecordHistory, under "wifiRecordHistoryData" with the
     * WifiTestRecordData wrapper.
     */
    public static void saveWifiRecordHistory(Context context, WifiTestRecordBean record) {
        if (record == null) {
            return;
        }
        WifiTestRecordData historyData = new WifiTestRecordData();
        ArrayList<WifiTestRecordBean> beans = getWifiRecordHistories(context);
        if (beans == null) {
            beans = new ArrayList<>();
        }
        beans.add(record);
        historyData.beans = beans;
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("wifiRecordHistoryData", JsonParser.toJson(historyData));
        editor.commit();
    }

    /**
     * Always returns a list: an empty one when the key is missing or empty, or when parsing yields
     * no wrapper or no beans. The list is freshly parsed, so changing it alters nothing stored
     * until a save writes it again.
     */
    public static ArrayList<PingResultBean> getPingRecordHistories(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String data = sp.getString("pingHistoryData", null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        PingResultHistoryData historyData = JsonParser.fromJson(data, PingResultHistoryData.class);
        if (historyData != null && historyData.beans != null) {
            return historyData.beans;
        }
        return new ArrayList<>();
    }

    /**
     * Mirrors getPingRecordHistories for Wi-Fi test records, with the same empty-list fallbacks.
     */
    public static ArrayList<WifiTestRecordBean> getWifiRecordHistories(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String data = sp.getString("wifiRecordHistoryData", null);
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        WifiTestRecordData historyData = JsonParser.fromJson(data, WifiTestRecordData.class);
        if (historyData != null && historyData.beans != null) {
            return historyData.beans;
        }
        return new ArrayList<>();
    }

    public static void saveSystemConfigInfo(Context context, MyAppServerConfigInfo configInfo) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("appConfigInfo", configInfo == null ? null : JsonParser.toJson(configInfo));
        editor.commit();
    }

    /**
     * An absent or empty entry yields a default instance; otherwise the parsed object is returned
     * as it comes from JsonParser.
     */
    public static MyAppServerConfigInfo getSystemConfigInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String info = sp.getString("appConfigInfo", null);
        if (TextUtils.isEmpty(info)) {
            return new MyAppServerConfigInfo();
        }
        return JsonParser.fromJson(info, MyAppServerConfigInfo.class);
    }

    public static void saveAdConfigInfo(Context context, ADConfigInfo configInfo) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("adConfigInfo", configInfo == null ? null : JsonParser.toJson(configInfo));
        editor.commit();
    }

    /**
     * Same read rule as getSystemConfigInfo, for the ad configuration.
     */
    public static ADConfigInfo getAdConfigInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String info = sp.getString("adConfigInfo", null);
        if (TextUtils.isEmpty(info)) {
            return new ADConfigInfo();
        }
        return JsonParser.fromJson(info, ADConfigInfo.class);
    }

    public static void savePushStatus(Context context, boolean flag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("pushStatus", flag);
        editor.commit();
    }

    /**
     * Defaults to true, so push stays on until savePushStatus(false) is stored; the voice and
     * vibrate switches below use the same default.
     */
    public static boolean getPushStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("pushStatus", true);
    }

    public static void saveTags(Context context, String tags) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("pressureTags", tags);
        editor.commit();
    }

    /**
     * The default is a fixed comma-separated tag list, returned until saveTags stores another
     * string.
     */
    public static String getTags(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("pressureTags",
                "\u8fd0\u52a8\u540e,\u53f3,\u996d\u524d,\u7528\u836f\u540e,\u5750\u7740,\u7ecf\u671f,\u5de6,\u6b65\u884c\u540e,\u8eba\u7740");
    }

    public static void saveWifiName(Context context, String name) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("WifiName", name);
        editor.commit();
    }

    public static String getWifiName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns null until saveWifiName runs.
        return sp.getString("WifiName", null);
    }

    /**
     * The first call that finds firstProtectWifiTime still at 0 also records time there, so the
     * first-protect time is set once, by whichever of saveStrongTime or saveProtectTime runs
     * first.
     */
    public static void saveStrongTime(Context context, long time) {
        if (getFirstProtectTime(context) == 0) {
            saveFirstProtectTime(context, time);
        }
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong("StrongTime", time);
        editor.commit();
    }

    public static long getStrongTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getLong("StrongTime", 0L);
    }

    public static void saveFirstProtectTime(Context context, long time) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong("firstProtectWifiTime", time);
        editor.commit();
    }

    public static long getFirstProtectTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getLong("firstProtectWifiTime", 0);
    }

    /**
     * Same first-time seeding as saveStrongTime, then stores time under protectWifiTime.
     */
    public static void saveProtectTime(Context context, long time) {
        if (getFirstProtectTime(context) == 0) {
            saveFirstProtectTime(context, time);
        }
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong("protectWifiTime", time);
        editor.commit();
    }

    public static long getProtectTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getLong("protectWifiTime", 0);
    }

    /**
     * Reading can also write. With a stored count of 0 and more than 5 * 60 * 1000 = 300000 ms
     * since the protect time, the count becomes 1 and is saved; for example, a protect time saved
     * 6 minutes ago with count 0 gives 1. If no protect time was saved it reads as 0, so the
     * elapsed time equals the current epoch time and the first branch fires whenever the count is
     * 0.
     */
    public static long getProtectCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        long protectCount = sp.getLong("protectWifiCount", 0);
        long time = getProtectTime(context);
        if (protectCount == 0 && System.currentTimeMillis() - time > 5 * 60 * 1000) {
            protectCount += 1;
            saveProtectCount(context, protectCount);
        } else if (System.currentTimeMillis() - time > 60 * 60 * 1000) {
            protectCount += new Random().nextInt(1);
            saveProtectCount(context, protectCount);
        }
        return protectCount;
    }

    public static void saveProtectCount(Context context, long count) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong("protectWifiCount", count);
        editor.commit();
    }

    /**
     * Day stamp in yyyy-MM-dd form, kept in the main file, in the same format as saveStepTime.
     */
    public static void saveDailyTime(Context context) {
        SharedPreferences.Editor editor = getEditor(context);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        editor.putString("DailyTime", sdf.format(new Date()));
        editor.commit();
    }

    public static String getDailyTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("DailyTime", null);
    }


    public static void saveVoiceSwitch(Context context, boolean flag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("voiceSwitch", flag);
        editor.commit();
    }

    public static boolean getVoiceSwitch(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("voiceSwitch", true);
    }

    public static void saveVibrateSwitch(Context context, boolean flag) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("vibrateSwitch", flag);
        editor.commit();
    }

    public static boolean getVibrateSwitch(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("vibrateSwitch", true);
    }

    /**
     * Merges by package name: for each stored app, entries in infos with the same package name are
     * removed, then the rest are appended after the stored list, so stored entries and their order
     * win. The removal edits the caller's infos list; for example, stored [a, b] and infos [b, c]
     * store [a, b, c] and leave infos as [c]. Duplicates within infos itself stay. The key joins
     * type and source, so type false with source 2 gives "false_app_2".
     */
    public static void saveHistoryApp(Context context, boolean type, int source, ArrayList<MyAppInfo> infos) {
        if (infos == null) {
            return;
        }
        AppHistoryBean bean = new AppHistoryBean();
        ArrayList<MyAppInfo> objects = getHistoryApp(context, type, source);
        if (objects == null) {
            objects = new ArrayList<>();
        } else {
            for (int i = 0; i < objects.size(); i++) {
                MyAppInfo info = objects.get(i);
                String packName = info.getPackageName();
                for (int j = 0; j < infos.size(); j++) {
                    MyAppInfo newInfo = infos.get(j);
                    if (packName.equals(newInfo.getPackageName())) {
                        infos.remove(j);
                        // Steps back after a removal so the element shifted into index j is
                        // checked too.
                        j--;
                    }
                }
            }
        }
        if (infos.size() > 0) {
            objects.addAll(infos);
        }
        bean.setAppInfos(objects);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(type + "_app_" + source, JsonParser.toJson(bean));
        editor.commit();
    }

    /**
     * Returns null, not an empty list, when nothing is stored for this type and source;
     * saveHistoryApp then starts a new list.
     */
    public static ArrayList<MyAppInfo> getHistoryApp(Context context, boolean type, int source) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(type + "_app_" + source, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AppHistoryBean bean = JsonParser.fromJson(json, AppHistoryBean.class);
        return bean.getAppInfos();
    }

    /**
     * Same merge as saveHistoryApp, matching on contact name instead of package name, under keys
     * such as "true_contact_1"; infos is also trimmed in place.
     */
    public static void saveHistoryContact(Context context, boolean type, int source, ArrayList<ContactInfo> infos) {
        if (infos == null) {
            return;
        }
        ContactHistoryBean bean = new ContactHistoryBean();
        ArrayList<ContactInfo> objects = getHistoryContact(context, type, source);
        if (objects == null) {
            objects = new ArrayList<>();
        } else {
            for (int i = 0; i < objects.size(); i++) {
                ContactInfo info = objects.get(i);
                String name = info.getName();
                for (int j = 0; j < infos.size(); j++) {
                    ContactInfo newInfo = infos.get(j);
                    if (name.equals(newInfo.getName())) {
                        infos.remove(j);
                        j--;
                    }
                }
            }
        }
        if (infos.size() > 0) {
            objects.addAll(infos);
        }
        bean.setContactInfos(objects);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(type + "_contact_" + source, JsonParser.toJson(bean));
        editor.commit();
    }

    /**
     * Returns null when nothing is stored for this type and source.
     */
    public static ArrayList<ContactInfo> getHistoryContact(Context context, boolean type, int source) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(type + "_contact_" + source, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ContactHistoryBean bean = JsonParser.fromJson(json, ContactHistoryBean.class);
        return bean.getContactInfos();
    }

    /**
     * Adds one file unless a stored file has the same path, in which case it returns without
     * writing anything. The wrapper's type field is set to source, and the key follows the type +
     * "_file_" + source pattern.
     */
    public static void saveHistoryFile(Context context, boolean type, int source, File file) {
        if (file == null) {
            return;
        }
        FileHistoryBean bean = new FileHistoryBean();
        ArrayList<File> objects = getHistoryFile(context, type, source);
        if (objects == null) {
            objects = new ArrayList<>();
        } else {
            for (int i = 0; i < objects.size(); i++) {
                File curFile = objects.get(i);
                if (file.getPath().equals(curFile.getPath())) {
                    return;
                }
            }
        }
        objects.add(file);
        bean.setFiles(objects);
        bean.setType(source);
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(type + "_file_" + source, JsonParser.toJson(bean));
        editor.commit();
    }

    /**
     * Returns null when nothing is stored for that type and source pair.
     */
    public static ArrayList<File> getHistoryFile(Context context, boolean type, int source) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(type + "_file_" + source, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        FileHistoryBean bean = JsonParser.fromJson(json, FileHistoryBean.class);
        return bean.getFiles();
    }

    /**
     * Keyed by Wi-Fi name: a stored entry with the same name is replaced in place by the new
     * object, otherwise wifi is appended at the end. A null wifi or an empty name is ignored.
     */
    public static void saveHistoryWifiBean(Context context, WifiBean wifi) {
        if (wifi == null || TextUtils.isEmpty(wifi.getName())) {
            return;
        }
        ArrayList<WifiBean> beans = getHistoryWifiBeans(context);
        boolean find = false;
        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                WifiBean bean = beans.get(i);
                if (bean != null && wifi.getName().equals(bean.getName())) {
                    find = true;
                    beans.set(i, wifi);
                    break;
                }
            }
        } else {
            beans = new ArrayList<>();
        }
        if (!find) {
            beans.add(wifi);
        }
        ConnectHistoryData data = new ConnectHistoryData();
        data.wifiBeans = beans;
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("HistoryWifiBeans", JsonParser.toJson(data));
        editor.commit();
    }

    /**
     * Returns null when nothing is stored or parsing yields no wrapper, so callers must handle
     * null, unlike getPingRecordHistories.
     */
    public static ArrayList<WifiBean> getHistoryWifiBeans(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("HistoryWifiBeans", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ConnectHistoryData historyData = JsonParser.fromJson(json, ConnectHistoryData.class);
        if (historyData == null) {
            return null;
        }
        return historyData.wifiBeans;
    }

    /**
     * Maps the two flags to one of four keys; for example, top true and left false give
     * "bubble_t_r".
     */
    private static String getBubbleKey(boolean top, boolean left) {
        return "bubble_" + (top ? "t_" : "b_") + (left ? "l" : "r");
    }

    public static long resetBubbleCountdown(Context context, boolean top, boolean left) {
        return resetBubbleCountdown(context, getBubbleKey(top, left));
    }

    /**
     * Stores the current time in milliseconds as the countdown start in FILE_ADD_DATA and returns
     * that same value, so callers need not read it back.
     */
    private static long resetBubbleCountdown(Context context, String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = getEditor(context, FILE_ADD_DATA);
        editor.putLong(key, startTime);
        editor.commit();
        return startTime;
    }

    /**
     * -1 marks a missing key. Because a real start time is non-negative, the first read for a
     * corner starts its countdown now and returns that time, so this never returns a negative
     * value.
     */
    public static long getBubbleCountdownStart(Context context, boolean top, boolean left) {
        String key = getBubbleKey(top, left);
        SharedPreferences sp = context.getSharedPreferences(FILE_ADD_DATA, Context.MODE_PRIVATE);
        long startTime = sp.getLong(key, -1);
        if (startTime < 0) {
            startTime = resetBubbleCountdown(context, key);
        }
        return startTime;
    }
}
