/*
 * Shows a ride timing screen made of data cells and a progress ring, with a right-hand sliding
 * menu that holds a Baidu map tracing the user's position. onCreateView inflates the layout and
 * binds views, then initView sets up the polyline style, builds the menu, finds the map and menu
 * cells, zeroes their text and starts the first location request. setListener has to run after
 * initView because it uses close_map_menu, which comes from the menu. Each location fix adds a
 * marker and a point, then posts to the handler, which redraws the line and requests the next fix.
 * MapView lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.galletor.dsqx.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.AddressBean;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.utils.LocationUtils;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.CommonDataView;
import com.galletor.dsqx.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 计时界面
 */
public class RadingDataFragment extends BaseFragment {


    @InjectView(R.id.blackBut)
    ImageButton blackBut;
    @InjectView(R.id.title_relly)
    RelativeLayout titleRelly;
    /**
     * These three cells and close_map_menu live in the sliding menu layout, so they are found with
     * menu.findViewById in initView rather than injected, and ButterKnife.reset leaves them set.
     */
    CommonDataView mileage_val_id;
    CommonDataView time_val_id;
    CommonDataView speed_val_id;
    @InjectView(R.id.mileage_cdv)
    CommonDataView mileageCdv;
    @InjectView(R.id.time_cdv)
    CommonDataView timeCdv;
    @InjectView(R.id.item_line)
    View itemLine;
    @InjectView(R.id.haiba_cddv)
    CommonDataView haibaCddv;
    @InjectView(R.id.speed_cdv)
    CommonDataView speedCdv;
    @InjectView(R.id.kaluli_cdv)
    CommonDataView kaluliCdv;
    @InjectView(R.id.lock_iv)
    ImageView lockIv;
    @InjectView(R.id.start_iv)
    ImageView startIv;
    @InjectView(R.id.stop_iv)
    ImageView stopIv;
    @InjectView(R.id.map_open_imgBtn)
    ImageButton mapOpenImgBtn;
    ImageButton close_map_menu;
    /**
     * Latitude and longitude of the latest fix, written in the location callback just before the
     * same pair is added to points.
     */
    double la;
    double ln;
    /**
     * 右侧滑菜单
     */
    SlidingMenu menu;
    @InjectView(R.id.roundProgressBar1)
    RoundProgressBar roundProgressBar1;
    MapView bmapView;
    BaiduMap baiduMap;
    /**
     * Message code that the location callback posts and the handler's switch handles; the handler
     * ignores all other codes.
     */
    public static final int NEED_INVALIDATE = 35;
    /**
     * Set in initView to the value returned by the chained width and colorsValues calls on
     * ooPolyline; the handler sets points on this one and adds ooPolyline as the overlay.
     */
    PolylineOptions polylineOptions;
    List<LatLng> points = new ArrayList<LatLng>(); //位置点集合
    /**
     * initView appends Color.GREEN on each run, and the list is handed to colorsValues.
     */
    List<Integer> colors = new ArrayList<Integer>();
    PolylineOptions ooPolyline;
    int index = 1;
    /**
     * Handles NEED_INVALIDATE on the looper of the thread that built the fragment. Each message
     * sets points on the polyline and adds its overlay again. It then calls getLocation(), so
     * every fix requests the next one until onDestroyView.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case NEED_INVALIDATE:
                    //将新采集到的点添加到地图中
                    mCalendar =Calendar.getInstance();
                    polylineOptions.points(points);
                    // Every message adds another overlay holding all the points collected so far,
                    // so the map gains one line per fix.
                    Polyline polyline = (Polyline) baiduMap.addOverlay(
                            ooPolyline);
                    getLocation();
                    break;
            }
        }
    };
    private Calendar mCalendar;
    private LocationUtils locationUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rading_data, container, false);
        context = getActivity();
        // Binding must come before initView and setListener, which use injected fields such as
        // roundProgressBar1 and mapOpenImgBtn.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        //设置颜色，这里可以有多个
        colors.add(Color.GREEN);
        ooPolyline = new PolylineOptions();
        polylineOptions = ooPolyline.width(10)
                .colorsValues(colors);
        //初始化时
        setMenu();
        close_map_menu = (ImageButton) menu.findViewById(R.id.close_map_menu);

        time_val_id = (CommonDataView) menu.findViewById(R.id.time_val_id);

        speed_val_id = (CommonDataView) menu.findViewById(R.id.speed_val_id);

        mileage_val_id = (CommonDataView) menu.findViewById(R.id.mileage_val_id);

        bmapView = (MapView) menu.findViewById(R.id.bmapView);
        baiduMap = bmapView.getMap();

        // Zoom 21 holds only until the first fix, when the callback recentres the map at zoom 18.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(21).build()));
        time_val_id.setValue("00:00:00");
        speed_val_id.setValue("00.00");
        mileage_val_id.setValue("00.00");
        // Starts the fix-and-redraw chain that the handler keeps going.
        getLocation();
        roundProgressBar1.setProgress(60, "35.50");
    }

    /**
     * Each call builds a new LocationUtils and callback. A fix centres the map at zoom 18, adds a
     * marker (one more per fix), stores la/ln, adds them to points and posts NEED_INVALIDATE.
     */
    private void getLocation() {
        //进行定位
        locationUtils = new LocationUtils(
                getApplication().getApplicationContext());
        locationUtils.setCallBackLocation(new LocationUtils.CallBackLocation() {
            @Override
            public void getLonLan(AddressBean addressBean) {
                //定义Maker坐标点
                LatLng point = new LatLng(addressBean.getLatitude(), addressBean.getLongitude());
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(point)
                        .zoom(18)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                baiduMap.setMapStatus(mMapStatusUpdate);
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.me_hotel_address_map_icon);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                baiduMap.addOverlay(option);
                la = addressBean.getLatitude();
                ln = addressBean.getLongitude();
                /**
                 * 画图
                 */

                points.add(new LatLng(la, ln));
                // The redraw is posted rather than done here, so it runs on the handler's looper,
                // which also issues the next request.
                handler.sendEmptyMessage(NEED_INVALIDATE);

            }
        });
    }

    private void setUserInfo() {

    }

    /**
     * Builds a right-side SlidingMenu with menu_rading_map as its content, shadows on both edges,
     * a 0.35 fade and full-screen touch to open it.
     */
    public void setMenu() {
        menu = new SlidingMenu(getActivity());
        menu.setMode(SlidingMenu.RIGHT);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow);
        //你想在距离右边偏移多大的位置点击弹出右边的菜单
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
        // Attaching wraps the activity's content, so this menu belongs to the activity; initView
        // searches it right after this method returns.
        menu.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.menu_rading_map);
        menu.setSecondaryShadowDrawable(R.drawable.shadowright);

        // 设置触摸屏幕的模式：全屏触摸
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }


    @Override
    public void setListener() {
        // The fragment itself is the listener, and onClick handles these three ids.
        mapOpenImgBtn.setOnClickListener(this);
        close_map_menu.setOnClickListener(this);
        stopIv.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chain of fixes ends with the view: the pending request and redraw are dropped.
        locationUtils.stop();
        handler.removeMessages(NEED_INVALIDATE);
        // Clears the injected views; menu, map and the menu's cells keep their references.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // The stop icon opens the MILEAGE_DETAIL page with BUNDLE_GUSTER set to false; the map
        // button opens the menu, and the close button toggles it, which shuts it while it is open.
        switch (v.getId()) {
            case R.id.stop_iv:
                Bundle bundle=new Bundle();
                bundle.putSerializable("BUNDLE_GUSTER",false);
                UIHelper.showSimpleBack(context,SimpleBackPage.MILEAGE_DETAIL,bundle);
                break;
            case R.id.map_open_imgBtn:
                menu.showMenu();
                break;
            case R.id.close_map_menu:
                menu.toggle();
                break;

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ResponseResult result = (ResponseResult) msg.obj;
                handleResult(result);
                break;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bmapView is null until initView has run, so these guards skip the map when no view was
        // ever built.
        if(bmapView != null){
            bmapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        if(bmapView != null){
            bmapView.onResume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        if(bmapView != null){
            bmapView.onPause();
        }
    }
}
