/*
 * Inflates a centred vertical pair of a value text and a name text, filling both from the
 * data_view attributes. After construction, only the value can change, through setValue.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 数据项：数值 value_tv 与名称 name_tv，取自 data_view 属性（同 UserDataView，无图标）。
 */
public class CommonDataView extends LinearLayout {
    /**
     * Kept as a field so setValue can reach it; the name text is set once and not kept.
     */
    private final TextView valueTv;

    public CommonDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_common_data, this, true);
        valueTv = (TextView) findViewById(R.id.value_tv);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.data_view);
        String name = a.getString(R.styleable.data_view_data_name);
        String value = a.getString(R.styleable.data_view_data_value);
        a.recycle();
        // An empty or missing attribute leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(name)) {
            ((TextView) findViewById(R.id.name_tv)).setText(name);
        }
        if (!TextUtils.isEmpty(value)) {
            valueTv.setText(value);
        }
    }

    public void setValue(String v) {
        valueTv.setText(v);
    }
}
