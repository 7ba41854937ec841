package com.pritania.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads images by url with Glide; an empty url leaves the view as it is. */
public class ImageUtils {
    public static void loadRound(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    public static void loadImgByUrl(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
