/*
 * Covers start-up under Robolectric: the application's own onCreate, the launcher path through the
 * splash, the first-run guide and its guest account, and the main screen's tabs. A launch ends on
 * GuideActivity until the stored "version" equals the app's version, then on MainActivity. Both
 * the guide's button and the second test write that value. Every test gets a new application, and
 * AppDriver.app resets the static state that would otherwise carry over, so each test starts with
 * no user row and no stored version. visible() finds the unhidden fragment in the main content
 * frame and fails if more than one is shown there.
 */
package com.renbetro.mall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.car.fragment.SelectCarFragment;
import com.renbetro.mall.login.entity.UserDO;
import com.renbetro.mall.main.activity.GuideActivity;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.fragment.HomeFragment;
import com.renbetro.mall.msg.MsgFragment;
import com.tortebex.framework.biz.util.PackageUtil;
import com.tortebex.framework.persistence.database.DaoFactory;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** Start-up: the application, the splash, the first-run guide and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    static {
        AppDriver.server();
    }

    @Test
    public void applicationStartsBehindTheRefusedSignatureCheck() {
        // the placeholder art carries no certificate, so the check ends the process as a tampered build...
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // ...and the run goes on behind it: the rest of initSdks has run
        assertNotNull(MallApp.getAppContext());
        // No user row exists before any screen has run, so only the guide's request creates the
        // guest account.
        assertTrue(DaoFactory.getInstance(MallApp.getAppContext()).getBaseDAO().findAll(UserDO.class).isEmpty());
    }

    @Test
    public void splashOpensTheGuideOnFirstRunAndMainOnceItWasSeen() {
        // With no stored version the launch ends on the guide; follow gives each hop six seconds
        // of app time for the splash's pending work.
        assertTrue(AppDriver.follow(AppDriver.launch(), 6) instanceof GuideActivity);

        // Storing the current version marks the guide as seen, so a second launch within the same
        // test opens MainActivity.
        FileStoreProxy.putString("version", PackageUtil.getAppVersion(AppDriver.app()));
        assertTrue(AppDriver.follow(AppDriver.launch(), 6) instanceof MainActivity);
    }

    @Test
    public void guideCreatesTheGuestAccountOnTheServerAndOpensMain() {
        Activity guide = AppDriver.follow(AppDriver.launch(), 6);
        AppDriver.tap(guide, R.id.btn_go_right_now);

        // Three seconds per hop leave time for the guest-creation request to return before the
        // started activities are collected.
        Activity main = AppDriver.follow(guide, 3);
        assertTrue(main instanceof MainActivity);
        UserDO guest = DaoFactory.getInstance(MallApp.getAppContext()).getBaseDAO().findAll(UserDO.class).get(0);
        // The test expects exactly this shape for the first stored user: type 1 and a token from
        // the server.
        assertEquals(1, guest.getType());
        assertNotNull(guest.getToken());
        // The guide writes the version itself, so the next launch skips it.
        assertEquals(PackageUtil.getAppVersion(AppDriver.app()), FileStoreProxy.getString("version"));
    }

    @Test
    public void mainShowsTheTabThePositionNamesAndSwitchesOnTap() {
        // Position 1 asks MainActivity to open on the car tab instead of its default.
        Intent intent = new Intent(AppDriver.app(), MainActivity.class).putExtra(MainActivity.EXTRA_POSITION, 1);
        AppCompatActivity main = (AppCompatActivity) AppDriver.start(intent);
        assertTrue(visible(main) instanceof SelectCarFragment);

        AppDriver.tap(main, R.id.tv_main_tab_msg);
        assertTrue(visible(main) instanceof MsgFragment);
        AppDriver.tap(main, R.id.tv_main_tab_home);
        assertTrue(visible(main) instanceof HomeFragment);

    }

    /**
     * Returns the one unhidden fragment in fl_main_content, or null when none is shown; the check
     * inside fails the test when a second one is also unhidden, so the tabs have to hide each
     * other rather than stack.
     */
    private static Fragment visible(AppCompatActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // the tab fragments sit in the content frame; dialogs the screen shows over them don't count
            if (fragment.getId() == R.id.fl_main_content && !fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
