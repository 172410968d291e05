// Stand-in for the picture viewer library's PictureActivity.
package com.picture.android;

import android.app.Activity;
import android.os.*;
import android.widget.*;
import com.bumptech.glide.Glide;

public class PictureActivity extends Activity {
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        var list = getIntent().getStringArrayListExtra("list");
        int id = Integer.parseInt(getIntent().getStringExtra("id"));
        setTitle((id + 1) + "/" + list.size());
        var iv = new ImageView(this);
        setContentView(iv);
        Glide.with(this).load(list.get(id)).into(iv);
        iv.setOnClickListener(v -> finish());
    }
}
