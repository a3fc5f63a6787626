package com.veldalin.quan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.URL;

public class ImageLoadUtils {

    /**
     * Loads the picture at url off the main thread and shows it cut to a circle. The view keeps
     * what it shows when the picture cannot be loaded.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return;
                }
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                drawable.setCircular(true);
                imageView.post(() -> imageView.setImageDrawable(drawable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
