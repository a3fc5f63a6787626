// Stand-in for the com.svkj.lib_trackx tracking library (not served by any registry): nothing is tracked.
package com.svkj.lib_trackx;

import android.content.Context;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void init(Context context, AdChannel channel) {
    }
}
