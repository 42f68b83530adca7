/*
 * Checks the app's first screen after launch: the five tab labels, which fragment each tab index
 * shows, that tab 4 changes from the login page to the user page once logged in, and that a single
 * back press only warns.
 */
package com.telrizo.starlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrizo.starlove.fragment.CoursesFragment;
import com.telrizo.starlove.fragment.DiscoverFragment;
import com.telrizo.starlove.fragment.IndexStarLoveFragment;
import com.telrizo.starlove.fragment.LoginFragment;
import com.telrizo.starlove.fragment.MyFragment;
import com.telrizo.starlove.fragment.VerbalTrickHomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J1: the launcher shows MainFragment with its five tabs; 我的 shows Login without a token; back asks twice. */
public class StartTest extends AppTest {

    /** The README's start command runs this: it prints what the first screen shows. */
    @Test
    public void start() {
        launch();
        String screen = texts(activity.getWindow().getDecorView());
        // The screen text is framed so it stands out in the console output.
        System.out.println("---- first screen ----\n" + screen + "----------------------");
        assertTrue(screen.contains("精选") && screen.contains("聊吧") && screen.contains("发现")
                && screen.contains("学堂") && screen.contains("我的"));
    }

    @Test
    public void tabsSwitchAndMyTabNeedsToken() {
        launch();
        assertTrue(tab(1) instanceof VerbalTrickHomeFragment);
        assertTrue(tab(2) instanceof DiscoverFragment);
        assertTrue(tab(3) instanceof CoursesFragment);
        assertTrue(tab(4) instanceof LoginFragment);
        // Tab 0 is checked last, after the others, so it is switched back to from another tab.
        assertTrue(tab(0) instanceof IndexStarLoveFragment);
        login("13800000001");
        // The same tab index now shows the user page instead of the login page.
        assertTrue(tab(4) instanceof MyFragment);
    }

    @Test
    public void firstBackPressAsksForASecond() {
        launch();
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first press only shows a toast; the activity keeps running and MainFragment stays
        // added.
        assertFalse(activity.isFinishing());
        assertTrue(main().isAdded());
    }
}
