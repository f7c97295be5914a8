/*
 * Shows price packages as a single-choice list. Each row displays price, member price, remark and
 * a sales line, and tapping either the row or its checkbox moves the sole checked flag to that
 * package. The selection lives in each PricePackage's check flag, not in the views, so getRealView
 * redraws the checkbox from the data on every bind. The constructor reads the stored user info
 * once to set isVip.
 */
package com.galletor.dsqx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ListBaseAdapter;
import com.galletor.dsqx.bean.PricePackage;
import com.galletor.dsqx.dao.UserInfoDao;

public class PricePackAdapter extends ListBaseAdapter<PricePackage> {

	private boolean isVip;

	public PricePackAdapter(Context ctx) {
		// 获取当前是否为铁杆粉丝
		if(1==UserInfoDao.instance(ctx).getUserInfoFromStr().getVip())
			isVip=true;
	}

	@SuppressLint("InflateParams")
	@Override
	protected View getRealView(final int position, View convertView,
			ViewGroup parent) {

		final ViewHolder vh;
		// A view with no tag is inflated anew and tagged with its holder, so reused rows skip the
		// view lookups and only the data binding below runs again.
		if (convertView == null || convertView.getTag() == null) {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.price_list_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		PricePackage item = mDatas.get(position);

		vh.priceTv.setText("￥" + item.getPrice());
		vh.vipPriceTv.setText("铁杆齐友价:￥" + item.getVipPrice());
		vh.remarkTv.setText(item.getRemark());
		// For example, name "A" with 5 buys and a stock of 10 gives "A, 5位参与/剩余10位".
		vh.descTv.setText(item.getName() + ", " + item.getBuys() + "位参与/剩余"
				+ item.getStock() + "位");
		// The listeners are set again on every bind, so a recycled row acts on its current
		// position. Clearing all flags first keeps at most one package checked: tapping index 2 of
		// three packages leaves false, false, true. notifyDataSetChanged then redraws every
		// checkbox from those flags.
		vh.listLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (PricePackage pp : mDatas) {
					pp.setCheck(false);
				}
				mDatas.get(position).setCheck(true);
				notifyDataSetChanged();
			}
		});
		vh.priceCheckbox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (PricePackage pp : mDatas) {
						pp.setCheck(false);
					}
					mDatas.get(position).setCheck(true);
					notifyDataSetChanged();
				}
		});
		// Runs on each redraw and overrides the checkbox's own toggle, so tapping a box that is
		// already checked leaves it checked.
		vh.priceCheckbox.setChecked(item.isCheck());
		return convertView;
	}

	static class ViewHolder {
		@InjectView(R.id.price_checkbox)
		CheckBox priceCheckbox;
		@InjectView(R.id.price_tv)
		TextView priceTv;
		@InjectView(R.id.desc_tv)
		TextView descTv;
		@InjectView(R.id.remark_tv)
		TextView remarkTv;
		@InjectView(R.id.vip_price_tv)
		TextView vipPriceTv;
		@InjectView(R.id.list_layout)
		LinearLayout listLayout;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
