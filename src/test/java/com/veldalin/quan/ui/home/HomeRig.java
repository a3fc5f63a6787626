package com.veldalin.quan.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.bean.UserInfo;
import com.veldalin.quan.interceptors.ChargeSdkInitListener;
import com.veldalin.quan.net.LoginNet;
import com.veldalin.quan.net.Net;
import com.veldalin.quan.net.ServerApi;
import com.veldalin.quan.net.interceptors.OnResponseListener;
import com.veldalin.quan.ui.ChargeMainActivity;
import com.veldalin.quan.utils.SharePreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server and the SDK as the splash does, opens Home, finds and taps views. */
final class HomeRig {
    /** The stand-in server's switches as it starts; tests change some and stop() puts them back. */
    private static final Map<String, Object> DEFAULT_CONFIG = Map.of("value", 0, "nameAuth", 0, "pickMoney", 1,
            "pickMoneyVideo", 1, "pickMoneyStatus", 0, "telNum", "", "wholeInterstitialTime", 0);

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Server up, the SDK started (config, login, user info); firstEntry false = Home seen before. */
    static void startSdk(boolean firstEntry) throws Exception {
        System.setProperty("kuai.server", "http://127.0.0.1:" + StandInServer.start(0));
        Net.get().clear();
        LoginNet.get().clear();
        ChargeSdk.setStepCount(0);
        boolean[] done = new boolean[2];
        ChargeSdk.getInstance().initSdk(app(), false, new ChargeSdk.SDKBuilder().setPackageName("com.norberex.kuai")
                .setVersionName("2.2").setOaid("oaid-home"), new ChargeSdkInitListener() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void error(String event) {
                done[1] = true;
            }
        });
        waitUntil(() -> done[0] || done[1]);
        assertTrue("SDK did not start", done[0]);
        SharePreferenceUtils.saveAppStart(app(), !firstEntry);
    }

    static void stop() {
        StandInServer.stop();
        StandInServer.config.clear();
        StandInServer.config.putAll(DEFAULT_CONFIG);
        System.clearProperty("kuai.server");
    }

    static StandInServer.User user() {
        return StandInServer.user(ChargeSdk.getUserId());
    }

    /** Reloads the cached user after the test changed it on the server (as LoginActivity does). */
    static void reloadUser() {
        boolean[] done = {false};
        ServerApi.getUserInfo(ChargeSdk.getUserId(), new OnResponseListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                ChargeSdk.setUserInfo((UserInfo) data);
                done[0] = true;
            }

            @Override
            public void onError(String code, String message, String content) {
            }
        });
        waitUntil(() -> done[0]);
    }

    /** Opens the SDK main screen as the splash does; it shows the Home tab first. */
    static ChargeMainActivity openHome() {
        // Frames (layout, animations) only when the clock moves: Home's looping animations would
        // otherwise keep a free-running choreographer busy forever.
        ShadowChoreographer.setPaused(true);
        ChargeMainActivity activity = Robolectric.buildActivity(ChargeMainActivity.class).setup().get();
        advance(20);
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run (dialog timers: RewardResultDialog closes itself after 1500 ms). */
    static void advance(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Waits for a reply or a screen change. The clock moves one frame (16 ms) per round: a pending
     * layout holds back the main looper's other messages until its frame runs.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; showing: " + showing(), System.currentTimeMillis() < end);
            advance(16);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the dialogs on screen, for a failure message. */
    static String showing() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append(" [");
                texts(dialog.getWindow().getDecorView(), out);
                out.append("]");
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The newest showing dialog that holds a view with this id, or null. */
    static Dialog shown(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    static Dialog await(int id) {
        waitUntil(() -> shown(id) != null);
        advance(20);
        return shown(id);
    }

    static void tap(Dialog dialog, int id) {
        assertNotNull(dialog);
        assertTrue(dialog.findViewById(id).performClick());
        advance(20);
    }

    static void tap(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        advance(20);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static int visibility(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row of a list whose view with textId reads text, or null. */
    static View row(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (list instanceof RecyclerView && ((RecyclerView) list).getChildAdapterPosition(child) == RecyclerView.NO_POSITION) {
                continue; // a row on its way out
            }
            TextView name = child.findViewById(textId);
            if (name != null && text.contentEquals(name.getText())) {
                return child;
            }
        }
        return null;
    }
}
