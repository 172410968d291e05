/*
 * Two-button dialog built from a title and content. Cancel only dismisses; confirm dismisses and
 * then calls the subclass's doConfirmUp.
 */
package com.brarivex.zhanfang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brarivex.zhanfang.R;

/**
 * 确认对话框, 确定时调用 doConfirmUp
 */
public abstract class CancelORderDialog extends Dialog {

    public CancelORderDialog(Context context, String title, String content) {
        super(context);
        setContentView(R.layout.dialog_cancel_order);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            // Because it dismisses first, the dialog is already closed when doConfirmUp runs.
            dismiss();
            doConfirmUp();
        });
    }

    public abstract void doConfirmUp();
}
