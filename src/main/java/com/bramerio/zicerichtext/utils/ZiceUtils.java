/*
 * Helpers for dp-to-pixel conversion, downscaled bitmap decoding and hiding the keyboard.
 */
package com.bramerio.zicerichtext.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ZiceUtils {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28
        // px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The picture at the path, scaled down to at most maxWidth pixels wide; null when it cannot be
     * read.
     */
    public static Bitmap getScaledBitmap(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A failed bounds pass leaves outWidth at -1, so an unreadable file returns null before
        // the full decode.
        if (options.outWidth <= 0) {
            return null;
        }
        int sample = 1;
        // Picks the largest power-of-two sample that keeps the width at or above maxWidth.
        // Example: 4000 px with a max of 1000 stops at 4, so the decode is 1000 px wide.
        while (maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || maxWidth <= 0 || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // Scales the remainder exactly: a 1500×900 bitmap with a max of 1000 becomes 1000×600.
        // Math.max keeps the height at least 1.
        int height = bitmap.getHeight() * maxWidth / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, height), true);
    }

    public static void hideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
