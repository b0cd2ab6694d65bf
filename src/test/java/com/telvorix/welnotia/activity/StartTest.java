/*
 * Tests the launch path, with TestServer obtained first in each test. The package's launch intent
 * must resolve to SplashActivity. On a first start the splash shows PromptDialogFragment after a
 * delay: agreeing stores false under "need_pop_privacy_dialog" and starts HomeActivity, while
 * declining finishes every open activity. When the flag is already false the splash goes straight
 * to Home, where clicking the tab controls switches the pager and a double back press within 2 s
 * leaves. startLauncher advances the clock 600 ms so the delayed prompt or hand-off runs, and
 * currentPage maps the pager's shown item back to its fragment.
 */
package com.telvorix.welnotia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.app.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import app.ui.PromptDialogFragment;
import app.welnotia.ui.MineFragment;
import app.welnotia.ui.ThemeFilterFragment;
import app.welnotia.ui.ThemeFeedFragment;
import settings.AppSettings;

/** The launcher: privacy consent on a first start, then Home with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private SplashActivity startLauncher() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        // The launcher entry in the manifest must name SplashActivity.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        return controller.get();
    }

    @Test
    public void firstStartAsksForConsentThenOpensHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        SplashActivity splash = startLauncher();
        // These only check that two views with these raw ids exist and cast to the given types. A
        // view of another type would throw ClassCastException.
        assertNotNull((TextView) splash.findViewById(0x7f09005f));
        assertNotNull((ImageView) splash.findViewById(0x7f09017b));

        PromptDialogFragment prompt = (PromptDialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("PromptDialogFragment");
        assertNotNull(prompt);
        prompt.binding.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The flag defaults to true when unset, so reading false proves the agreement was saved.
        assertFalse(AppSettings.getPreferences().getBoolean("need_pop_privacy_dialog", true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeThePromptShowsItOnReturn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity is stopped before the 600 ms pass, so the prompt comes due while the screen
        // is hidden. The assertion after resume shows the prompt is still shown on return.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("PromptDialogFragment"));
    }

    @Test
    public void decliningFinishesEveryActivity() {
        SplashActivity splash = startLauncher();
        // A second, unrelated activity shows that declining finishes activities other than the
        // splash.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PromptDialogFragment prompt = (PromptDialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("PromptDialogFragment");
        prompt.binding.disagreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertTrue(other.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightHomeAndTabsSwitchPages() throws InterruptedException {
        // commit writes synchronously, so the splash reads false as soon as it starts.
        AppSettings.getPreferences().edit().putBoolean("need_pop_privacy_dialog", false).commit();
        SplashActivity splash = startLauncher();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("PromptDialogFragment"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(currentPage(home) instanceof ThemeFeedFragment);
        // Here R.id.iv_login is the control that selects tab 1.
        home.findViewById(R.id.iv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.currentTab);
        assertTrue(currentPage(home) instanceof ThemeFilterFragment);
        home.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.currentTab);
        assertTrue(currentPage(home) instanceof MineFragment);
        home.findViewById(R.id.tab1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.currentTab);
        assertTrue(currentPage(home) instanceof ThemeFeedFragment);

        // A second back press more than 2 s after the first only warns again; within 2 s it leaves.
        home.onBackPressed();
        Thread.sleep(2100); // the window is read from System.currentTimeMillis(), which Robolectric leaves real
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This press comes within 2 s of the previous one, so Home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The fragment whose view the pager shows (Mine's inner pager adds "f0"/"f1" tags to the same manager). */
    private static Fragment currentPage(HomeActivity home) {
        // ViewPager2 keeps an inner RecyclerView as its first child, so the item view at the
        // current position is looked up there. The fragment whose view sits directly in that item
        // is the shown page, and null is returned if none matches.
        View page = ((RecyclerView) home.binding.pager.getChildAt(0)).getLayoutManager()
                .findViewByPosition(home.binding.pager.getCurrentItem());
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().getParent() == page) {
                return fragment;
            }
        }
        return null;
    }
}
