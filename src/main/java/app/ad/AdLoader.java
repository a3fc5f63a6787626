/*
 * Wraps the ad SDK's inner-ad load call so a caller passes only a numeric slot index and a name.
 * Every listener callback is empty, so success, show, skip and error results cause no action here.
 */
package app.ad;

import android.content.Context;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class AdLoader {
    public Context context;
    public AdLoader(Context context) {
        this.context = context;
    }
    public void loadAd(int index, String name){
        // The slot id is the index with a "cp" prefix, so index 3 requests slot "cp3".
        HHADSDK.loadInner(context, "cp" + index, name, new ADSDKListener() {
            @Override
            public void success() {

            }

            @Override
            public void show() {

            }

            @Override
            public void skip() {

            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }
}
