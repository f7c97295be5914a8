/*
 * A confirmation dialog built through the nested Builder. The setters store string resource ids
 * and listeners. create inflates layout_dialog, hides the message or any button left at id 0, and
 * wires the buttons. A button without a listener only dismisses the dialog; one with a listener
 * receives the dialog and its button code and must dismiss it itself.
 */
package com.galletor.dsqx.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 询问对话框：标题、可选的消息，左侧取消（negative）与右侧确定（positive）按钮。
 */
public class InquiryDialog extends Dialog {

    public InquiryDialog(Context context) {
        // Every instance uses the Dialog style.
        super(context, R.style.Dialog);
    }

    public static class Builder {
        private final Context context;
        /**
         * A value of 0 means the part was not set, and create hides it.
         */
        private int title, message, negativeText, positiveText;
        private DialogInterface.OnClickListener negativeListener, positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int resId) {
            title = resId;
            return this;
        }

        public Builder setMessage(int resId) {
            message = resId;
            return this;
        }

        public Builder setNegativeButton(int textResId, DialogInterface.OnClickListener l) {
            negativeText = textResId;
            negativeListener = l;
            return this;
        }

        public Builder setPositiveButton(int textResId, DialogInterface.OnClickListener l) {
            positiveText = textResId;
            positiveListener = l;
            return this;
        }

        /** Builds the dialog without showing it; parts that were not set are hidden. */
        public InquiryDialog create() {
            InquiryDialog dialog = new InquiryDialog(context);
            View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
            ((TextView) v.findViewById(R.id.dialog_title)).setText(title);
            TextView msg = (TextView) v.findViewById(R.id.dialog_message);
            // Without a message, only the title appears above the buttons.
            if (message == 0) {
                msg.setVisibility(View.GONE);
            } else {
                msg.setText(message);
            }
            // The divider is hidden when there is no negative button; it stays for a dialog with
            // only a positive button.
            if (negativeText == 0) {
                v.findViewById(R.id.dialog_divider).setVisibility(View.GONE);
            }
            button(dialog, v.findViewById(R.id.dialog_btn_negative), negativeText, negativeListener, BUTTON_NEGATIVE);
            button(dialog, v.findViewById(R.id.dialog_btn_positive), positiveText, positiveListener, BUTTON_POSITIVE);
            dialog.setContentView(v);
            return dialog;
        }

        /**
         * Shared by both buttons; which is passed unchanged so one listener can tell them apart.
         */
        private void button(InquiryDialog dialog, View view, int text, DialogInterface.OnClickListener l, int which) {
            if (text == 0) {
                view.setVisibility(View.GONE);
                return;
            }
            ((TextView) view).setText(text);
            view.setOnClickListener(b -> {
                if (l != null) {
                    // The dialog stays open until this listener dismisses it.
                    l.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
        }
    }
}
