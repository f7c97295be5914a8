package com.galletor.dsqx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import com.galletor.dsqx.activity.HomeActivity;
import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.dao.UserInfoDao;
import com.galletor.dsqx.fragment.SetHeightFragment;
import com.galletor.dsqx.view.TuneUprightWheel;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppTest {

    private static UserInfoDao dao() {
        return UserInfoDao.instance(RuntimeEnvironment.getApplication());
    }

    /**
     * Registers through the register page (code read from the server's console); returns the page opened next.
     * The register page is left, which stops its code countdown, so no tick reaches a later test.
     */
    private Activity register(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.reg_to_tv);
        Activity reg = next(login);
        type(reg, R.id.phone_et, phone);
        click(reg, R.id.send_vcode_tv);
        type(reg, R.id.vcode_et, server.smsCode(phone));
        type(reg, R.id.psw_et, password);
        type(reg, R.id.psw_two_et, password);
        click(reg, R.id.reg_btn);
        Activity next = next(reg);
        leave(reg);
        return next;
    }

    /** The view of the page hosted by a SimpleBackActivity. */
    private static View page(Activity host) {
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The right-hand tag of a CommonItemView row. */
    private static String tag(Activity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.item_tag)).getText().toString();
    }

    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** A finger put down on the wheel, moved by (dx, dy) and lifted; returns the page's title, which follows the move. */
    private static String drag(View page, int wheel, float dx, float dy) {
        View v = page.findViewById(wheel);
        TextView title = (TextView) page.findViewById(R.id.titleTx);
        String moved = null;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float d = action == MotionEvent.ACTION_DOWN ? 0 : 1;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 400 + d * dx, 400 + d * dy, 0));
            if (action == MotionEvent.ACTION_MOVE) moved = title.getText().toString();
        }
        assertEquals("the value follows the finger", moved, title.getText().toString());
        return moved;
    }

    /** J02: phone and password log in: token and user stored, push opened, home shown. */
    @Test
    public void J02_loginWithPassword() {
        JPushInterface.stopped = true;
        Activity home = login("13800000001", "123456");
        assertToast("登录成功");
        assertTrue(home instanceof HomeActivity);
        assertTrue(dao().isUserLoginIn());
        assertEquals("13800000001", dao().getUserInfoFromStr().getPhone());
        assertFalse(JPushInterface.stopped);
    }

    /** J02: the screen's own checks send nothing; a wrong password is refused by the server. */
    @Test
    public void J02_loginChecks() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name_et, "12345");
        click(login, R.id.login_btn);
        assertToast("请输入正确的手机号码");
        type(login, R.id.user_name_et, "13800000001");
        click(login, R.id.login_btn);
        assertToast("请输入密码");
        type(login, R.id.psw_et, "wrong!");
        click(login, R.id.login_btn);
        assertToast("账号或密码错误");
        assertFalse(dao().isUserLoginIn());
        assertFalse(login.isFinishing());
    }

    /** J03: a reply with an unknown token clears the user and opens login. */
    @Test
    public void J03_expiredSessionOpensLogin() {
        Activity home = login("13800000001", "123456");
        dao().saveUserToken("expired");
        // The Mine tab refreshes the profile from the server.
        click(home, R.id.home_user_rb);
        assertToast("登录失效,请重新登录");
        assertFalse(dao().isUserLoginIn());
        assertTrue(next(home) instanceof LoginActivity);
    }

    /** J04: an SMS code, then reg_btn registers: the user is stored and logged in, the height page opens. */
    @Test
    public void J04_register() {
        Activity height = register("13900000041", "abc123");
        assertToast("恭喜注册成功");
        assertTrue(dao().isUserLoginIn());
        assertEquals("13900000041", dao().getUserInfoFromStr().getPhone());
        assertTrue(((FragmentActivity) height).getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof SetHeightFragment);
    }

    /** J04: the page's own checks send nothing; the server refuses a wrong code and a taken phone. */
    @Test
    public void J04_registerChecks() throws InterruptedException {
        String phone = "13900000042";
        Activity reg = open(SimpleBackPage.REGISTER, null);
        type(reg, R.id.phone_et, "1390000");
        click(reg, R.id.send_vcode_tv);
        assertToast("请输入正确的手机号码");
        click(reg, R.id.reg_btn);
        assertToast("请输入正确的手机号码");
        type(reg, R.id.phone_et, phone);
        String[][] cases = {{"", "", "", "请输入正确的验证码"}, {"1", "", "", "请输入密码"}, {"1", "abc123", "", "请再次输入密码"},
                {"1", "abc12", "abc12", "密码长度为6-16位，请重新输入"}, {"1", "abc123", "abc124", "两次输入密码不一样，请重新输入"},
                {"000000", "abc123", "abc123", "验证码错误"}};
        for (String[] c : cases) {
            type(reg, R.id.vcode_et, c[0]);
            type(reg, R.id.psw_et, c[1]);
            type(reg, R.id.psw_two_et, c[2]);
            click(reg, R.id.reg_btn);
            assertToast(c[3]);
        }
        type(reg, R.id.phone_et, "13800000001");
        click(reg, R.id.reg_btn);
        assertToast("该手机号已注册");
        assertEquals(null, server.smsCode(phone));
        assertEquals(null, server.byPhone(phone));
        assertFalse(dao().isUserLoginIn());

        // A second code request restarts the one countdown; leaving the page stops it.
        type(reg, R.id.phone_et, phone);
        click(reg, R.id.send_vcode_tv);
        click(reg, R.id.send_vcode_tv);
        TextView code = (TextView) reg.findViewById(R.id.send_vcode_tv);
        Thread.sleep(1200);
        Host.settle();
        assertEquals("59秒", code.getText().toString());
        leave(reg);
        Thread.sleep(1200);
        Host.settle();
        assertEquals("获取验证码", code.getText().toString());
    }

    /** J05: the height wheel and the weight wheel (reached from the sex page) show their value in the title. */
    @Test
    public void J05_bodyProfilePages() {
        assertEquals("11.0", drag(page(open(SimpleBackPage.SET_HEIGHT, null)), R.id.rrview2, 0, -300));
        Activity sex = open(SimpleBackPage.SEX_SETTING, null);
        click(sex, R.id.girl_layout);
        View weight = page(next(sex));
        assertEquals("20.0", drag(weight, R.id.rrview, -1600, 0));
        assertEquals("stops at its minimum", "1.0", drag(weight, R.id.rrview, 2000, 0));
    }

    /** A half-step upright wheel: ticks one drag step apart, whole values labelled once, none past the minimum. */
    @Test
    public void halfStepWheelScale() {
        TuneUprightWheel wheel = new TuneUprightWheel(RuntimeEnvironment.getApplication(), null);
        wheel.layout(0, 0, 200, 800);
        wheel.initViewParam(12, 100, 10, TuneUprightWheel.MOD_TYPE_HALF);
        Map<String, Float> labels = new HashMap<>();
        float[] top = {800};
        wheel.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                Float was = labels.put(text, y);
                assertTrue("label " + text + " at two places", was == null || was == y);
            }

            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                top[0] = Math.min(top[0], y0);
            }
        });
        float step = 40 * wheel.getResources().getDisplayMetrics().density;
        assertEquals(2 * step, labels.get("12") - labels.get("11"), 0.01);
        assertEquals("the top tick is the minimum, 10", 400 - 4 * step, top[0], 0.01);
    }

    /** J06: forget_psw_tv, phone and SMS code, then a new password: it logs in, the old one no longer does. */
    @Test
    public void J06_findPassword() {
        String phone = "13900000061";
        register(phone, "abc123");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forget_psw_tv);
        Activity step = next(login);
        type(step, R.id.phone_et, phone);
        click(step, R.id.send_vcode_tv);
        assertToast("请等待接受验证码");
        type(step, R.id.vcode_et, server.smsCode(phone));
        click(step, R.id.find_psw_btn);
        Activity reset = next(step);
        type(reset, R.id.new_psw_et, "xyz789");
        type(reset, R.id.new_psw_two_et, "xyz789");
        click(reset, R.id.sure_btn);
        assertToast("恭喜修改密码成功");
        assertTrue(reset.isFinishing());
        assertEquals("xyz789", server.byPhone(phone).password);
        assertTrue(login(phone, "xyz789") instanceof HomeActivity);
        leave(step); // stops the code countdown
    }

    /** J06: both steps' own checks send nothing; a wrong code does not open the reset page. */
    @Test
    public void J06_findPasswordChecks() {
        Activity step = open(SimpleBackPage.FIND_PSW_STEPONE, null);
        type(step, R.id.phone_et, "139");
        click(step, R.id.send_vcode_tv);
        assertToast("请输入正确的手机号码");
        type(step, R.id.phone_et, "13800000001");
        click(step, R.id.find_psw_btn);
        assertToast("请输入验证码");
        type(step, R.id.vcode_et, "000000");
        click(step, R.id.find_psw_btn);
        assertToast("验证码错误");
        Bundle args = new Bundle();
        args.putSerializable("phone", "13800000001");
        Activity reset = open(SimpleBackPage.UPDATE_FIND_PSW, args);
        String[][] cases = {{"", "", "请输入新密码"}, {"12345", "", "新密码长度为6-32位，请重新输入"}, {"123456", "", "请再次输入新密码"},
                {"123456", "123457", "两次输入密码不一样，请重新输入"}};
        for (String[] c : cases) {
            type(reset, R.id.new_psw_et, c[0]);
            type(reset, R.id.new_psw_two_et, c[1]);
            click(reset, R.id.sure_btn);
            assertToast(c[2]);
        }
        assertEquals("123456", server.byPhone("13800000001").password);
    }

    /** J07: VCODE_LOGIN: phone and the SMS code log in like the password login. */
    @Test
    public void J07_loginWithSmsCode() {
        Activity page = open(SimpleBackPage.VCODE_LOGIN, null);
        type(page, R.id.phone_et, "13800000002");
        click(page, R.id.login_btn);
        assertToast("请输入验证码");
        click(page, R.id.send_vcode_tv);
        type(page, R.id.vcode_et, server.smsCode("13800000002"));
        click(page, R.id.login_btn);
        assertToast("登录成功");
        assertTrue(next(page) instanceof HomeActivity);
        assertEquals("13800000002", dao().getUserInfoFromStr().getPhone());
        leave(page); // stops the code countdown
    }

    /** J29: the Mine tab shows the login button when logged out, else the header refreshed from the server. */
    @Test
    public void J29_mineHeader() {
        Activity home = start(HomeActivity.class);
        click(home, R.id.home_user_rb);
        assertEquals(View.VISIBLE, shown(home, R.id.user_nologin_id));
        assertEquals(View.GONE, shown(home, R.id.userhas_login_id));
        click(home, R.id.login_btn);
        assertTrue(next(home) instanceof LoginActivity);

        register("13900000291", "abc123");
        home = login("13900000291", "abc123");
        server.byPhone("13900000291").userName = "新昵称";
        click(home, R.id.home_user_rb);
        assertEquals(View.VISIBLE, shown(home, R.id.userhas_login_id));
        assertEquals("新昵称", text(home, R.id.username_tv));
        assertEquals("新昵称", dao().getUserInfoFromStr().getUserName());
    }

    /** J30: complete_info opens my profile page. */
    @Test
    public void J30_myProfile() {
        Activity home = login("13800000001", "123456");
        click(home, R.id.home_user_rb);
        click(home, R.id.complete_info);
        Activity info = next(home);
        assertEquals("骑友小明", tag(info, R.id.nick_name_civ));
        assertEquals("王小明", tag(info, R.id.true_name_civ));
        assertEquals("13800000001", tag(info, R.id.phone_civ));
    }

    /** J31: setting opens the settings page: version, cache size, logout only when logged in. */
    @Test
    public void J31_settings() {
        Activity home = login("13800000001", "123456");
        click(home, R.id.home_user_rb);
        click(home, R.id.setting);
        Activity set = next(home);
        assertEquals("V1.0", tag(set, R.id.version_civ));
        assertTrue(tag(set, R.id.cache_civ).matches("\\d+\\.\\d\\dM  "));
        assertEquals(View.VISIBLE, shown(set, R.id.logout_btn));
        dao().cleanUserInfo();
        assertEquals(View.GONE, shown(open(SimpleBackPage.SETTING, null), R.id.logout_btn));
    }

    /** J37: logout clears the user and leaves only the login screen. */
    @Test
    public void J37_logout() {
        Activity home = login("13800000001", "123456");
        click(home, R.id.home_user_rb);
        click(home, R.id.setting);
        Activity set = next(home);
        click(set, R.id.logout_btn);
        assertFalse(dao().isUserLoginIn());
        assertTrue(JPushInterface.stopped);
        assertTrue(next(set) instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertTrue(set.isFinishing());
    }

    /** J38: UPDATE_PSW: the code's checks, a wrong current password refused, then the new password logs in. */
    @Test
    public void J38_changePassword() {
        String phone = "13900000381";
        register(phone, "abc123");
        Activity page = open(SimpleBackPage.UPDATE_PSW, null);
        String[][] cases = {{"", "", "", "请输入当前密码"}, {"abc123", "", "", "请输入新密码"},
                {"abc123", "12345", "", "新密码长度为6-32位，请重新输入"}, {"abc123", "xyz789", "", "请再次输入新密码"},
                {"abc123", "xyz789", "xyz780", "两次输入密码不一样，请重新输入"}, {"abc124", "xyz789", "xyz789", "当前密码错误"},
                {"abc123", "xyz789", "xyz789", "恭喜修改密码成功"}};
        for (String[] c : cases) {
            assertEquals("abc123", server.byPhone(phone).password);
            type(page, R.id.current_psw_et, c[0]);
            type(page, R.id.new_psw_et, c[1]);
            type(page, R.id.new_psw_two_et, c[2]);
            click(page, R.id.sure_btn);
            assertToast(c[3]);
        }
        assertTrue(page.isFinishing());
        assertTrue(login(phone, "xyz789") instanceof HomeActivity);
    }
}
