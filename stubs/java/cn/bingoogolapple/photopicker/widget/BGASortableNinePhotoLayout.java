// Stand-in for BGAPhotoPicker's nine photo grid widget (no drag: moveItem stands for a drag).
package cn.bingoogolapple.photopicker.widget;

import android.content.*;
import android.graphics.*;
import android.util.*;
import android.view.*;
import android.widget.*;
import java.util.*;

public class BGASortableNinePhotoLayout extends GridLayout {
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);
        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);
        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> data = new ArrayList<>();
    /**
     * The maximum starts at zero here, so the plus tile stays hidden until setMaxItemCount is
     * called, whereas the library defaults to nine.
     */
    private int max;
    private boolean editable, plus;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context c, AttributeSet a) {
        super(c, a);
        setColumnCount(4);
    }

    public void setMaxItemCount(int n) { max = n; rebuild(); }
    public void setEditable(boolean b) { editable = b; rebuild(); }
    public void setPlusEnable(boolean b) { plus = b; rebuild(); }
    public void setSortable(boolean b) { }
    /**
     * The corner radius is ignored in this stub, so tiles stay square, while the library rounds
     * its photo items by this radius.
     */
    public void setItemCornerRadius(int r) { }
    public void setDelegate(Delegate d) { delegate = d; }
    public void removeItem(int p) { data.remove(p); rebuild(); }
    public ArrayList<String> getData() { return data; }
    public void moveItem(int from, int to) { data.add(to, data.remove(from)); rebuild(); delegate.onNinePhotoItemExchanged(this, from, to, data); }

    public void addMoreData(ArrayList<String> l) { if (l != null) data.addAll(l); rebuild(); }

    private TextView text(String s, int fg, int bg, int sp, OnClickListener l) {
        var t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(fg);
        t.setBackgroundColor(bg);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        t.setOnClickListener(l);
        return t;
    }

    private void rebuild() {
        removeAllViews();
        int s = (int) (80 * getResources().getDisplayMetrics().density);
        for (String path : data) {
            int p = getChildCount();
            var tile = new FrameLayout(getContext());
            tile.setBackgroundColor(Color.LTGRAY);
            var iv = new ImageView(getContext());
            iv.setImageBitmap(BitmapFactory.decodeFile(path));
            tile.setOnClickListener(v -> delegate.onClickNinePhotoItem(this, v, p, path, data));
            tile.addView(iv);
            if (editable)
                tile.addView(text("×", Color.WHITE, Color.RED, 14, v -> delegate.onClickDeleteNinePhotoItem(this, v, p, path, data)),
                        new FrameLayout.LayoutParams(-2, -2, Gravity.END));
            addView(tile, s, s);
        }
        if (plus && data.size() < max)
            addView(text("+", Color.DKGRAY, Color.LTGRAY, 36, v -> delegate.onClickAddNinePhotoItem(this, v, data.size(), data)), s, s);
    }
}
