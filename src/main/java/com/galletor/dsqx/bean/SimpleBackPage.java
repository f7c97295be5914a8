/*
 * Maps each page to three things: an integer value, a string resource id used as its title, and
 * the fragment class to instantiate. A caller holding only a number turns it back into a constant
 * through getPageByValue, then reads getTitle and getClz. Several constants share a title resource
 * or a fragment class, so the value is what tells them apart. The setters change the enum constant
 * itself, and there is one instance per constant, so a change is seen by every later lookup in the
 * process.
 */
package com.galletor.dsqx.bean;

import com.galletor.dsqx.R;
import com.galletor.dsqx.fragment.AboutFragment;
import com.galletor.dsqx.fragment.CarTeamDetailFragment;
import com.galletor.dsqx.fragment.ConfirmOrderFragment;
import com.galletor.dsqx.fragment.CustomizedFragment;
import com.galletor.dsqx.fragment.FeedBackFragment;
import com.galletor.dsqx.fragment.FindPswStepOneFragment;
import com.galletor.dsqx.fragment.FriendDetailFragment;
import com.galletor.dsqx.fragment.GotoCustomizedFragment;
import com.galletor.dsqx.fragment.MessageDetailFragment;
import com.galletor.dsqx.fragment.MessageFragment;
import com.galletor.dsqx.fragment.MileageDetailFragment;
import com.galletor.dsqx.fragment.MileageListFragment;
import com.galletor.dsqx.fragment.MyCarModelListFragment;
import com.galletor.dsqx.fragment.MyCarTeamFragment;
import com.galletor.dsqx.fragment.MyConnectListFragment;
import com.galletor.dsqx.fragment.MyContributionListFragment;
import com.galletor.dsqx.fragment.MyHotelInfoFragment;
import com.galletor.dsqx.fragment.MyLevelFragment;
import com.galletor.dsqx.fragment.MyOrderFragment;
import com.galletor.dsqx.fragment.MyStudyTourListFragment;
import com.galletor.dsqx.fragment.MyTravelCouponsListFragment;
import com.galletor.dsqx.fragment.MyWishListFragment;
import com.galletor.dsqx.fragment.OrderDetailFragment;
import com.galletor.dsqx.fragment.OrderListFragment;
import com.galletor.dsqx.fragment.OtherCustomizedListFragment;
import com.galletor.dsqx.fragment.PayFragment;
import com.galletor.dsqx.fragment.PaySuccessFragment;
import com.galletor.dsqx.fragment.RadingDataFragment;
import com.galletor.dsqx.fragment.RankFragment;
import com.galletor.dsqx.fragment.RefundFragment;
import com.galletor.dsqx.fragment.RegisterFragment;
import com.galletor.dsqx.fragment.SceneryDetailFragment;
import com.galletor.dsqx.fragment.ScoreFragment;
import com.galletor.dsqx.fragment.SetHeightFragment;
import com.galletor.dsqx.fragment.SetWeightFragment;
import com.galletor.dsqx.fragment.SettingFragment;
import com.galletor.dsqx.fragment.SexSettingFragment;
import com.galletor.dsqx.fragment.StudyTourDetailFragment;
import com.galletor.dsqx.fragment.TeamPersonDetailFragment;
import com.galletor.dsqx.fragment.UpdateFindPswFragment;
import com.galletor.dsqx.fragment.UpdatePswFragment;
import com.galletor.dsqx.fragment.UserDetailFragment;
import com.galletor.dsqx.fragment.VcodeLoginFragment;

/**
 * Values run 1 to 44 in declaration order, with SETTING set apart at 100. They must stay distinct,
 * because getPageByValue returns the first match and a later constant with the same value would
 * never be found.
 */
