/*
 * Inflates the view_user_data layout into this RelativeLayout and fills its name text, value text
 * and icon from the data_view XML attributes. The constructors that take attributes read them into
 * fields before calling init, which binds the child views and applies those fields, so init must
 * run after the reads. setValue later replaces the value text.
 */
package com.galletor.dsqx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.utils.StringUtil;

public class UserDataView extends RelativeLayout {
	Context context;
	private TextView value_tv, name_tv;
	private int res_item;
	private ImageView item_icon;
	private String nameStr, valueStr;

	public UserDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// The TypedArray is recycled once its three values are copied into fields, so init works
		// only from those fields.
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.data_view);
		nameStr = a.getString(R.styleable.data_view_data_name);
		valueStr = a.getString(R.styleable.data_view_data_value);
		res_item = a.getResourceId(R.styleable.data_view_data_icon, 0);
		a.recycle();
		init();
	}

	public UserDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.data_view);
		nameStr = a.getString(R.styleable.data_view_data_name);
		valueStr = a.getString(R.styleable.data_view_data_value);
		res_item = a.getResourceId(R.styleable.data_view_data_icon, 0);
		a.recycle();
		init();
	}

	/**
	 * No attributes are read here: res_item stays 0, so the icon is hidden, and nameStr and
	 * valueStr stay null.
	 */
	public UserDataView(Context context) {
		super(context);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_user_data, this,
				true);
		value_tv = (TextView) findViewById(R.id.value_tv);
		name_tv = (TextView) findViewById(R.id.name_tv);
		item_icon = (ImageView) findViewById(R.id.data_icon_iv);

		// getResourceId returns its default of 0 when data_icon is absent, which collapses the
		// icon with GONE.
		if (res_item == 0) {
			item_icon.setVisibility(View.GONE);
		} else {
			item_icon.setVisibility(View.VISIBLE);
			item_icon.setImageResource(res_item);
		}
		// Text is set only when StringUtil.isNull reports false; otherwise the text from the
		// layout stays.
		if (!StringUtil.isNull(nameStr)) {
			name_tv.setText(nameStr);
		}
		if (!StringUtil.isNull(valueStr)) {
			value_tv.setText(valueStr);
		}
	}

	public void setValue(String v) {
		value_tv.setText(v);
	}

}
