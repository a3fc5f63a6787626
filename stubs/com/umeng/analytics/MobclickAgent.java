// Stand-in for the Umeng analytics SDK (not served by any registry): events are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String event, Map<String, Object> values) {
        Log.d("MobclickAgent", "event " + event);
    }
}
