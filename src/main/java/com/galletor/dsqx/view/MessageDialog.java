/*
 * Builds and shows a dialog of four rows, each mapped by position to a type from 1 to 4. Tapping a
 * row dismisses the dialog, then passes the type to the listener. The listener is read at tap
 * time, so it can be set after the dialog is shown.
 */
package com.galletor.dsqx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.galletor.dsqx.R;

/**
 * 定制类型选择对话框：个人 1、亲子 2、企业 3、大型 4。选中后关闭并回调类型。
 */
public class MessageDialog {
    private final Context context;
    private MyDialogListener listener;

    public MessageDialog(Context context) {
        this.context = context;
    }

    /** Builds and shows the dialog; the listener is read when a row is tapped. */
    public Dialog getCustomListDialog() {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.message_dialog, null);
        // Order matters: a row's position plus one is the type it reports.
        int[] rows = {R.id.person_civ, R.id.parenting_civ, R.id.company_civ, R.id.largin_civ};
        for (int i = 0; i < rows.length; i++) {
            // person_civ at index 0 reports 1, and largin_civ at index 3 reports 4; the local copy
            // is needed for the lambda.
            int type = i + 1;
            v.findViewById(rows[i]).setOnClickListener(row -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onTypeSelected(type);
                }
            });
        }
        dialog.setContentView(v);
        dialog.show();
        // The dialog is already shown; the caller gets it only to dismiss it or query it.
        return dialog;
    }

    public void setMyDialogListener(MyDialogListener l) {
        listener = l;
    }

    public interface MyDialogListener {
        void onTypeSelected(int type);
    }
}
