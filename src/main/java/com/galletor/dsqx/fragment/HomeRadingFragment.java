/*
 * Shows the user's profile figures and the weather at the current position, and sends taps on its
 * items to other pages. requestData fetches the user detail under code 1, while initView starts a
 * LocationUtils whose callback fetches the weather under code 2. handleMessage fills the views for
 * whichever reply arrives. The two requests share the inherited paramMap field, and each one
 * replaces it before sending. In onDestroyView the location helper is stopped before the views are
 * cleared.
 */
package com.galletor.dsqx.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseViewFragment;
import com.galletor.dsqx.bean.AddressBean;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.UserDetail;
import com.galletor.dsqx.bean.WeatherInfo;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.LocationUtils;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.CircleImageView;
import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.UserDataView;

public class HomeRadingFragment extends BaseViewFragment {

    @InjectView(R.id.level_icon_iv)
    ImageView levelIconIv;

    @InjectView(R.id.user_icon_iv)
    CircleImageView userIconIv;
    @InjectView(R.id.rank_dataview)
    UserDataView rankDataview;
    @InjectView(R.id.score_change_dataview)
    UserDataView scoreChangeDataview;
    @InjectView(R.id.mileage_dataview)
    UserDataView mileageDataview;
    @InjectView(R.id.datum_layout)
    LinearLayout datumLayout;
    @InjectView(R.id.my_team_civ)
    CommonItemView myTeamCiv;
    @InjectView(R.id.my_car_civ)
    CommonItemView myCarCiv;
    @InjectView(R.id.start_btn)
    ImageButton startBtn;
    @InjectView(R.id.user_name_tv)
    TextView userNameTv;
    @InjectView(R.id.phone_tv)
    TextView phoneTv;

    /**
     * Last user detail accepted in handleMessage. It is null until the first code 1 reply passes
     * its check.
     */
    UserDetail userDetail;
    @InjectView(R.id.weather_relly)
    RelativeLayout weatherRelly;
    @InjectView(R.id.pm_tv)
    TextView pmTv;
    @InjectView(R.id.weather_iv)
    ImageView weatherIv;
    @InjectView(R.id.temperature_tv)
    TextView temperatureTv;
    @InjectView(R.id.city_tv)
    TextView cityTv;
    @InjectView(R.id.altitude_tv)
    TextView altitudeTv;

    /**
     * Coordinates from the latest location callback, kept as AddressBean gives them and scaled
     * only when the weather request is built.
     */
    private double Longitude;
    private double Latitude;
    private LocationUtils locationUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_rading, container, false);
        context = getActivity();
        // Views are injected before initView and setListener, because both of them use injected
        // fields.
        ButterKnife.inject(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // LocationUtils is built from the application context rather than the host activity.
        locationUtils = new LocationUtils(getApplication()
                .getApplicationContext());
        locationUtils.setCallBackLocation(new LocationUtils.CallBackLocation() {
            @Override
            public void getLonLan(AddressBean addressBean) {
                // Each location callback sets the altitude text and sends a fresh weather request,
                // so the weather is fetched again every time the helper reports a position.
                Longitude = addressBean.getLongitude();
                Latitude = addressBean.getLatitude();
                altitudeTv.setText("海拔:" + addressBean.getAltitude());
                paramMap = new RequestParams();
                // Both coordinates are multiplied by 3600000 before sending. For example, a
                // longitude of 116.5 is sent as 419400000.0.
                paramMap.put("longitude", Longitude * 3600000);
                paramMap.put("latitude", Latitude * 3600000);
                // Code 2 sends the reply to the weather case of handleMessage.
                requestGet(UrlPath.HTTP_GETWEATHERINFO, 2, new TypeToken<ResponseResult<WeatherInfo>>() {
                }.getType());

            }
        });
    }

    @Override
    protected void requestData() {
        // No parameters are added, so the user detail request goes out with an empty parameter set
        // under code 1.
        paramMap = new RequestParams();
        requestGet(UrlPath.HTTP_GETINFO, 1, new TypeToken<ResponseResult<UserDetail>>() {
        }.getType());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setUserInfo() {
    }

    @Override
    public void setListener() {
        // Only these six views reach onClick. scoreChangeDataview and the text views are not
        // registered.
        myCarCiv.setOnClickListener(this);
        myTeamCiv.setOnClickListener(this);
        startBtn.setOnClickListener(this);
        rankDataview.setOnClickListener(this);
        levelIconIv.setOnClickListener(this);
        mileageDataview.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fix that comes after this would find the views gone; the next view asks again.
        locationUtils.stop();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new bundle that carries BUNDLE_GUSTER as false. The start and rank
        // branches also add BUNDLE_SHOW_TITLE as false before opening their page.
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_GUSTER", false);
        switch (v.getId()) {
            case R.id.my_team_civ:
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_CARTEAM, bundle);
                break;
            case R.id.my_car_civ:
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_CARMODELLIST, bundle);
                break;
            case R.id.start_btn:
                bundle.putSerializable("BUNDLE_SHOW_TITLE", false);
                UIHelper.showSimpleBack(context, SimpleBackPage.RADING_DATA, bundle);
                break;
            case R.id.level_icon_iv:
                UIHelper.showSimpleBack(context, SimpleBackPage.MY_LEVEL, bundle);
                break;
            case R.id.rank_dataview:
                bundle.putSerializable("BUNDLE_SHOW_TITLE", false);
                UIHelper.showSimpleBack(context, SimpleBackPage.RANK, bundle);
                break;
            case R.id.mileage_dataview:
                UIHelper.showSimpleBack(context, SimpleBackPage.MILEAGE_LIST, bundle);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The cast holds because code 1 is only requested with the UserDetail type token.
                ResponseResult<UserDetail> userResult = (ResponseResult<UserDetail>) msg.obj;
                // This case checks with handleErrorResult, while the weather case uses
                // handleResult. In both cases the views are filled only when the check returns
                // true.
                if (handleErrorResult(userResult)) {
                    userDetail = userResult.getResult();
                    ImageLoaderUtil.loadUserImage(userDetail.getImage(), userIconIv);
                    rankDataview.setValue(userDetail.getTotalRank());
                    // Numeric totals become text through String.valueOf, while the rank is passed
                    // as getTotalRank returns it.
                    scoreChangeDataview.setValue(String.valueOf(userDetail.getTotalIntegral()));
                    mileageDataview.setValue(String.valueOf(userDetail.getTotalDistince()));

                    myTeamCiv.setTvTagText(String.valueOf(userDetail.getMyCyslingTeam()));
                    myCarCiv.setTvTagText(String.valueOf(userDetail.getMyBike()));
                    userNameTv.setText(userDetail.getUserName());
                    phoneTv.setText(userDetail.getPhone());
                }
                break;
            case 2:
                ResponseResult<WeatherInfo> weatherResult = (ResponseResult<WeatherInfo>) msg.obj;
                if (handleResult(weatherResult)) {
                    WeatherInfo weatherInfo = weatherResult.getResult();
                    // The weather text is written straight from WeatherInfo, and the icon is
                    // loaded from the night picture URL without a default image.
                    pmTv.setText("PM2.5:" + weatherInfo.getPm25());
                    cityTv.setText(weatherInfo.getCurrentCity());
                    temperatureTv.setText(weatherInfo.getTemperature());
                    ImageLoaderUtil.loadImageNoDefault(weatherInfo.getNightPictureUrl(), weatherIv);
                }
                break;
            default:
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
