/*
 * Checks the app's settings, messages, photo picking, sharing, contacts, custom trips, wish list,
 * scenery news, hotel info and test list against the test server's per-user records. Almost every
 * test first logs in as ME, either through home() or through mine(), which opens an item on the 我的
 * tab. list finds a screen's fragment_list_view whether or not the screen has a pager. delete and
 * confirmDelete work for row menus and for plain confirm dialogs. back hands a child screen's
 * result to its parent. custom fills and submits the custom-trip form, which J47, J51 and J53
 * build on. Media stands in for the media store, which J46 registers before opening the photo
 * picker.
 */
package com.galletor.dsqx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.support.v4.app.*;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.galletor.dsqx.activity.OtherCustomizedActivity;
import com.galletor.dsqx.bean.*;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.fragment.*;
import com.galletor.dsqx.http.*;
import com.galletor.dsqx.utils.PhotoUtil;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

public class OtherTest extends AppTest {

    /**
     * The user whose records carry userId "1" in the server filters below.
     */
    private static final String ME = "13800000001";

    private static Activity home() {
        return login(ME, "123456");
    }

    private static Activity mine(int item) {
        Activity home = home();
        click(home, R.id.home_user_rb);
        click(home, item);
        return next(home);
    }

    private static ListView list(Activity a, int tab) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.commonPager);
        // Screens without a commonPager keep the list in the window itself, so the whole decor
        // view is searched.
        View v = pager == null ? a.getWindow().getDecorView() : ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return (ListView) v.findViewById(R.id.fragment_list_view);
    }

    private static Map<String, Object> last(List<Map<String, Object>> l) {
        return l.get(l.size() - 1);
    }

    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void delete(ListView l, int row) {
        // Calls the long-click listener directly, which opens the delete menu or dialog without a
        // touch event.
        l.getOnItemLongClickListener().onItemLongClick(l, null, row, 0);
        confirmDelete();
    }

    /** Picks 删除 in the row's menu (where it has one) and confirms. */
    private static void confirmDelete() {
        // Some rows first show an item menu whose item 0 is 删除; others go straight to the confirm
        // dialog.
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        clickDialog(R.id.dialog_btn_positive);
        assertToast("删除成功");
    }

    private static void back(Activity parent, Activity child) {
        // Robolectric does not deliver a finished child's result, so this passes its result code
        // and intent to the parent and then settles.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Host.settle();
    }

    /** Fills the custom-trip form through its checks (each a toast, nothing sent) and sends it. */
    private static Activity custom(String content) {
        home();
        Activity a = open(SimpleBackPage.GOTO_CUSTOMIZED, null);
        int[] ids = {R.id.name_et, R.id.phone_et, R.id.email_et, R.id.email_et, R.id.content_et};
        String[] typed = {"王小明", ME, "xm@", "xm@example.com", content};
        String[] toasts = {"请输入姓名", "请输入正确的手机号码", "请输入正确的邮箱", "请输入正确的邮箱", "请输入定制内容"};
        // Each pass presses submit with the next field still wrong, asserts the toast and only
        // then types. i=2 finds the email empty and types "xm@"; i=3 finds "xm@" invalid, gives
        // the same toast and types the valid address.
        for (int i = 0; i < ids.length; i++) {
            click(a, R.id.sure_btn);
            assertToast(toasts[i]);
            type(a, ids[i], typed[i]);
        }
        click(a, R.id.sure_btn);
        // Picks company_civ in the submit dialog, then confirms.
        clickDialog(R.id.company_civ);
        clickDialog(R.id.dialog_btn_positive);
        assertToast("您的定制消息我们已成功接受！请耐心等候消息哦~~");
        return a;
    }

    @Test
    public void J32_push() {
        Activity set = mine(R.id.setting);
        // The first click turns pushes off and the second turns them back on. Each state must
        // agree in the label, the saved flag and JPushInterface.stopped.
        for (boolean on : new boolean[]{false, true}) {
            click(set, R.id.push_tb);
            assertEquals(on ? "接受推送消息(已开启)" : "接受推送消息(已关闭)", text(set, R.id.push_tv));
            assertEquals(on, UserInfoDao.instance(set).isPush());
            assertEquals(!on, JPushInterface.stopped);
        }
    }

    @Test
    public void J34_clearCache() throws Exception {
        // Writes 300000 zero bytes to the cache dir so the clear has something to remove.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        java.nio.file.Files.write(f.toPath(), new byte[300000]);
        Activity set = mine(R.id.setting);
        TextView size = (TextView) set.findViewById(R.id.cache_civ).findViewById(R.id.item_tag);
        click(set, R.id.cache_civ);
        assertToast("清除完成");
        // The size label keeps two trailing spaces after "M".
        assertEquals("0.00M  ", size.getText().toString());
        assertFalse(f.exists());
        // Leaving while the dialog shows: the delayed label update is dropped with the view.
        set.findViewById(R.id.cache_civ).performClick();
        leave(set);
        Host.settle();
    }

    @Test
    public void J35_aboutUs() {
        Activity set = mine(R.id.setting);
        click(set, R.id.about_us_civ);
        WebView web = (WebView) next(set).findViewById(R.id.bshare_web);
        assertEquals(UrlPath.HTTP_ABOUT_US, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void J36_feedback() {
        Activity set = mine(R.id.setting);
        click(set, R.id.feed_back_cv);
        Activity fb = next(set);
        // The server's live list, so the new feedback shows up in it.
        List<Map<String, Object>> all = server.byPhone(ME).feedbacks;
        int n = all.size();
        click(fb, R.id.submit_btn);
        assertToast("请输入反馈内容");
        type(fb, R.id.feed_back_et, "希望多办夜骑");
        click(fb, R.id.submit_btn);
        assertToast("提交成功，感谢您的反馈");
        assertTrue(fb.isFinishing());
        assertEquals(n + 1, all.size());
        assertEquals("希望多办夜骑", last(all).get("content"));
    }

    /** Signs up for the first study tour, first package, as the 体验 tab offers it. */
    private static void signUp(Activity home) {
        click(home, R.id.home_friend_rb);
        // Position 1 is the first tour after the banner; package 0 is then chosen and the order
        // submitted.
        list(home, 0).performItemClick(null, 1, 0);
        Activity tour = next(home);
        ListView packs = (ListView) tour.findViewById(R.id.listview);
        packs.getAdapter().getView(0, null, packs).findViewById(R.id.list_layout).performClick();
        click(tour, R.id.ok_btn);
        click(next(tour), R.id.to_pay_tv);
    }

    /** J39: after a sign-up and a reply, each tab lists only its kind: private, system, activity notices. */
    @Test
    public void J39_inbox() {
        // The sign-up adds notices from 系统通知; the reply adds a private message.
        signUp(home());
        Activity inbox = open(SimpleBackPage.MY_MESSAGE, null);
        list(inbox, 0).performItemClick(null, 0, 0);
        Activity chat = next(inbox);
        type(chat, R.id.comment_et, "收到");
        click(chat, R.id.send_btn);
        inbox = open(SimpleBackPage.MY_MESSAGE, null);
        for (int tab = 0; tab < 3; tab++) {
            ListView l = list(inbox, tab);
            for (int i = 0; i < l.getCount(); i++) {
                MessageBean m = (MessageBean) l.getItemAtPosition(i);
                // Rows not from 系统通知 are private (tab 0). System rows about a sign-up or an order
                // are activity notices (tab 2); other system rows are tab 1. For example, "您的订单…"
                // from 系统通知 is 2.
                int kind = !"系统通知".equals(m.getCreatorName()) ? 0 : m.getContent().matches("您已成功报名.*|您的订单.*") ? 2 : 1;
                assertEquals(m.getContent(), tab, kind);
            }
        }
        assertEquals("收到", ((MessageBean) list(inbox, 0).getItemAtPosition(0)).getContent());
        assertTrue(list(inbox, 1).getCount() > 0 && list(inbox, 2).getCount() > 0);
        // Clears earlier starts so that tapping a system notice is shown to open nothing.
        shadowOf(inbox).clearNextStartedActivities();
        list(inbox, 1).performItemClick(null, 0, 0);
        assertNull(shadowOf(inbox).getNextStartedActivity());
    }

    @Test
    public void J40_conversation() {
        Activity inbox = mine(R.id.my_message);
        list(inbox, 0).performItemClick(null, 0, 0);
        Activity chat = next(inbox);
        assertEquals("回复齐友客服", text(chat, R.id.titleTx));
        ListView l = list(chat, 0);
        int n = l.getCount();
        type(chat, R.id.comment_et, "明天见");
        click(chat, R.id.send_btn);
        assertToast("评论成功");
        Map<String, Object> sent = last(server.messages);
        assertEquals("明天见", sent.get("content"));
        // Row n is the message just sent; long-pressing it and confirming removes it. The server
        // keeps the message but adds "1" to its deleted set.
        l.getAdapter().getView(n, null, l).performLongClick();
        confirmDelete();
        assertEquals(n, l.getCount());
        assertTrue(((Set<?>) sent.get("deleted")).contains("1"));
    }

    @Test
    public void J41_messageDetail() {
        Bundle b = new Bundle();
        // The first private message is passed whole under "sendUserId".
        b.putSerializable("sendUserId", (MessageBean) list(mine(R.id.my_message), 0).getItemAtPosition(0));
        assertEquals("齐友客服", text(open(SimpleBackPage.MESSAGE_DETAIL, b), R.id.name_tv));
    }

    /** The media store: the gallery's pictures; a file given to the camera scans to nothing. */
    public static class Media extends ContentProvider {
        /**
         * Returns the same five gallery rows for any query, with columns named by the projection.
         * MatrixCursor throws if the projection does not have exactly two columns.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            for (int i = 0; i < 5; i++) c.addRow(new Object[]{"/p" + i + ".jpg", "相机"});
            return c;
        }

        /**
         * No other call, insert, update or delete changes anything.
         */
        public Bundle call(String m, String a, Bundle e) { return new Bundle(); }
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void J46_photos() throws Exception {
        // Registers Media under the media store's "media" authority, so the app's gallery queries
        // reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
        home();
        Bundle b = new Bundle();
        // A bare order with activityId 201 and one empty detail entry, enough to open the score
        // page.
        b.putSerializable("order", new Gson().fromJson("{activityId:'201',detailList:[{}]}", Order.class));
        Activity score = open(SimpleBackPage.SCORE, b);
        AdapterView<?> grid = (AdapterView<?>) score.findViewById(R.id.addPicGridView);
        grid.performItemClick(null, 0, 0);
        popup(R.id.sele1_tv).performClick();
        Intent camera = shadowOf(score).getNextStartedActivity();
        // Writes a 64×48 JPEG where the app told the camera to save, so the crop screen has an
        // image to load.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(PhotoUtil.photoUri.getPath()));
        shadowOf(score).receiveResult(camera, Activity.RESULT_OK, null);
        Activity crop = next(score);
        click(crop, R.id.rotate_btn);
        click(crop, R.id.ok_btn);
        back(score, crop);
        // The grid has 2 cells after the first photo.
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 1, 1);
        popup(R.id.sele2_tv).performClick();
        Activity pick = next(score);
        ((ListView) pick.findViewById(R.id.all_photos)).performItemClick(null, 0, 0);
        // Five taps in the picker; the fifth goes over the limit of 4 and toasts.
        for (int i = 0; i < 5; i++) ((AdapterView<?>) pick.findViewById(R.id.gridview)).performItemClick(null, i, i);
        assertToast("最多只能选择4张图片");
        click(pick, R.id.iv_ok);
        back(score, pick);
        // The grid has 5 cells after the gallery pick.
        assertEquals(5, grid.getCount());
        grid.performItemClick(null, 0, 0);
        Activity viewer = next(score);
        click(viewer, R.id.iv_save);
        // The viewer saves, then Back closes it and its result goes to the score page.
        viewer.onBackPressed();
        back(score, viewer);
        // The first cell now holds /p0.jpg, Media's first row.
        assertEquals("/p0.jpg", grid.getItemAtPosition(0));
    }

    @Test
    public void J47_share() {
        custom("亲子骑行两天");
        Object id = last(server.customs).get("id");
        // Confirming the dialog after a custom trip is sent opens the share sheet.
        clickDialog(R.id.dialog_btn_positive);
        OnekeyShare s = OnekeyShare.lastShown;
        assertEquals("亲子骑行两天", s.text);
        // The share link joins the server's id for the trip with type=7.
        assertEquals(UrlPath.SERVER_ADDR + "?id=" + id + "&type=7", s.url);
    }

    @Test
    public void J50_contacts() {
        home();
        Bundle b = new Bundle();
        // selectCount 1 lets one contact be chosen.
        b.putInt("selectCount", 1);
        Activity a = open(SimpleBackPage.MY_CONNECT_LIST, b);
        ListView l = list(a, 0);
        View ok = a.findViewById(R.id.container).findViewById(R.id.rightBut);
        ok.performClick();
        assertToast("请选择联系人");
        // Rows 1 and 2 selected go over the limit. Tapping row 2 again deselects it, leaving row
        // 1, 王大明, as the result.
        l.getAdapter().getView(1, null, l).performClick();
        l.getAdapter().getView(2, null, l).performClick();
        ok.performClick();
        assertToast("最多选择1个联系人");
        l.getAdapter().getView(2, null, l).performClick();
        ok.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<?> got = (List<?>) shadowOf(a).getResultIntent().getSerializableExtra("connect");
        assertEquals("王大明", ((ConnectBean) got.get(0)).getName());
    }

    @Test
    public void J51_customTrip() {
        int n = server.customs.size();
        Activity a = custom("十人骑行千岛湖");
        assertEquals(n + 1, server.customs.size());
        assertEquals("十人骑行千岛湖", server.customs.get(n).get("customContent"));
        // The company choice in custom() is stored as customType 3.
        assertEquals(3, server.customs.get(n).get("customType"));
        clickDialog(R.id.dialog_btn_negative);
        assertTrue(a.isFinishing());
    }

    @Test
    public void J52_othersCustomTrips() {
        home();
        Activity form = open(SimpleBackPage.GOTO_CUSTOMIZED, null);
        click(form, R.id.view_other_tv);
        Activity other = next(form);
        ListView l = list(other, 0);
        OtherCustoms c = (OtherCustoms) l.getItemAtPosition(0);
        int likes = c.getPraiseNo(), comments = c.getCommentNo();
        View row = l.getAdapter().getView(0, null, l);
        // The row view comes from getView, so clicks go to the adapter's listeners without the
        // list on screen.
        row.findViewById(R.id.like_tv).performClick();
        Host.settle();
        assertToast("点赞成功");
        row.findViewById(R.id.comment_tv).performClick();
        type(other, R.id.comment_et, "同去！");
        click(other, R.id.send_btn);
        assertToast("评论成功");
        // The like count rises on the bean the list holds.
        assertEquals(likes + 1, c.getPraiseNo());
        List<?> s = (List<?>) last(server.customs).get("comment");
        // The comment lands at the old comment count in the comments of server.customs' last
        // entry, the trip shown first.
        assertEquals("同去！", ((Map<?, ?>) s.get(comments)).get("content"));
        assertTrue(next(open(SimpleBackPage.OTHER_CUSTOMIZEDLIST, null)) instanceof OtherCustomizedActivity);
    }

    @Test
    public void J53_myCustomTrips() {
        custom("已完成的定制");
        clickDialog(R.id.dialog_btn_negative);
        Map<String, Object> done = last(server.customs);
        // Status "2" puts this trip on tab 2, which then shows only it.
        done.put("status", "2");
        long mine = server.customs.stream().filter(c -> "1".equals(c.get("userId"))).count();
        Activity a = open(SimpleBackPage.MY_CUSTOMIZED, null);
        ListView all = list(a, 0);
        assertEquals(mine, all.getCount());
        assertEquals(1, list(a, 2).getCount());
        // Row 0 is the trip just made; deleting it removes the record from the server.
        delete(all, 0);
        assertEquals(mine - 1, all.getCount());
        assertFalse(server.customs.contains(done));
    }

    @Test
    public void J54_wishList() {
        home();
        // The server's live list, so the delete shows up in it.
        List<Map<String, Object>> wishes = server.byPhone(ME).wishes;
        int n = wishes.size();
        ListView l = list(open(SimpleBackPage.MY_WISHLIST, null), 0);
        assertEquals(n, l.getCount());
        delete(l, 0);
        assertEquals(n - 1, l.getCount());
        assertEquals(n - 1, wishes.size());
    }

    /** The first tab of the home screen's 约局 page. */
    private static ListView scenery() {
        Activity home = home();
        click(home, R.id.home_main_rb);
        return list(home, 0);
    }

    /** J55: another rider's page opens; nothing hands it a rider yet. */
    @Test
    public void J55_friendDetail() {
        // With no arguments, the page still hosts FriendDetailFragment.
        FragmentActivity a = (FragmentActivity) open(SimpleBackPage.FRIEND_DETAIL, null);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FriendDetailFragment);
    }

    @Test
    public void J56_sceneryList() {
        ListView l = scenery();
        assertEquals(6, l.getCount()); // the banner and 5 news
        String s = Host.screen((Activity) l.getContext());
        // The message of the assertion is the screen dump, for when a title is missing.
        assertTrue(s, s.contains("长途骑行装备清单") && s.contains("最美骑行路线评选"));
    }

    @Test
    public void J57_sceneryDetail() {
        ListView l = scenery();
        // Position 2, with the banner at 0, is the second news item; its detail page shows the
        // same title.
        l.performItemClick(null, 2, 0);
        Activity d = next((Activity) l.getContext());
        assertEquals(((ScenneryDetail) l.getItemAtPosition(2)).getTitle(), text(d, R.id.title_tv));
    }

    /** J58: the hotel of the latest order's activity; with no order, the server's message. */
    @Test
    public void J58_callHotel() {
        Activity home = home();
        // Removes all of user 1's orders so the hotel page has no activity to show.
        server.orders.values().removeIf(o -> o.get("userId").equals("1"));
        Activity none = open(SimpleBackPage.HOTEL_INFO, null);
        assertEquals("您还没有报名活动", text(none, R.id.tv_error_layout));
        click(none, R.id.hotel_phone_item);
        assertToast("暂无酒店号码");
        // After a sign-up, the hotel page has a number. Popup row 1 dials it, and the QR code item
        // opens a page with feed_back_et.
        signUp(home);
        Activity a = open(SimpleBackPage.HOTEL_INFO, null);
        click(a, R.id.hotel_phone_item);
        ((ViewGroup) popup(R.id.list_layout)).getChildAt(1).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0572-5101002", dial.getDataString());
        click(a, R.id.hotel_qrcode_item);
        assertNotNull(next(a).findViewById(R.id.feed_back_et));
    }

    @Test
    public void J59_testList() {
        home();
        Activity a = host(new TestListFragment());
        long n = server.orders.values().stream().filter(o -> "1".equals(o.get("userId"))).count();
        assertEquals(n, list(a, 0).getCount());
        // No orders: the empty view, with no error message.
        assertTrue(n > 0 || text(a, R.id.tv_error_layout).equals(a.getString(R.string.error_view_no_data)));
    }
}
