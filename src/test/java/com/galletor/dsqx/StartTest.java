/*
 * Follows the start-up flow through the welcome, guide, login and home screens, checking at each
 * step which activity the previous one opened, so each later launch depends on the state the
 * earlier steps left.
 */
package com.galletor.dsqx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.galletor.dsqx.activity.GuideActivity;
import com.galletor.dsqx.activity.HomeActivity;
import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.activity.WelcomeActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    /** J01: the first start shows the guide; its last page leads to login; later starts skip it. */
    @Test
    public void J01_firstStartShowsGuideThenLogin() {
        Activity guide = next(start(WelcomeActivity.class));
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        Host.touchMiddle(guide);
        assertTrue("only the last page leaves", !guide.isFinishing());
        // Index 2 is the last of the three pages; false skips the scroll animation.
        pager.setCurrentItem(2, false);
        Host.settle();
        Host.touchMiddle(guide);
        assertTrue(next(guide) instanceof LoginActivity);

        assertTrue(next(start(WelcomeActivity.class)) instanceof LoginActivity);
        login("13800000001", "123456");
        // Relies on the login just made being kept, so the welcome screen now opens home.
        assertTrue(next(start(WelcomeActivity.class)) instanceof HomeActivity);
    }
}
