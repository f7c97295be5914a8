package com.galletor.dsqx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.galletor.dsqx.activity.HomeActivity;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.bean.TeamBean;
import com.galletor.dsqx.fragment.ExpFragment;
import com.galletor.dsqx.fragment.HomeRadingFragment;
import com.galletor.dsqx.fragment.MileageDetailFragment;
import com.galletor.dsqx.fragment.MineFragment;
import com.galletor.dsqx.fragment.PartyFragment;
import com.galletor.dsqx.fragment.RankFragment;
import com.galletor.dsqx.fragment.TeamPersonDetailFragment;
import com.galletor.dsqx.view.EmptyLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class HomeTest extends AppTest {

    private static Fragment shown(Activity a, int container) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f != null && f.getId() == container && f.isVisible()) return f;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.fragment_list_view);
    }

    /** The view of the given page of the screen's tab pager. */
    private static View page(Activity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.commonPager)).getAdapter()).getItem(i).getView();
    }

    private static void fix(double lat, double lon, double alt) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAltitude(alt);
        shadowOf(lm).simulateLocation(l);
        Host.settle();
    }

    /** Clicks the view and returns the screen it opened. */
    private static Activity go(Activity a, int id) {
        click(a, id);
        return next(a);
    }

    private static Activity home() {
        return login("13800000001", "123456");
    }

    /** J08: the update tip on the Mine tab, each tab's page, the tip cleared, Back twice within a second leaves. */
    @Test
    public void J08_homeTabs() throws InterruptedException {
        System.setProperty("dsqx.update", "0");
        Activity home;
        try {
            home = home();
        } finally {
            System.clearProperty("dsqx.update");
        }
        View mine = home.findViewById(R.id.home_user_rb);
        assertTrue(ReflectionHelpers.getField(mine, "tipOn"));
        assertTrue(shown(home, R.id.body_frame) instanceof HomeRadingFragment);
        int[] tabs = {R.id.home_main_rb, R.id.home_scenery_rb, R.id.home_friend_rb, R.id.home_user_rb, R.id.rading_layout};
        Class<?>[] pages = {PartyFragment.class, RankFragment.class, ExpFragment.class, MineFragment.class, HomeRadingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown(home, R.id.body_frame)));
        }
        assertFalse(ReflectionHelpers.getField(mine, "tipOn"));
        home.onBackPressed();
        assertToast("再按一次退出程序");
        Thread.sleep(1100);
        Host.settle();
        home.onBackPressed();
        assertFalse("a second press after a pause only warns", home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** J09: the dashboard shows the user's summary from the server; no update, no tip. */
    @Test
    public void J09_ridingDashboard() {
        Activity home = home();
        assertFalse(ReflectionHelpers.getField(home.findViewById(R.id.home_user_rb), "tipOn"));
        assertEquals("骑友小明", text(home, R.id.user_name_tv));
        assertEquals("13800000001", text(home, R.id.phone_tv));
        assertEquals("356", text(home.findViewById(R.id.mileage_dataview), R.id.value_tv));
        assertEquals(String.valueOf(server.byPhone("13800000001").credit), text(home.findViewById(R.id.score_change_dataview), R.id.value_tv));
        assertEquals("2", text(home.findViewById(R.id.rank_dataview), R.id.value_tv));
        assertEquals("1", text(home.findViewById(R.id.my_team_civ), R.id.item_tag));
    }

    /** J10: a location fix shows the altitude, then the nearest city's weather; a dashboard left before it asks no more. */
    @Test
    public void J10_weatherAndAltitude() {
        leave(home());
        Activity home = start(HomeActivity.class);
        fix(31.2, 121.5, 12.5);
        assertEquals("海拔:12.5", text(home, R.id.altitude_tv));
        assertEquals("PM2.5:48", text(home, R.id.pm_tv));
        assertEquals("上海", text(home, R.id.city_tv));
        assertEquals("20 ~ 27℃", text(home, R.id.temperature_tv));
    }

    /** J11: start opens the ride page; its map menu gets a marker and a point of the line per fix, until it is left. */
    @Test
    public void J11_rideTracking() {
        Activity ride = go(home(), R.id.start_btn);
        View map = ride.findViewById(R.id.bmapView);
        assertFalse(map.isShown());
        click(ride, R.id.map_open_imgBtn);
        assertTrue(map.isShown());
        BaiduMap baidu = ((MapView) map).getMap();
        fix(39.9, 116.4, 50);
        fix(39.91, 116.41, 52);
        assertEquals(2, baidu.overlays.stream().filter(o -> o instanceof MarkerOptions).count());
        PolylineOptions line = (PolylineOptions) baidu.overlays.get(baidu.overlays.size() - 1);
        assertEquals(2, line.points.size());
        assertEquals(39.91, line.points.get(1).latitude, 1e-9);
        assertEquals(18f, baidu.mapStatus.status.zoom, 0);
        click(ride, R.id.close_map_menu);
        assertFalse(map.isShown());
        leave(ride);
        fix(39.92, 116.42, 54);
        assertEquals(2, line.points.size());
    }

    /** J12: stop on the ride page opens the ride summary. */
    @Test
    public void J12_rideSummary() {
        Activity ride = go(home(), R.id.start_btn);
        assertTrue(shown(go(ride, R.id.stop_iv), R.id.container) instanceof MileageDetailFragment);
    }

    /** J13: the mileage link lists my rides. */
    @Test
    public void J13_mileageHistory() {
        assertEquals(2, list(go(home(), R.id.mileage_dataview)).getCount());
    }

    /** J14: the level icon lists the medals. */
    @Test
    public void J14_myLevel() {
        ListView l = list(go(home(), R.id.level_icon_iv));
        assertEquals(4, l.getCount());
        assertTrue(text(l.getChildAt(0), R.id.cu_tv).startsWith("初次上路"));
    }

    /** J15: the rank link shows the day and week rankings, each header the first team. */
    @Test
    public void J15_teamRanking() {
        Activity rank = go(home(), R.id.rank_dataview);
        View day = page(rank, 0);
        assertEquals("上海飞轮骑行俱乐部", text(day, R.id.name_tv));
        assertEquals(5, ((ListView) day.findViewById(R.id.fragment_list_view)).getCount());
        assertEquals("成都熊猫骑行团", text(page(rank, 1), R.id.name_tv));
    }

    private static Activity myTeams() {
        return go(home(), R.id.my_team_civ);
    }

    private static ListView teamList(Activity teams, int page) {
        return (ListView) page(teams, page).findViewById(R.id.fragment_list_view);
    }

    /** J16: my teams and nearby teams. */
    @Test
    public void J16_myCarTeams() {
        Activity teams = myTeams();
        assertEquals(1, teamList(teams, 0).getCount());
        assertEquals(4, teamList(teams, 1).getCount());
    }

    /** J17: a team row opens its members under its head; a member row opens the member page. */
    @Test
    public void J17_carTeamDetail() {
        Activity teams = myTeams();
        ListView l = teamList(teams, 0);
        l.performItemClick(l.getChildAt(0), 0, 0);
        Activity team = next(teams);
        assertEquals("北京风之翼车队", text(team, R.id.name_tv));
        ListView members = list(team);
        assertEquals(3, members.getCount());
        members.performItemClick(members.getChildAt(1), 1, 0);
        assertTrue(shown(next(team), R.id.container) instanceof TeamPersonDetailFragment);
    }

    /** J18: my car models. */
    @Test
    public void J18_myCarModels() {
        assertEquals(1, list(go(home(), R.id.my_car_civ)).getCount());
    }

    /** J19: the party tab is the scenery pager: all news, then 风景 and 攻略, each under its banner. */
    @Test
    public void J19_partyTab() {
        Activity home = home();
        click(home, R.id.home_main_rb);
        assertTrue(shown(home, R.id.body_frame) instanceof PartyFragment);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.commonPager)).getAdapter();
        int[] rows = {6, 4, 3};
        for (int i = 0; i < 3; i++) {
            assertEquals(home.getResources().getStringArray(R.array.scenery_titles)[i], pages.getPageTitle(i));
            assertEquals(rows[i], ((ListView) pages.getItem(i).getView().findViewById(R.id.fragment_list_view)).getCount());
        }
    }

    private static void checkUpdate(Activity setting, String status) {
        System.setProperty("dsqx.update", status);
        try {
            click(setting, R.id.version_civ);
        } finally {
            System.clearProperty("dsqx.update");
        }
    }

    /** J33: the settings version row answers "latest", "timeout" or shows the update dialog. */
    @Test
    public void J33_updateCheck() {
        Activity home = home();
        click(home, R.id.home_user_rb);
        Activity setting = go(home, R.id.setting);
        checkUpdate(setting, "1");
        assertToast("已是最新版本");
        checkUpdate(setting, "3");
        assertToast("检测版本更新超时");
        checkUpdate(setting, "0");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Lists: the end of the list loads page 2 (not more after a short page); a pull reloads page 1. */
    @Test
    public void listsPageAndRefresh() {
        Activity a = open(SimpleBackPage.TEAM_PERSONDETAIL, new Bundle());
        ListView l = list(a);
        assertEquals(21, l.getCount());
        l.setSelection(20);
        Host.settle();
        assertEquals(26, l.getCount());
        l.setSelection(25);
        Host.settle();
        assertEquals(26, l.getCount());
        PtrFrameLayout ptr = (PtrFrameLayout) a.findViewById(R.id.fragment_ptr_frame);
        ((PtrHandler) ReflectionHelpers.getField(ptr, "mPtrHandler")).onRefreshBegin(ptr);
        Host.settle();
        assertEquals(21, l.getCount());
    }

    /** Offline, the dashboard and a list show the network error (a list left just after a tap stays quiet); online, a tap loads them. A server error shows its message. */
    @Test
    public void errorViewsRetry() {
        home();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity home = start(HomeActivity.class);
        Activity a = open(SimpleBackPage.TEAM_PERSONDETAIL, new Bundle());
        Activity left = open(SimpleBackPage.TEAM_PERSONDETAIL, new Bundle());
        left.findViewById(R.id.error_layout).performClick();
        leave(left);
        Host.settle();
        shadowOf(cm).setActiveNetworkInfo(on);
        for (Activity x : new Activity[]{home, a}) {
            EmptyLayout error = (EmptyLayout) x.findViewById(R.id.error_layout);
            assertEquals(EmptyLayout.NETWORK_ERROR, error.getErrorState());
            error.performClick();
            Host.settle();
            assertEquals(EmptyLayout.HIDE_LAYOUT, error.getErrorState());
        }
        assertEquals("骑友小明", text(home, R.id.user_name_tv));
        assertEquals(21, list(a).getCount());

        TeamBean gone = new TeamBean();
        gone.setTeamID("99");
        Bundle args = new Bundle();
        args.putSerializable("team", gone);
        assertEquals("车队不存在", text(open(SimpleBackPage.CARTEAM_DETAIL, args), R.id.tv_error_layout));
    }
}
