/*
 * Downloads an image on a new background thread and decodes it. It wraps the image in a circular
 * drawable and posts it to the main thread to be set on the ImageView. When the download or
 * decoding fails, the view keeps the image it already had.
 */
package com.veldalin.quan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * 图片加载：在后台线程下载图片，回到主线程显示。
 */
public class ImageLoadUtils {

    /**
     * 加载圆形图片；下载失败时保留 ImageView 原有图片。
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode, and the null check below
                // handles that the same way as a network error.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bitmap == null) {
                return;
            }
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
            drawable.setCircular(true);
            // Views may be changed only on the main thread, so the drawable is handed over through
            // a Handler on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> imageView.setImageDrawable(drawable));
        }).start();
    }
}
