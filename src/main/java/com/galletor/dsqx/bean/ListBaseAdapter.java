package com.galletor.dsqx.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; subclasses build each row in getRealView. Positions are indexes
 * into mDatas.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    protected List<T> mDatas = new ArrayList<T>();

    protected LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The live backing list: changes made to it show after notifyDataSetChanged.
     */
    public List<T> getData() {
        return mDatas;
    }

    /**
     * Appends the given objects themselves (no copies) and redraws.
     */
    public void addData(List<T> data) {
        if (data != null)
            mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        mDatas.remove(item);
        notifyDataSetChanged();
    }
}
