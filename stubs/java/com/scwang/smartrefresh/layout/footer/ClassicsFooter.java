// Stand-in for SmartRefreshLayout: "load more" footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context c, AttributeSet a) {
        super(c, a);
        // The text here is fixed, while the library's footer changes its text with the loading
        // state.
        setText("加载更多");
        setGravity(17);
        setPadding(0, 30, 0, 30);
    }
}
