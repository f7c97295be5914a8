/*
 * Shows the price of a membership plan and, when pay is tapped, creates a membership order and
 * hands it to PayActivity. initData reads the VipPrice passed in the intent and picks the member
 * price or the regular price from the stored user's vip flag. The pay button calls createVipOrder,
 * and its POST reply comes back through handleMessage with what = 1. The chosen price is kept in a
 * field so that the reply handler can pass it on as the order total. onDestroy releases the
 * bitmaps of the decorative image views.
 */
package com.galletor.dsqx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.base.BaseActivity;
import com.galletor.dsqx.bean.Order;
import com.galletor.dsqx.bean.OrderSignUp;
import com.galletor.dsqx.bean.VipPrice;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ToastUtil;

public class ApplyQiyouActivity extends BaseActivity{


    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.night)
    ImageView night;
    @InjectView(R.id.vip_right_iv)
    ImageView vipRightIv;
    @InjectView(R.id.use_icy_iv)
    ImageView useIcyIv;
    @InjectView(R.id.use_service_iv)
    ImageView useServiceIv;
    @InjectView(R.id.use_gift_iv)
    ImageView useGiftIv;
    @InjectView(R.id.use_party_iv)
    ImageView usePartyIv;
    @InjectView(R.id.vip_task_iv)
    ImageView vipTaskIv;
    @InjectView(R.id.use_pay_iv)
    ImageView usePayIv;
    @InjectView(R.id.pay_btn)
    Button payBtn;
    /**
     * Amount shown on screen and later sent as the order total; it is set only in initData.
     */
    double price;
    VipPrice vipPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_qiyou;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The intent must carry a VipPrice under the key vipPrice, because both the price choice
        // below and the order reply read it.
        vipPrice=(VipPrice) getIntent().getSerializableExtra("vipPrice");

        // vip 用户使用会员价
        if (UserInfoDao.instance(context).getUserInfoFromStr().getVip()==1){
            // Only a vip flag of exactly 1 takes this branch; any other value, such as 0 or 2,
            // gets the regular price.
            price=vipPrice.getVipPrice();
        }else{
            price=vipPrice.getPrice();
        }
        // String concatenation prints the double the way Java formats it, so a price of 99 appears
        // as 99.0.
        priceTv.setText(""+price);
    }

    @Override
    public void setListener() {
        payBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.pay_btn:
                createVipOrder();
                break;
        }
    }
    /**
     * 创建vip会员订单
     */
    private void createVipOrder() {
        showDialog("请求中...");
        // params is replaced with an empty RequestParams before each request, so nothing from an
        // earlier request is sent. The 1 is the message what that handleMessage matches, and the
        // TypeToken gives the ResponseResult<Order> type that the reply is cast to there.
        params=new RequestParams();
        requestPost(UrlPath.HTTP_CREATE_VIPORDER,1,new TypeToken<ResponseResult<Order>>(){
        }.getType());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                // msg.obj is taken as the parsed reply to the request sent with what = 1.
                // handleResult decides whether it succeeded, and nothing further happens when it
                // returns false.
                ResponseResult<Order> resultOrder=(ResponseResult<Order>)msg.obj;
                if (handleResult(resultOrder)){
                    Order order=resultOrder.getResult();
                    ToastUtil.show(context,"提交成功");
                    OrderSignUp orderSignUp=new OrderSignUp();
                    // The record keeps two prices: price is the plan's regular price, while
                    // totalPrice is the amount chosen in initData. For a vip user with a price of
                    // 100 and a vip price of 80, price is 100 and totalPrice is 80.
                    orderSignUp.setPrice(vipPrice.getPrice());
                    orderSignUp.setOrderId(order.getId());
                    orderSignUp.setOrderCode(order.getOrderCode());
                    orderSignUp.setPayType(2);
                    orderSignUp.setTotalPrice(price);


                    Intent intent=new Intent(this, PayActivity.class);
                    intent.putExtra("orderSignUp",orderSignUp);
                    ActivityManager.getManager().goTo(this,intent);
                    // This screen is finished after the payment screen opens, so backing out of
                    // payment does not return here.
                    finish();

                }
                break;
        }
        return false;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields of this activity through ButterKnife.
        ButterKnife.inject(this);



    }

    @Override
    protected void onDestroy() {
        // Releases the bitmaps of the eight decorative image views before the activity is torn
        // down; ivBack keeps its drawable.
        destoryBit(night);
        destoryBit(vipRightIv);
        destoryBit(vipTaskIv);
        destoryBit(useIcyIv);
        destoryBit(useGiftIv);
        destoryBit(useServiceIv);
        destoryBit(usePartyIv);
        destoryBit(usePayIv);
        System.gc();
        super.onDestroy();
    }




    // 实现释放图片内存方法
    public void destoryBit(ImageView iv) {
        // Takes the view's bitmap, detaches it from the view, and only then recycles it, because a
        // view that still draws a recycled bitmap throws at draw time. The cast assumes the
        // drawable is a BitmapDrawable. Null views and views without a drawable are skipped.
        if (iv != null) {
            if (iv.getDrawable() != null) {
                Bitmap oldBitmap=((BitmapDrawable) iv.getDrawable()).getBitmap();
                iv.setImageDrawable(null);
                if (oldBitmap!=null) {
                    oldBitmap.recycle();
                }
            }
        }
    }
}
