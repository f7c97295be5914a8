/*
 * Inflates a title-and-input row and sets the title, the input hint and the divider from
 * CommonInput attributes. No references are kept, so the input is reached only by its id,
 * value_et.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.dsqx.R;

/**
 * 输入条目：标题 item_tv 与输入框 value_et，取自 CommonInput 属性。
 */
public class CommonRuleInputView extends LinearLayout {

    public CommonRuleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_common_rule_input, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonInput);
        ((TextView) findViewById(R.id.item_tv)).setText(a.getString(R.styleable.CommonInput_inputTitle));
        ((EditText) findViewById(R.id.value_et)).setHint(a.getString(R.styleable.CommonInput_hintStr));
        // isBottomInput marks the last row of a group, which has no divider under it.
        findViewById(R.id.item_line).setVisibility(a.getBoolean(R.styleable.CommonInput_isBottomInput, false) ? GONE : VISIBLE);
        a.recycle();
    }
}
