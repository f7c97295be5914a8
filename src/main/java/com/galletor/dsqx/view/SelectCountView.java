/*
 * Counter with minus and plus buttons around a number label. Minus stops at 1, and plus has no
 * upper bound. Each button updates the label through setNumber and then reports the new number to
 * the listener, while calling setNumber directly changes it silently.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 数量选择：减号 ib_left、数量 label_title、加号 ib_right；数量不小于 1。
 */
public class SelectCountView extends LinearLayout {
    private final TextView label;
    private int number = 1;
    private RoomChangeListener listener;

    public SelectCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_select_view, this, true);
        label = (TextView) findViewById(R.id.label_title);
        findViewById(R.id.ib_left).setOnClickListener(v -> {
            // At 1 the click does nothing and the listener is not called.
            if (number > 1) {
                setNumber(number - 1);
                if (listener != null) {
                    // Receives the value after the step, e.g. 3 becomes 2 and 2 is passed.
                    listener.roomSub(number);
                }
            }
        });
        findViewById(R.id.ib_right).setOnClickListener(v -> {
            // There is no upper limit.
            setNumber(number + 1);
            if (listener != null) {
                listener.roomAdd(number);
            }
        });
    }

    /** Shows n without calling the listener. */
    public void setNumber(int n) {
        number = n;
        // String.valueOf is needed because setText(int) would treat the number as a resource id.
        label.setText(String.valueOf(n));
    }

    public void setListener(RoomChangeListener l) {
        listener = l;
    }

    public interface RoomChangeListener {
        void roomSub(int roomNo);

        void roomAdd(int roomNo);
    }
}
