/*
 * Builds Glide RequestOptions and passes them, with a model and a target ImageView, to one of
 * three loadImage overloads. The overloads differ only in what the request manager is bound to (a
 * context, a fragment or a view), and every one of them ends in load. The option helpers return
 * the result of the Glide call, so their calls can be chained.
 */
package com.prirorio.smartcam.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide. The model can be a URL, a file path or a resource id.
 */
public class GlideUtils {

    public static RequestOptions creatRequestOptions() {
        return new RequestOptions();
    }

    /**
     * Options that always load anew: no memory or disk cache, for images that change under the
     * same path.
     */
    public static RequestOptions creatRequestOptionsNowCache() {
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public static RequestOptions creatRequestCircleCropOptions() {
        return new RequestOptions().circleCrop();
    }

    public static RequestOptions optionsAddErrorImage(RequestOptions options, int errorResId) {
        return options.error(errorResId);
    }

    public static RequestOptions optionsAddDefultErrorImage(RequestOptions options, int placeholderResId, int errorResId) {
        // The placeholder shows while the image loads, and the error image replaces it if the load
        // fails.
        return options.placeholder(placeholderResId).error(errorResId);
    }

    public static void loadImage(Context context, Object model, RequestOptions options, ImageView imageView) {
        load(Glide.with(context), model, options, imageView);
    }

    public static void loadImage(Fragment fragment, Object model, RequestOptions options, ImageView imageView) {
        // Binding to the fragment lets Glide pause and clear the request with the fragment's
        // lifecycle.
        load(Glide.with(fragment), model, options, imageView);
    }

    public static void loadImage(View view, Object model, RequestOptions options, ImageView imageView) {
        load(Glide.with(view), model, options, imageView);
    }

    private static void load(RequestManager manager, Object model, RequestOptions options, ImageView imageView) {
        // into() cancels any earlier request on the same ImageView, so reused views do not show a
        // stale image.
        manager.load(model).apply(options).into(imageView);
    }
}
