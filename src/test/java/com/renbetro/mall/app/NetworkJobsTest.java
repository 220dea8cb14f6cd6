/*
 * Checks three request paths by starting MainActivity against the local server: the global config
 * reaching Constant and the home search hint, the config fragment's environment switch changing
 * the URL that API.CONFIG_VERSION builds, and a 401 reaching subscribers as a TokenInvalidEvent.
 * Each test starts MainActivity through AppDriver.start, which resets the app's statics for the
 * new application and settles one second. The static block sets the host system properties when
 * the class loads, and the environment test clears and then restores URL_HOST, so other tests in
 * the same JVM keep reaching the local server.
 */
package com.renbetro.mall.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renbetro.mall.AppDriver;
import com.renbetro.mall.R;
import com.renbetro.mall.main.Constant;
import com.renbetro.mall.main.activity.MainActivity;
import com.renbetro.mall.main.event.TokenInvalidEvent;
import com.tortebex.framework.biz.config.ConfigManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The global config, the session and the environment, through the app's requests. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    static {
        AppDriver.server();
    }

    /**
     * Holds the TokenInvalidEvent posts seen while this test instance is registered on the default
     * EventBus, which finds onEvent by its name and parameter type.
     */
    private final List<TokenInvalidEvent> invalid = new ArrayList<>();

    public void onEvent(TokenInvalidEvent event) {
        invalid.add(event);
    }

    /**
     * Each call builds and sets up a new MainActivity, so every call sends the screen's start-up
     * requests again.
     */
    private static Activity main() {
        return AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
    }

    @Test
    public void globalConfigIsFetchedCachedAndHandedToItsUsers() {
        main();
        // The extra two seconds let the config response come back before the static phone number
        // is read.
        AppDriver.settle(2);
        // the hotline of the server's config replaces the built-in number
        assertEquals("4000000000", Constant.servicePhone);
        // a screen made after that reads the cached config: the home search box hints the hot word
        Activity again = main();
        assertEquals("朗逸", ((TextView) again.findViewById(R.id.et_home_search)).getHint().toString());
    }

    @Test
    public void environmentSwitcherChangesTheServerTheApiCalls() {
        // The cast gives access to the support fragment manager that the dialog fragment needs.
        android.support.v7.app.AppCompatActivity main = (android.support.v7.app.AppCompatActivity) main();
        com.renbetro.mall.main.fragment.ConfigFragment switcher = new com.renbetro.mall.main.fragment.ConfigFragment();
        switcher.show(main.getSupportFragmentManager(), "config");
        AppDriver.settle(1);
        // clearProperty returns the local server's URL, which server() set, so local is not null
        // here; with it cleared, the URL below comes from the selected environment's own host.
        String local = System.clearProperty("URL_HOST");
        try {
            assertEquals("https://api.renbetro.invalid/mall/api/v0.1/configs/version", API.CONFIG_VERSION.getUrl());
            switcher.getView().findViewById(R.id.tv_config_pre).performClick();
            AppDriver.settle(1);
            assertEquals(ConfigManager.Environment.PRE_PRODUCT, ConfigManager.getInstance(main).getEnvironment());
            assertEquals("https://pre.api.renbetro.invalid/mall/api/v0.1/configs/version", API.CONFIG_VERSION.getUrl());
        } finally {
            // Restoring the property keeps later tests in this JVM pointed at the local server.
            System.setProperty("URL_HOST", local);
        }
    }

    @Test
    public void requestsCarryTheSessionAndA401EndsIt() {
        main();
        AppDriver.settle(2);
        // the guest's session works: opening main again raises no invalid token
        EventBus.getDefault().register(this);
        main();
        AppDriver.settle(2);
        assertTrue(invalid.isEmpty());

        // After this the server rejects the stored token, so the next start's requests get a 401.
        AppDriver.server().expireSessions();
        main();
        AppDriver.settle(2);
        assertTrue(!invalid.isEmpty());
        assertEquals(401, invalid.get(0).result.getStatusCode());
    }
}
