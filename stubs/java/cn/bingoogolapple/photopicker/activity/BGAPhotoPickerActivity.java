// Stand-in for BGAPhotoPicker's photo picker activity.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.*;
import android.os.*;
import android.widget.*;
import java.io.*;
import java.util.*;

public class BGAPhotoPickerActivity extends Activity {
    public static class IntentBuilder {
        private final Intent i;

        public IntentBuilder(Context c) { i = new Intent(c, BGAPhotoPickerActivity.class); }
        /**
         * The camera directory is ignored in this stub, so no camera item is ever offered, whereas
         * BGAPhotoPicker offers taking photos into this directory.
         */
        public IntentBuilder cameraFileDir(File f) { return this; }
        public IntentBuilder maxChooseCount(int n) { i.putExtra("max", n); return this; }
        public IntentBuilder selectedPhotos(ArrayList<String> l) { i.putStringArrayListExtra("sel", l); return this; }
        public IntentBuilder pauseOnScroll(boolean b) { return this; }
        public Intent build() { return i; }
    }

    public static ArrayList<String> getSelectedPhotos(Intent i) { return i.getStringArrayListExtra("sel"); }

    private final ArrayList<String> files = new ArrayList<>();

    private void walk(File d) {
        File[] fs = d.listFiles();
        if (fs != null) for (File f : fs) {
            if (f.isDirectory()) walk(f);
            else if (f.getName().matches("(?i).*\\.(jpe?g|png|webp|gif)")) files.add(f.getPath());
        }
    }

    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setTitle("选择图片");
        int max = getIntent().getIntExtra("max", 1);
        var sel = getSelectedPhotos(getIntent());
        // This stub collects photos by walking external storage for image file names, while the
        // library loads them from the media store.
        walk(Environment.getExternalStorageDirectory());
        var lv = new ListView(this);
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, files));
        for (int k = 0; k < files.size(); k++) lv.setItemChecked(k, sel != null && sel.contains(files.get(k)));
        lv.setOnItemClickListener((p, v, pos, id) -> {
            if (lv.getCheckedItemCount() > max) {
                lv.setItemChecked(pos, false);
                Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
            }
        });
        var ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            var r = new ArrayList<String>();
            for (int k = 0; k < files.size(); k++) if (lv.isItemChecked(k)) r.add(files.get(k));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("sel", r));
            finish();
        });
        var ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(lv, new LinearLayout.LayoutParams(-1, 0, 1));
        ll.addView(ok);
        setContentView(ll);
    }
}
