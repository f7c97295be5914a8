/*
 * Lists photo folders: row i shows bucket_names[i], the number of images in list[i], and a
 * thumbnail of that folder's first image. The two lists are parallel, and bucket_names alone
 * decides getCount, so list must hold at least as many entries. Each inner list needs at least one
 * item. getItem and getItemId supply no real data, so callers must read the two lists directly.
 */
package com.galletor.dsqx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galletor.dsqx.R;
import com.galletor.dsqx.bean.ImageBean;

import java.io.File;
import java.util.List;

public class SelectPhotoListAdapter extends BaseAdapter {

	private Context context;
	private List<String> bucket_names;
	private List<List<ImageBean.ImageBeanItem>> list;

	public SelectPhotoListAdapter(Context context, List<String> bucket_names,
			List<List<ImageBean.ImageBeanItem>> list) {
		this.context = context;
		this.bucket_names = bucket_names;
		this.list = list;
	}

	@Override
	public int getCount() {
		return bucket_names.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolde viewHolde;
		// Only a null convertView is inflated. Any reused view is assumed to carry the ViewHolde
		// tag set here.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.photo_list_item, null);
			viewHolde = new ViewHolde();
			viewHolde.img = (ImageView) convertView.findViewById(R.id.img);
			viewHolde.mName = (TextView) convertView
					.findViewById(R.id.group_item_title);
			viewHolde.mNum = (TextView) convertView
					.findViewById(R.id.group_item_num);

			convertView.setTag(viewHolde);
		} else {
			viewHolde = (ViewHolde) convertView.getTag();
		}
		viewHolde.mName.setText(bucket_names.get(position));
		// For example, a folder of 12 images shows "12张".
		viewHolde.mNum.setText(list.get(position).size() + "张");
		String path = list.get(position).get(0).getPath();
		if (path != null) {
			// Glide decodes the file at 100 by 100, centre-cropped, and shows ofm_photo_icon until
			// the image is ready. A null path skips the load.
			Glide.with(context).load(new File(path)).override(100, 100).centerCrop()
					.placeholder(R.drawable.ofm_photo_icon).into(viewHolde.img);
		}
		return convertView;
	}

	class ViewHolde {
		ImageView img;
		TextView mName;
		TextView mNum;
	}

}
