package com.prirorio.smartcam.bindingAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image setters that the generated bindings call.
 */
public class ImageViewAdapter {

    /**
     * Loads the file or URL center-cropped; the placeholder shows while loading and when the path
     * is empty or fails.
     */
    @BindingAdapter(value = {"imageUrlCenterCrop", "placeholder"}, requireAll = false)
    public static void setImageUrlCenterCrop(ImageView imageView, String url, int placeholder) {
        // TextUtils.isEmpty is also true for null, so Glide is never asked to load a null or empty
        // path.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        // When the layout leaves out placeholder, it arrives as 0. setImageResource(0) then shows
        // no image, both here and on error.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder);
        // Glide ties the load to the lifecycle of the view's context.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    @BindingAdapter("mipMapImage")
    public static void setMipMapImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
