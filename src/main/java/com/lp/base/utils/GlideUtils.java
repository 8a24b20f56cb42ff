/*
 * Wraps Glide loads into ImageViews with a fixed set of options for each use: plain, list, large,
 * avatar, circular and rounded-corner images. Each loader that calls Glide returns without loading
 * when the context is null. Most cache both the source and the transformed result on disk, and
 * four add a 300 ms cross-fade. getEntryName is a separate string helper that returns the part of
 * a path after its last dot.
 */
package com.lp.base.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.lp.base.R;
import com.shehuan.niv.NiceImageView;

public class GlideUtils {

    public static void loadImage(Context context, Object url, ImageView imageView) {

        if (context == null) {
            return;
        }

        //创建淡入淡出效果
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true).build();

        // No error drawable is set, so a failed load shows the placeholder again.
        // DiskCacheStrategy.ALL stores both the original data and the decoded, transformed result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_fail_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(imageView);
    }

    public static void loadListImage(Context context, Object url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Uses Glide's default disk caching and no transition, so the image appears without
        // fading.
        Glide.with(context)
                .load(url)
                .placeholder(android.R.color.white)
                .into(imageView);
    }

    public static void loadBigImage(Context context, Object url, ImageView imageView) {

        if (context == null) {
            return;
        }

        //创建淡入淡出效果
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true).build();

        // Only an error image is set, so nothing is shown while the load is running.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_fail_img).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(imageView);
    }

    public static void loadgifImage(Context context, Uri uri, ImageView imageView) {

        //创建淡入淡出效果
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true).build();
    }

    public static void loadImageHead(Context context, Object url, ImageView imageView) {

        if (context == null) {
            return;
        }

        // centerInside scales the image down so all of it fits inside the view, with no cropping.
        RequestOptions options = new RequestOptions()
                .centerInside().placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
    }

    public static void loadCircleImage(Context context, Object url, NiceImageView imageView) {

        //创建淡入淡出效果
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true).build();

        if (context == null) {
            return;
        }

        // circleCrop cuts the image to a circle; a8 is shown both while loading and on failure.
        RequestOptions options = new RequestOptions()
                .circleCrop().placeholder(R.mipmap.a8) .error(R.mipmap.a8).diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.with(factory))
                    .into(imageView);
    }


    public static void loadCustRoundCircleImage(Context context, String url, ImageView imageView, int round) {


        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true).build();

        if (context == null) {
            return;
        }
        // round is the corner radius in pixels. optionalTransform skips resource types that cannot
        // take this transformation instead of failing on them.
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.mipmap.vu).error(R.mipmap.vu)
                .optionalTransform(new RoundedCorners(round)).diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.with(factory))
                .into(imageView);
    }

    /**
     * For example "img/a.png" gives "png", a path with no dot is returned whole, and null or empty
     * gives "".
     */
    public static String getEntryName(String path) {
        if (!TextUtils.isEmpty(path)) {
            int index = path.lastIndexOf(".");
            if (index >= 0) {
                return path.substring(index + 1);
            }
            return path;
        } else {
            return "";
        }
    }

}
