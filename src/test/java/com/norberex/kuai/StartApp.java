package com.norberex.kuai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): runs the app as Android would, from the manifest's launcher
 * activity, with the stand-in server in this process. A new user's first start: it answers the
 * privacy-consent dialog with 同意并继续. It follows each activity started and prints each screen's
 * class and texts, and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = server.StandInServer.start(0);
        // Set before the first activity is built, so any later read of kuai.server sees the local
        // address.
        System.setProperty("kuai.server", "http://127.0.0.1:" + port);
        try {
            run();
        } finally {
            server.StandInServer.stop();
        }
    }

    private void run() throws Exception {
        // Frames only when the clock moves, so that an endless animation can't hold the looper.
        ShadowChoreographer.setPaused(true);
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Emptying the folder first leaves only this run's pictures in it.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        List<Activity> seen = new ArrayList<>();
        List<Dialog> shown = new ArrayList<>();
        // The cap of 10 stops the walk if screens keep starting each other. intent becomes null
        // when settle sees no further start.
        for (int n = 1; intent != null && n <= 10; n++) {
            // An intent with no component is not resolved to a class of this app, so the walk
            // stops there.
            if (intent.getComponent() == null) {
                System.out.println("== opens outside the app: " + intent);
                break;
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume and makes the window visible, so any dialog
            // shown during those steps already exists.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            seen.add(activity);
            Dialog consent = ShadowDialog.getLatestDialog();
            // A dialog counts as the consent dialog only if it is showing and contains tv_agree.
            // Other dialogs are handled after settle.
            if (consent != null && consent.isShowing() && consent.findViewById(com.veldalin.quan.R.id.tv_agree) != null) {
                shown.add(consent);
                System.out.println("== privacy consent on " + cls.getName() + ", answered 同意并继续:");
                print(consent.getWindow().getDecorView());
                save(consent.getWindow().getDecorView(), new File(dir, n + "-" + cls.getSimpleName() + "-consent.png"));
                // Tapping agree lets the app go on past consent, which may itself start the next
                // activity during settle.
                consent.findViewById(com.veldalin.quan.R.id.tv_agree).performClick();
            }
            // Every activity seen so far is checked, because the start may come from an earlier
            // one that is still alive rather than the one just built.
            intent = settle(seen);
            System.out.println("== Screen " + n + ": " + cls.getName());
            View root = activity.getWindow().getDecorView();
            print(root);
            save(root, new File(dir, n + "-" + cls.getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The shown list keeps a dialog from being printed again when it is still the latest
            // one on the next screen, including the consent dialog already answered.
            if (dialog != null && dialog.isShowing() && !shown.contains(dialog)) {
                shown.add(dialog);
                View dialogRoot = dialog.getWindow().getDecorView();
                System.out.println("   dialog on it: " + dialog.getClass().getName());
                print(dialogRoot);
                save(dialogRoot, new File(dir, n + "-" + cls.getSimpleName() + "-dialog.png"));
            }
            if (intent == null) {
                System.out.println("== no further screen opened");
            }
        }
    }

    /** Lets the main looper and the server calls run until an activity is started, or 10 s pass. */
    private Intent settle(List<Activity> activities) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // With the choreographer paused, only this 50 ms step of the clock runs due messages
            // and frames. The sleep below gives network threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            for (Activity a : activities) {
                // getNextStartedActivity removes the intent it returns, so each start is reported
                // only once.
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Hidden and gone subtrees are skipped and empty texts are left out, so only visible text is
     * printed.
     */
    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private void save(View root, File file) throws Exception {
        // Measuring and laying out at a fixed 720×1280 gives every picture the same size, whatever
        // size the window had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }
}
