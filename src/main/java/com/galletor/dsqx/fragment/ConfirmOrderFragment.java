/*
 * Shows one price package for confirmation, lets the user change the quantity and apply a coupon,
 * and then submits the order. onCreate reads the package from the arguments, and onCreateView
 * binds the views before initView and setListener run. Quantity changes are written back into
 * pricePackage and the total is recomputed by setCount. A chosen coupon arrives through
 * onActivityResult with request code 1. Paying posts the order with message code 1, and handDetail
 * turns the reply into an OrderSignUp that opens either the pay-success page or PayActivity.
 */
package com.galletor.dsqx.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.galletor.dsqx.R;
import com.galletor.dsqx.activity.PayActivity;
import com.galletor.dsqx.base.BaseFragment;
import com.galletor.dsqx.bean.Order;
import com.galletor.dsqx.bean.OrderSignUp;
import com.galletor.dsqx.bean.PricePackage;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.Ticket;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.http.ResponseResult;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.utils.ActivityManager;
import com.galletor.dsqx.utils.ImageLoaderUtil;
import com.galletor.dsqx.utils.ToastUtil;
import com.galletor.dsqx.utils.UIHelper;
import com.galletor.dsqx.view.CommonItemView;
import com.galletor.dsqx.view.SelectCountView;

