/*
 * Queries MediaStore once for each image's file path and album name, newest first. It groups them
 * by album into the lists bucketNames and buckets, which SelectPhotoListAdapter shows as albums.
 * Tapping an album points album at that bucket and swaps the list for the grid. Grid taps toggle
 * paths in selected, which the grid's checkboxes mirror and iv_ok returns. The limit is read from
 * the intent on each tap, and selected is kept while switching albums.
 */
package com.galletor.dsqx.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galletor.dsqx.R;
import com.galletor.dsqx.adapter.SelectPhotoListAdapter;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.bean.ImageBean;
import com.galletor.dsqx.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 选择图片: the device's pictures by album; an album opens a grid to tick at most
 * max - already pictures; iv_ok returns their paths. Back goes from the grid to the albums,
 * then cancels.
 */
public class SelectPhotoActivity extends BaseActivity {

    /**
     * Intent extra keys for the overall picture limit, for how many pictures the caller already
     * holds, and for the returned paths.
     */
    public static final String SELECT_PHOTO_MAX_COUNT = "select_photo_max_count";
    public static final String ALREAY_YSELECT_PHOTO = "alreay_select_photo";
    public static final String RETURN_SELECT_PHOTO_LISTS = "return_select_photo_lists";

    /**
     * bucketNames and buckets are parallel: index i of each belongs to the same album, and both
     * click handlers rely on that.
     */
    private final List<String> bucketNames = new ArrayList<>();
    private final List<List<ImageBean.ImageBeanItem>> buckets = new ArrayList<>();
    /**
     * The bucket shown in the grid. It starts empty and is replaced by reference, not copied, when
     * an album is tapped.
     */
    private List<ImageBean.ImageBeanItem> album = new ArrayList<>();
    /**
     * Chosen paths in the order they were ticked, across all albums.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ListView albumList;
    private GridView photoGrid;
    private TextView titleTx;
    private BaseAdapter gridAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.select_photo;
    }

    @Override
    public void initView() {
        albumList = (ListView) findViewById(R.id.all_photos);
        photoGrid = (GridView) findViewById(R.id.gridview);
        titleTx = (TextView) findViewById(R.id.titleTx);
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return album.size();
            }

            @Override
            public Object getItem(int position) {
                return album.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.select_photo_item, parent, false);
                }
                // The checkbox is set from selected on every bind, so a recycled cell never keeps
                // the tick of the picture it showed before.
                String path = album.get(position).getPath();
                // override(200, 200) with centerCrop loads small square thumbnails rather than
                // full-size files.
                Glide.with(SelectPhotoActivity.this).load(new File(path)).override(200, 200).centerCrop()
                        .into((ImageView) convertView.findViewById(R.id.select_item));
                ((CheckBox) convertView.findViewById(R.id.checkbox)).setChecked(selected.contains(path));
                return convertView;
            }
        };
        photoGrid.setAdapter(gridAdapter);
    }

    @Override
    public void initData() {
        // LinkedHashMap keeps albums in the order of their newest picture. If the newest pictures
        // come from Camera, then Screenshots, then Camera again, the list is Camera with two, then
        // Screenshots with one.
        LinkedHashMap<String, List<ImageBean.ImageBeanItem>> map = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both lists empty, so the album list shows nothing.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageBean.ImageBeanItem item = new ImageBean.ImageBeanItem();
                item.setPath(cursor.getString(0));
                String name = cursor.getString(1);
                // A null album name is an allowed LinkedHashMap key, so such pictures still form
                // one group.
                if (!map.containsKey(name)) {
                    map.put(name, new ArrayList<ImageBean.ImageBeanItem>());
                }
                map.get(name).add(item);
            }
            cursor.close();
        }
        bucketNames.addAll(map.keySet());
        buckets.addAll(map.values());
        albumList.setAdapter(new SelectPhotoListAdapter(this, bucketNames, buckets));
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_ok).setOnClickListener(this);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                album = buckets.get(position);
                titleTx.setText(bucketNames.get(position));
                gridAdapter.notifyDataSetChanged();
                albumList.setVisibility(View.GONE);
                photoGrid.setVisibility(View.VISIBLE);
            }
        });
        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = album.get(position).getPath();
                // The room left is the overall limit minus what the caller already holds. With a
                // limit of 9 and 3 held, six can be ticked. With neither extra set, max is 0 and
                // every new tick is refused.
                int max = getIntent().getIntExtra(SELECT_PHOTO_MAX_COUNT, 0)
                        - getIntent().getIntExtra(ALREAY_YSELECT_PHOTO, 0);
                // Unticking is always allowed, even when the limit is reached.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= max) {
                    ToastUtil.show(context, "最多只能选择" + max + "张图片");
                    return;
                } else {
                    selected.add(path);
                }
                gridAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ok) {
            // Paths are returned in tick order. An empty list is returned when nothing is ticked.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RETURN_SELECT_PHOTO_LISTS, selected));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the grid for the album list. The ticks stay, since selected is not
        // cleared.
        if (photoGrid.getVisibility() == View.VISIBLE) {
            photoGrid.setVisibility(View.GONE);
            albumList.setVisibility(View.VISIBLE);
            titleTx.setText("选择图片");
        } else {
            super.onBackPressed();
        }
    }
}
