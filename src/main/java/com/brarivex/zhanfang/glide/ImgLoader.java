/*
 * Loads url into imageView with Glide, tied to the view's context.
 */
package com.brarivex.zhanfang.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImgLoader {

    public static void display(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