public class ConfirmOrderFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key for the Serializable PricePackage; initView uses pricePackage without a null
     * check, so callers must supply it.
     */
    public static String BEANKEY = "beanKey";
    @InjectView(R.id.price_iv)
    ImageView priceIv;
    @InjectView(R.id.title_tv)
    TextView titleTv;
    @InjectView(R.id.price_desc_tv)
    TextView priceDescTv;
    @InjectView(R.id.count_tv)
    TextView countTv;
    @InjectView(R.id.select_cv)
    SelectCountView selectCv;
    @InjectView(R.id.user_quan_civ)
    CommonItemView userQuanCiv;
    @InjectView(R.id.price_tv)
    TextView priceTv;
    @InjectView(R.id.to_pay_tv)
    TextView toPayTv;
    /**
     * Shared mutable state: the quantity callbacks write the count here, and submitData and
     * handDetail read that latest count.
     */
    private PricePackage pricePackage;
    /**
     * Stays null until a coupon comes back from the picker; while null, no deduction is applied.
     */
    private Ticket ticket;
    /**
     * Set in initView, it selects between the VIP price and the normal price in setCount, getCount
     * and handDetail.
     */
    boolean isVip = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When there are no arguments, pricePackage stays null.
        if (args != null) {
            pricePackage = (PricePackage) args.getSerializable(BEANKEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        // context must be assigned before initView, which passes it to UserInfoDao.
        this.mInflater = inflater;
        this.context = getActivity();
        // Must run before initView and setListener, because both use the bound fields.
        ButterKnife.inject(this, view);
        initView();
        setListener();
        return view;
    }


    public void initView() {

        // Only a vip value of 1 counts as VIP; any other value uses the normal price.
        if (UserInfoDao.instance(context).getUserInfoFromStr().getVip() == 1) {
            isVip = true;
        } else {
            isVip = false;
        }

        // Fills the views from the package, including the starting total from its current count.
        ImageLoaderUtil.loadImage(pricePackage.getPriceImg(), priceIv);
        titleTv.setText(pricePackage.getActName());
        setCount();
        selectCv.setNumber(pricePackage.getCount());
        if (isVip) {
            priceDescTv.setText("套餐选择:￥" + pricePackage.getVipPrice() + " , " + pricePackage.getName());
        } else {
            priceDescTv.setText("套餐选择:￥" + pricePackage.getPrice() + " , " + pricePackage.getName());
        }


    }

    /**
     * 提交数据
     */
    protected void submitData() {
        showDialog("提交订单中...");
        paramMap = new RequestParams();
        // The activity id, package id and quantity are always sent, and ticketId is added only
        // when a coupon was chosen.
        paramMap.put("id", pricePackage.getActId());
        paramMap.put("priceId", pricePackage.getId());
        paramMap.put("buyNo", pricePackage.getCount());//报名人数
        if (ticket != null) {
            paramMap.put("ticketId", ticket.getId());
        }
        // Request code 1 routes the reply to handDetail through handleMessage.
        requestPost(UrlPath.HTTP_CREATEACTORDER, 1, new TypeToken<ResponseResult<Order>>() {
        }.getType());
    }

    @Override
    public void setListener() {
        toPayTv.setOnClickListener(this);
        userQuanCiv.setOnClickListener(this);
        // Both callbacks do the same work: store the new number in the package and refresh the
        // total.
        selectCv.setListener(new SelectCountView.RoomChangeListener() {
            @Override
            public void roomSub(int roomNo) {
                pricePackage.setCount(roomNo);
                setCount();
            }

            @Override
            public void roomAdd(int roomNo) {
                pricePackage.setCount(roomNo);
                setCount();
            }
        });
    }

    /**
     * 计算总数
     */
    public void setCount() {
        // Total = count × unit price, minus the coupon, floored at zero. For example, 3 × 50.0 =
        // 150.0; with a 200 coupon that gives -50, which is shown as 0.0. Without a coupon,
        // priceTv shows the raw product.
        double price;
        if (isVip) {
            price = pricePackage.getVipPrice();
        } else {
            price = pricePackage.getPrice();
        }
        countTv.setText("x" + pricePackage.getCount());
        priceTv.setText("" + pricePackage.getCount() * price);
        if (ticket != null) {
            double priceCount = pricePackage.getCount() * price - ticket.getMoney();
            if (priceCount < 0) {
                priceCount = 0;
            }
            priceTv.setText("" + priceCount);
        }
    }
    public double getCount() {
        // Returns the payable total, worked out the same way as setCount, and also writes the
        // count and the undiscounted product into countTv and priceTv.
        double price;
        if (isVip) {
            price = pricePackage.getVipPrice();
        } else {
            price = pricePackage.getPrice();
        }
        double count = price * pricePackage.getCount();
        countTv.setText("x" + pricePackage.getCount());
        priceTv.setText("" + pricePackage.getCount() * price);
        if (ticket != null) {
            double priceCount = pricePackage.getCount() * price - ticket.getMoney();
            if (priceCount < 0) {
                priceCount = 0;
            }
            count = priceCount;
        }
        return count;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_quan_civ:
                // Opens the coupon list with request code 1, which onActivityResult matches; the
                // bundle flag hides that page's title.
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_SHOW_TITLE", false);
                UIHelper.showSimpleBackForResult(this, 1, SimpleBackPage.MY_TRAVELCOUPONS, bundle);
                break;
            case R.id.to_pay_tv:
                submitData();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                handDetail(msg);
                break;
        }
        // Always returns false after dispatching.
        return false;
    }

    private void handDetail(Message msg) {
        ResponseResult result = (ResponseResult) msg.obj;
        // handleResult decides success; on failure nothing happens here, and the screen stays
        // open.
        if (super.handleResult(result)) {
            final Order order = (Order) result.getResult();
            ToastUtil.show(context, "提交成功");
            OrderSignUp orderSignUp = new OrderSignUp();
            orderSignUp.setCount(pricePackage.getCount());
            // The unit price recorded follows the same VIP choice as the displayed total.
            orderSignUp.setPrice(isVip ? pricePackage.getVipPrice() : pricePackage.getPrice());
            orderSignUp.setActId(pricePackage.getActId());
            orderSignUp.setOrderId(order.getId());
            orderSignUp.setOrderCode(order.getOrderCode());
            orderSignUp.setTotalPrice(getCount());
            // A zero total, for example when the coupon covers the whole amount, goes straight to
            // the pay-success page. Any other total opens PayActivity with pay type 1.
            if (getCount() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderSignUp", orderSignUp);
                UIHelper.showSimpleBack(context, SimpleBackPage.PAY_SUCCESS, bundle);
            } else {
                Intent intent = new Intent(getActivity(), PayActivity.class);
                orderSignUp.setPayType(1);
                intent.putExtra("orderSignUp", orderSignUp);
                ActivityManager.getManager().goTo(getActivity(), intent);
            }
            // Closes the hosting activity on both routes.
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are used; a cancelled picker keeps the previous coupon.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // Replaces the coupon with the returned "item", shows its name and
                        // deduction, and recomputes the total.
                        ticket = (Ticket) data.getSerializableExtra("item");
                        userQuanCiv.setItemContent(ticket.getTicketName() + " 减免" + ticket.getMoney());
                        setCount();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
