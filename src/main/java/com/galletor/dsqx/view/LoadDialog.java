/*
 * A wait dialog on load_dialog whose message view is found once at construction, so setMessage
 * works before or after show().
 */
package com.galletor.dsqx.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 加载等待对话框；setMessage 在 show() 之后调用也会更新显示的文字。
 */
public class LoadDialog extends Dialog {
    private final TextView msg;

    public LoadDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.load_dialog);
        // Blocks only taps outside the dialog; the back key can still cancel it unless
        // setCancelable(false) is called.
        setCanceledOnTouchOutside(false);
        msg = (TextView) findViewById(R.id.msg);
    }

    public void setMessage(String message) {
        msg.setText(message);
    }
}
