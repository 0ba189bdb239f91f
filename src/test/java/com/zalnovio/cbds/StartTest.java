package com.zalnovio.cbds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.module.home.presentation.activity.HomeActivity;
import com.zalnovio.cbds.module.map.presentation.fragment.MapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * J1: the app starts on the map home of the district where the device is, and the start command
 * prints what it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void startsOnTheMapHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(CBApp.getContext() != null);
        waitUntil(() -> called("GET /caibin/circle/region-owner/360102") && called("GET /caibin/circle/nearby"));
        assertTrue(called("POST /caibin/mine/setting/version"));
        assertTrue(called("GET /caibin/app/master/info"));

        BottomBarLayout tabs = home.findViewById(R.id.bbl);
        assertEquals(4, tabs.getChildCount());
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MapFragment));

        List<String> texts = Screen.texts(home);
        assertTrue(texts.toString(), texts.contains("东湖区"));
        assertTrue(texts.toString(), texts.contains("南昌圈主"));
        System.out.println("HomeActivity shows: " + texts);
        Screen.savePng(home, "target/home.png");
        System.out.println("Saved target/home.png");

        // the home starts again in this process (as the crash screen and the paid screens start it),
        // now with the store's categories cached, and in another district
        String first = System.setProperty("cbds.location", "28.6570,115.8760,南昌市,360103");
        try {
            HomeActivity again = startHome();
            waitUntil(() -> Screen.texts(again).contains("西湖区"));
            assertTrue(Screen.texts(again).contains("西湖圈主"));
            // a crash would have opened the crash screen and closed the home
            assertTrue(!again.isFinishing());
        } finally {
            System.setProperty("cbds.location", first);
        }
    }
}
