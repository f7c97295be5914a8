/*
 * Drives the study-tour ordering flow through the app's screens and checks the results against the
 * test server's order and ticket records. The flow runs from the 体验 tab to a tour's detail, a
 * package choice, the confirm page and an optional coupon, then on to payment, the order list,
 * refund and evaluation. Each helper feeds its screen into the next: expTab, then detail, then
 * confirm, with coupon only after confirm. order and orderDetail chain these into a whole purchase
 * by the U1 account. server comes from the base class and holds all tests' orders, and last()
 * reads the newest one from it.
 */
package com.galletor.dsqx;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alipay.sdk.app.PayTask;
import com.galletor.dsqx.activity.ApplyQiyouActivity;
import com.galletor.dsqx.activity.SelectPhotoActivity;
import com.galletor.dsqx.bean.SignUp;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.VipPrice;
import com.galletor.dsqx.http.UrlPath;
import com.galletor.dsqx.server.AppServer;
import com.galletor.dsqx.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderTest extends AppTest {

    /**
     * The account the helpers treat as user 1: coupon resets its tickets, and mine counts orders
     * whose userId is "1".
     */
    private static final String U1 = "13800000001";

    /**
     * Finds the fragment at index in the activity's commonPager adapter and returns that
     * fragment's root view, where the tab's list is looked up.
     */
    private static View page(Activity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.commonPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Two overloads find the same fragment_list_view id, either inside one pager page's view or
     * anywhere in an activity.
     */
    private static ListView list(View in) {
        return (ListView) in.findViewById(R.id.fragment_list_view);
    }

    private static ListView list(Activity in) {
        return (ListView) in.findViewById(R.id.fragment_list_view);
    }

    private static Activity expTab(String phone) {
        // Every test account here logs in with "123456"; home_friend_rb then shows the tabs that
        // J20 counts.
        Activity home = login(phone, "123456");
        click(home, R.id.home_friend_rb);
        return home;
    }

    /** Taps a study tour row (after the banner). */
    private static Activity detail(String phone, int tab, int row) {
        Activity home = expTab(phone);
        // The banner sits at position 0, so row 0 is clicked as position 1.
        list(page(home, tab)).performItemClick(null, row + 1, 0);
        return next(home);
    }

    /** Taps price packages in turn and confirms the one chosen. */
    private static Activity confirm(Activity detail, int... taps) {
        ListView packs = (ListView) detail.findViewById(R.id.listview);
        for (int pack : taps) {
            // Each tap builds a fresh row view with getView and clicks its list_layout. For taps 0
            // and 1, the second tap leaves package 1 chosen, which J22 sees as "两大一小" at 2380.0.
            packs.getAdapter().getView(pack, null, packs).findViewById(R.id.list_layout).performClick();
        }
        // With no package tapped, this click only toasts "请选择套餐" (see J22), and the next screen is
        // not a confirm page.
        click(detail, R.id.ok_btn);
        return next(detail);
    }

    /** Picks user 1's first coupon, 100 off (made usable again). */
    private void coupon(Activity confirm) {
        // Marks every ticket of U1 unused, because a submitted order marks the coupon used (J24)
        // and a later test would find nothing to pick.
        server.byPhone(U1).tickets.forEach(t -> t.put("used", false));
        click(confirm, R.id.user_quan_civ);
        Activity coupons = next(confirm);
        list(coupons).performItemClick(null, 0, 0);
        // Robolectric does not return the coupon screen's result by itself. This passes that
        // screen's result code and intent back to the confirm page, and the settle lets the page
        // retotal.
        shadowOf(confirm).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        Host.settle();
    }

    private Map<String, Object> last() {
        // Copies the order values into a list and takes the final one, so it is the newest only if
        // server.orders iterates in the order orders were added. With no orders, get(-1) throws.
        return new ArrayList<>(server.orders.values()).get(server.orders.size() - 1);
    }

    /** A new order of user 1: 1280 less the coupon. */
    private void order() {
        // Tab 0, row 0, package 0, then the 100 coupon: 1280 less 100 is 1180.0, the total J24 and
        // J43 check.
        Activity confirm = confirm(detail(U1, 0, 0), 0);
        coupon(confirm);
        click(confirm, R.id.to_pay_tv);
    }

    /** A new order of user 1 (paid when asked), opened from my orders. */
    private Activity orderDetail(boolean paid) {
        order();
        // Writes the status straight into the server record: "2" for paid, which the score page
        // needs, or "1" for unpaid, which the pay and refund tests need.
        last().put("status", paid ? "2" : "1");
        Activity orders = open(SimpleBackPage.MY_ORDER, null);
        // Row 0 of the 'all' page is expected to be the order just made, as J43 checks against its
        // order code.
        list(page(orders, 0)).performItemClick(null, 0, 0);
        return next(orders);
    }

    /** How many of user 1's orders of a status ("" all) a first page shows. */
    private long mine(String status) {
        // Caps at 20, the size of a first page; an empty status counts every status. For example,
        // 25 matching orders give 20.
        return Math.min(20, server.orders.values().stream().filter(o -> o.get("userId").equals("1")
                && (status.isEmpty() || status.equals(o.get("status")))).count());
    }

    /** Clicks a view and asserts the toast the click shows. */
    private static void clickToast(Activity activity, int id, String toast) {
        // Clears earlier toasts so the assertion sees only the one this click raises.
        ShadowToast.reset();
        click(activity, id);
        assertToast(toast);
    }

    private static String get(String url) throws Exception {
        // Fetches the page over HTTP from the test server and decodes it as UTF-8.
        return new String(new URL(url).openStream().readAllBytes(), UTF_8);
    }

    private static void assertPage(Activity web, String path, String title) throws Exception {
        // Reads the URL last loaded into the bshare_web WebView, requires it to be SERVER_ADDR
        // plus path, then fetches it and checks the HTML title.
        String url = shadowOf((WebView) web.findViewById(R.id.bshare_web)).getLastLoadedUrl();
        assertEquals(UrlPath.SERVER_ADDR + path, url);
        assertTrue(get(url).contains("<title>" + title + "</title>"));
    }

    @Test
    public void J20_experienceTab() {
        Activity home = expTab(U1);
        // Tab 0 shows 21 rows, the banner row among them. Its inner banner pager holds 2 images.
        assertEquals(21, list(page(home, 0)).getCount());
        assertEquals(2, ((ViewPager) page(home, 0).findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, list(page(home, 1)).getCount());
        assertEquals(3, list(page(home, 2)).getCount());
    }

    @Test
    public void J21_webPages() throws Exception {
        Activity home = expTab(U1);
        ((ViewPager) page(home, 0).findViewById(R.id.viewPager)).getChildAt(0).performClick();
        assertPage(next(home), "page/r1.html", "暑期亲子游学营开始报名");
        Activity setting = open(SimpleBackPage.SETTING, null);
        click(setting, R.id.about_us_civ);
        assertPage(next(setting), "page/about.html", "关于我们");
        Activity coupons = open(SimpleBackPage.MY_TRAVEL_COUPONS, null);
        // The coupon list's right title button opens the usage notes.
        coupons.findViewById(R.id.container).findViewById(R.id.rightBut).performClick();
        assertPage(next(coupons), "page/ticket_explain.html", "游学券使用说明");
    }

    @Test
    public void J22_studyTourDetail() {
        Activity detail = detail(U1, 0, 1);
        assertEquals("亲子骑行游学营·第2期", text(detail, R.id.title_tv));
        clickToast(detail, R.id.ok_btn, "请选择套餐");
        // Taps package 0 then package 1; the confirm page shows the last one tapped.
        assertEquals("套餐选择:￥2380.0 , 两大一小", text(confirm(detail, 0, 1), R.id.price_desc_tv));
    }

    @Test
    public void J23_confirmOrder() {
        // A second account, so U1's coupon plays no part; its package 0 is 1080.0.
        Activity confirm = confirm(detail("13800000002", 0, 0), 0);
        assertEquals("套餐选择:￥1080.0 , 一大一小", text(confirm, R.id.price_desc_tv));
        // ib_left at x1 leaves the count at 1, so two ib_right give x3, and one more ib_left gives
        // x2. The total is 2 × 1080.0 = 2160.0.
        click(confirm, R.id.ib_left);
        click(confirm, R.id.ib_right);
        click(confirm, R.id.ib_right);
        assertEquals("x3", text(confirm, R.id.count_tv));
        click(confirm, R.id.ib_left);
        assertEquals("2160.0", text(confirm, R.id.price_tv));
        clickToast(confirm, R.id.to_pay_tv, "提交成功");
        assertEquals(2, last().get("buyNo"));
        assertEquals(2160.0, last().get("totalPrice"));
        // Submitting closes the confirm page, and the pay page it started shows the same total.
        assertTrue(confirm.isFinishing());
        assertEquals("￥2160.0", text(next(confirm), R.id.pay_money_tv));
    }

    @Test
    public void J24_couponRetotalsOrder() {
        Activity confirm = confirm(detail(U1, 0, 0), 0);
        coupon(confirm);
        assertTrue(Host.screen(confirm).contains("新人游学券 减免100"));
        assertEquals("1180.0", text(confirm, R.id.price_tv));
        click(confirm, R.id.to_pay_tv);
        assertEquals(1180.0, last().get("totalPrice"));
        // Submitting with the coupon marks ticket 0 used on the server; coupon() undoes this for
        // later tests.
        assertEquals(true, server.byPhone(U1).tickets.get(0).get("used"));
    }

    @Test
    public void J25_payStaysUnpaidUntilBillingSaysPaid() {
        Activity detail = orderDetail(false);
        click(detail, R.id.pay_tv);
        Activity pay = next(detail);
        // Without the PayTask hook, neither pay way succeeds, so both toast "支付未完成" and the status
        // stays "1".
        clickToast(pay, R.id.alipay_pay_civ, "支付未完成");
        clickToast(pay, R.id.weixin_pay_civ, "支付未完成");
        assertEquals("1", last().get("status"));
        // With the hook answering true, Alipay counts as paid. finally puts null back so that
        // later tests start unpaid again.
        PayTask.hook = info -> true;
        try {
            click(pay, R.id.alipay_pay_civ);
        } finally {
            PayTask.hook = null;
        }
        assertEquals("订单号:" + last().get("orderCode"), text(next(pay), R.id.orderCode_tv));
    }

    @Test
    public void J26_zeroTotalGoesToResultPage() {
        // Tab 1, row 0, package 1: the coupon takes this total to 0.0. The order is then stored as
        // paid ("2") and skips the pay page for the result page.
        Activity confirm = confirm(detail(U1, 1, 0), 1);
        coupon(confirm);
        assertEquals("0.0", text(confirm, R.id.price_tv));
        click(confirm, R.id.to_pay_tv);
        assertEquals("2", last().get("status"));
        assertEquals("金额:￥0.0", text(next(confirm), R.id.price_all_tv));
    }

    @Test
    public void J27_vipMembership() throws Exception {
        login("13800000002", "123456");
        // Reads the VIP price from the "result" field of the server's JSON and hands it to the
        // apply screen as the "vipPrice" extra, as the app would.
        VipPrice price = new Gson().fromJson(JsonParser.parseString(get(UrlPath.HTTP_GETVIPPRICE)).getAsJsonObject().get("result"), VipPrice.class);
        Activity apply = start(ApplyQiyouActivity.class, new Intent(getApplication(), ApplyQiyouActivity.class).putExtra("vipPrice", price));
        assertEquals("159.0", text(apply, R.id.price_tv));
        clickToast(apply, R.id.pay_btn, "提交成功");
        assertEquals(159.0, last().get("totalPrice"));
        assertEquals("￥159.0", text(next(apply), R.id.pay_money_tv));
    }

    @Test
    public void J42_myOrders() {
        order();
        Activity orders = open(SimpleBackPage.MY_ORDER, null);
        // Tab 0 lists every status; tabs 1 to 3 list orders in status "1", "2" and "3".
        String[] tabs = {"", "1", "2", "3"};
        for (int tab = 0; tab < 4; tab++) {
            assertEquals(mine(tabs[tab]), list(page(orders, tab)).getCount());
        }
    }

    @Test
    public void J43_orderDetail() {
        Activity detail = orderDetail(false);
        assertEquals("订单号:" + last().get("orderCode"), text(detail, R.id.orderCode_tv));
        assertEquals("合计:￥1180.0", text(detail, R.id.price_all_tv));
        click(detail, R.id.pay_tv);
        assertEquals("￥1180.0", text(next(detail), R.id.pay_money_tv));
    }

    @Test
    public void J44_refund() {
        Activity detail = orderDetail(false);
        click(detail, R.id.tuikuan_tv);
        Activity refund = next(detail);
        // Checks run in order: first an empty reason, then an unpaid order ("1"), which is
        // refused. Only after the status is set to "2" does the submit go through, moving the
        // order to "3" and saving the reason.
        clickToast(refund, R.id.submit_btn, "请输入退款原因");
        type(refund, R.id.feed_back_et, "行程有变");
        clickToast(refund, R.id.submit_btn, "该订单不能申请退款");
        last().put("status", "2");
        click(refund, R.id.submit_btn);
        assertEquals("3", last().get("status"));
        assertEquals("行程有变", last().get("refundRemark"));
        clickDialog(R.id.dialog_btn_positive);
        // The positive dialog button closes the refund page with isSuccess true for its caller.
        assertTrue(refund.isFinishing() && shadowOf(refund).getResultIntent().getBooleanExtra("isSuccess", false));
    }

    private Activity score() {
        // Evaluation is opened from a paid order, status "2".
        Activity detail = orderDetail(true);
        click(detail, R.id.score_tv);
        return next(detail);
    }

    private static void rate(Activity score, int bar, int stars) {
        ((RatingBar) score.findViewById(bar)).setRating(stars);
    }

    @Test
    public void J45_scoreChecks() {
        // Submit checks the comment, then 客服, then 休闲, then 领队. The 路线 bar is never required
        // before these, and a refused submit stores no eval.
        Activity score = score();
        clickToast(score, R.id.submit_btn, "请输入评论内容");
        type(score, R.id.comment_et, "很好");
        clickToast(score, R.id.submit_btn, "客服评分不能为0");
        rate(score, R.id.kefu_ratingBar, 4);
        clickToast(score, R.id.submit_btn, "休闲评分不能为0");
        rate(score, R.id.xiuxian_ratingBar, 5);
        clickToast(score, R.id.submit_btn, "领队评分不能为0");
        assertFalse(last().containsKey("eval"));
    }

    @Test
    public void J45_evaluateOrder() throws Exception {
        Activity score = score();
        assertEquals("亲子骑行游学营·第1期", text(score, R.id.order_name_tv));
        ((RatingBar) ((ListView) score.findViewById(R.id.actleader_listview)).getChildAt(0).findViewById(R.id.ratingBar)).setRating(5);
        type(score, R.id.comment_et, "孩子很喜欢");
        rate(score, R.id.luxian_ratingBar, 3);
        rate(score, R.id.kefu_ratingBar, 4);
        rate(score, R.id.xiuxian_ratingBar, 5);
        // a photo from the gallery
        ((GridView) score.findViewById(R.id.addPicGridView)).performItemClick(null, 0, 0);
        // The add-photo popup's sele2_tv picks from the gallery. The picker's result, a single
        // temp file path, is then fed back by hand.
        shadowOf(getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sele2_tv).performClick();
        ArrayList<String> photos = new ArrayList<>(List.of(File.createTempFile("photo", ".jpg").getPath()));
        shadowOf(score).receiveResult(shadowOf(score).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(SelectPhotoActivity.RETURN_SELECT_PHOTO_LISTS, photos));
        click(score, R.id.submit_btn);
        Map<String, Object> eval = (Map<String, Object>) last().get("eval");
        // The 路线, 客服 and 休闲 bars (3, 4, 5 stars) are sent as one comma-joined "n@stars" string.
        assertEquals("1@3,2@4,3@5", eval.get("feelEval"));
        assertEquals("2@5", eval.get("leaderEval"));
        assertEquals(1, ((List<?>) eval.get("files")).size());
        // The negative dialog button closes the score page.
        clickDialog(R.id.dialog_btn_negative);
        assertTrue(score.isFinishing());
    }

    @Test
    public void J48_myStudyTours() {
        order();
        Activity tours = open(SimpleBackPage.MY_STUDYTOURL, null);
        // My study tours lists each of user 1's orders, capped like mine(""). Opening row 0 shows
        // the empty NODATA state.
        assertEquals(mine(""), list(tours).getCount());
        list(tours).performItemClick(null, 0, 0);
        assertEquals(EmptyLayout.NODATA, ((EmptyLayout) next(tours).findViewById(R.id.error_layout)).getErrorState());
    }

    @Test
    public void J49_contributionHistory() {
        login(U1, "123456");
        AppServer.User me = server.byPhone(U1);
        Activity credits = open(SimpleBackPage.MY_CONTRIBUTION, null);
        assertEquals(me.credit + "分", text(credits, R.id.score_tv));
        ListView rows = list(credits);
        // One more row than the first page of at most 20 records. Position 1 holds the credits
        // list's last record, so the list runs from the newest.
        assertEquals(Math.min(20, me.credits.size()) + 1, rows.getCount());
        assertEquals(me.credits.get(me.credits.size() - 1).get("remark"), ((SignUp) rows.getItemAtPosition(1)).getRemark());
    }
}
