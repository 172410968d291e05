/*
 * Base activity. It inflates getLayoutId() in onCreate, can make the status bar white, and calls
 * main() from onPostCreate, after subclasses have finished their own onCreate.
 */
package com.brarivex.zhanfang.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public abstract class AbsActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        if (isStatusBarWhite()) {
            getWindow().setStatusBarColor(Color.WHITE);
            // The light-status-bar flag draws dark icons, which stay visible on the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 子类在 onCreate 里 ButterKnife.bind 之后才能用控件, 所以 main 在这里运行
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        main();
    }

    protected abstract int getLayoutId();

    protected abstract void main();

    /**
     * Subclasses return true to opt in; by default the theme's bar is kept.
     */
    protected boolean isStatusBarWhite() {
        return false;
    }
}
