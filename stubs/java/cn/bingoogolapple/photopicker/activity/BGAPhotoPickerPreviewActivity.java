// Stand-in for BGAPhotoPicker's photo preview activity.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.widget.*;
import java.util.*;

public class BGAPhotoPickerPreviewActivity extends Activity {
    public static class IntentBuilder {
        private final Intent i;

        public IntentBuilder(Context c) { i = new Intent(c, BGAPhotoPickerPreviewActivity.class); }
        public IntentBuilder previewPhotos(ArrayList<String> l) { i.putStringArrayListExtra("pre", l); return this; }
        public IntentBuilder selectedPhotos(ArrayList<String> l) { i.putStringArrayListExtra("sel", l); return this; }
        public IntentBuilder maxChooseCount(int n) { return this; }
        public IntentBuilder currentPosition(int p) { i.putExtra("pos", p); return this; }
        public IntentBuilder isFromTakePhoto(boolean b) { return this; }
        public Intent build() { return i; }
    }

    public static ArrayList<String> getSelectedPhotos(Intent i) { return i == null ? null : i.getStringArrayListExtra("sel"); }

    /**
     * This stub shows one photo with no paging or choosing and never sets a result, unlike the
     * library's preview, which returns the changed selection.
     */
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        var l = getIntent().getStringArrayListExtra("pre");
        int pos = getIntent().getIntExtra("pos", 0);
        setTitle((pos + 1) + "/" + l.size());
        var iv = new ImageView(this);
        iv.setImageBitmap(BitmapFactory.decodeFile(l.get(pos)));
        setContentView(iv);
    }
}
