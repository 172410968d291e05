/*
 * Plain ImageView with only the XML inflation constructor; it adds no drawing of its own.
 */
package com.brarivex.zhanfang.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioRoundImageView extends ImageView {

    public RatioRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