public enum SimpleBackPage {
	/**
	 * Arguments follow the constructor order value, title, clz, so ABOUT_US has value 1, title
	 * R.string.title_aboutus and AboutFragment as its page class.
	 */
	ABOUT_US(1,R.string.title_aboutus, AboutFragment.class),
	SCENERY_DETAIL(2,R.string.title_scenery_detail, SceneryDetailFragment.class),
	VCODE_LOGIN(3,R.string.vcode_login,VcodeLoginFragment.class),
	/**
	 * VERSION_UPDATE opens the same fragment class as FEEDBACK (5) and reuses the title resource
	 * of VCODE_LOGIN (3); only its value 4 distinguishes it.
	 */
	VERSION_UPDATE(4,R.string.vcode_login,FeedBackFragment.class),
	FEEDBACK(5,R.string.feed_back,FeedBackFragment.class),
	STUDY_TOUR_DETAIL(6,R.string.title_scenery_detail, StudyTourDetailFragment.class),
	ORDER_LIST(7,R.string.my_order, OrderListFragment.class),
	ORDER_DETAIL(8,R.string.order_detail, OrderDetailFragment.class),
	MY_ORDER(9,R.string.my_order, MyOrderFragment.class),
	MY_CUSTOMIZED(10,R.string.my_customized, CustomizedFragment.class),
	MY_STUDYTOURL(11,R.string.my_studytour, MyStudyTourListFragment.class),
	MY_TRAVEL_COUPONS(12,R.string.my_travel_coupons,MyTravelCouponsListFragment.class),
	USER_DETAIL(13,R.string.my_info,UserDetailFragment.class),
	GOTO_CUSTOMIZED(14,R.string.custom, GotoCustomizedFragment.class),
	UPDATE_PSW(15,R.string.update_psw,UpdatePswFragment.class),
	CONFIRM_ORDER(16,R.string.sure_order, ConfirmOrderFragment.class),
	FRIEND_DETAIL(17,R.string.sure_order, FriendDetailFragment.class),
	/**
	 * MY_TRAVEL_COUPONS (12) and MY_TRAVELCOUPONS (18) both open MyTravelCouponsListFragment but
	 * carry different title resources, so the constant chosen decides which title resource
	 * getTitle returns.
	 */
	MY_TRAVELCOUPONS(18,R.string.sure_order, MyTravelCouponsListFragment.class),
	PAY(19,R.string.title_pay,PayFragment.class),
	MY_WISHLIST(20,R.string.my_wishlist,MyWishListFragment.class),
	MY_CONTRIBUTION(21,R.string.my_contribution,MyContributionListFragment.class),

	PAY_SUCCESS(22,R.string.pay_result,PaySuccessFragment.class),
	OTHER_CUSTOMIZEDLIST(23,R.string.custom_list,OtherCustomizedListFragment.class),
	REFUND(24,R.string.refund_label,RefundFragment.class),
	SCORE(25,R.string.scores,ScoreFragment.class),
	MY_MESSAGE(26,R.string.my_message,MessageFragment.class),
	FIND_PSW_STEPONE(27,R.string.find_psw,FindPswStepOneFragment.class),
	UPDATE_FIND_PSW(28,R.string.update_psw,UpdateFindPswFragment.class),
	MESSAGE_DETAIL(29,R.string.update_psw,MessageDetailFragment.class),
	MY_CONNECT_LIST(30,R.string.find_psw,MyConnectListFragment.class),
	MY_CARTEAM(31,R.string.my_car_team,MyCarTeamFragment.class),
	MY_CARMODELLIST(32,R.string.my_car,MyCarModelListFragment.class),
	RADING_DATA(33,R.string.my_car,RadingDataFragment.class),
	RANK(34,R.string.my_car,RankFragment.class),
	MILEAGE_DETAIL(35,R.string.mileage_detail,MileageDetailFragment.class),
	MY_LEVEL(36,R.string.my_level,MyLevelFragment.class),
	MILEAGE_LIST(37,R.string.all_mileage,MileageListFragment.class),
	CARTEAM_DETAIL(38,R.string.all_mileage,CarTeamDetailFragment.class),
	TEAM_PERSONDETAIL(39,R.string.all_mileage,TeamPersonDetailFragment.class),
	REGISTER(40,R.string.null_str,RegisterFragment.class),
	SEX_SETTING(41,R.string.sex,SexSettingFragment.class),
	SET_HEIGHT(42,R.string.sex,SetHeightFragment.class),
	SET_WEIGHT(43,R.string.null_str,SetWeightFragment.class),
	HOTEL_INFO(44,R.string.hotel_info,MyHotelInfoFragment.class),
	/**
	 * SETTING jumps to 100 rather than the next number, so getPageByValue with any value from 45
	 * through 99 returns null.
	 */
	SETTING(100,R.string.setting,SettingFragment.class);

	/**
	 * These fields are not final, so the setters below can reassign them on the shared constant.
	 */
	private int title;
	private int value;
	private Class<?> clz;
	
	/**
	 * An enum constructor runs once per constant when the enum class is initialised. The parameter
	 * order is value, title, clz, which differs from the field order above.
	 */
	SimpleBackPage(int value,int title,Class<?> clz){
		this.value = value;
		this.title = title;
		this.clz = clz;
	}

	public int getTitle() {
		return title;
	}

	/**
	 * This changes the title for every user of this constant for the rest of the process, since
	 * each constant is a single shared instance.
	 */
	public void setTitle(int title) {
		this.title = title;
	}

	public Class<?> getClz() {
		return clz;
	}

	public void setClz(Class<?> clz) {
		this.clz = clz;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Changing the value also changes what getPageByValue finds. After PAY.setValue(50),
	 * getPageByValue(50) returns PAY, and getPageByValue(19) returns null unless another constant
	 * holds 19.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * Scans values(), which yields the constants in declaration order, and returns the first one
	 * whose value equals val, or null when none does, so callers must handle null. For example,
	 * getPageByValue(8) gives ORDER_DETAIL and getPageByValue(0) gives null.
	 */
	public static SimpleBackPage getPageByValue(int val) {
        for (SimpleBackPage aType : values()) {
            if (aType.getValue() == val)
                return aType;
        }
        return null;
    }

	
}
