/*
 * Checks how StartPage's remote config refresh fills the promo and ad unit entries. Values come
 * from defaults when no server answers and from the StandInServer's JSON when it does. A second
 * refresh inside the fetch interval must leave the values unchanged. It also checks that system
 * bar insets become padding on the drawer menu. Statics are cleared before each test so each page
 * creates its config holder anew.
 */
package com.solmevel.crucigrama_autodefinido;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import config.AdUnitConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import promo.PromoDefaults;
import settings.RemoteConfigHolder;
import standin.StandInServer;
import util.AppInstance;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigRefreshTest {
    StandInServer server;

    @Before
    public void reset() {
        RemoteConfigHolder.instance = null;
        AppInstance.instance = null;
    }

    @After
    public void stop() {
        // Only tests that started a server stop it, which frees port 8787 for the next test.
        if (server != null) server.stop();
    }

    // Runs the refresh's background steps and then its completion on the main thread.
    static void settle() throws Exception {
        ExecutorService executor = (ExecutorService) RemoteConfigHolder.instance.remoteConfig.executor;
        // Each round waits until an empty task submitted to the executor has run, then runs what
        // is pending on the main looper. Four rounds cover steps that hand work back and forth
        // between the two.
        for (int i = 0; i < 4; i++) {
            executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withoutServerTheDefaultsApply() throws Exception {
        Robolectric.buildActivity(StartPage.class).setup();
        settle();
        // Entry 1 holds the ad unit settings and entry 0 the promo settings.
        AdUnitConfig ads = (AdUnitConfig) RemoteConfigHolder.instance.entries[1];
        assertEquals(240, ads.refreshSeconds);
        assertEquals("ca-app-pub-0000000000000000/1111111111", ads.interstitialId);
        assertEquals(1, ((PromoDefaults) RemoteConfigHolder.instance.entries[0]).enabled);
    }

    @Test
    public void serverValueAppliesAndIsNotRefetchedWithinInterval() throws Exception {
        server = StandInServer.start(8787);
        // Values are served as JSON strings, and "90" must still arrive as the int 90. The banner
        // id is not served, so it keeps its default.
        server.config = "{\"promo_title\":\"Uno\",\"ad_refresh_seconds\":\"90\"}";
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        settle();
        PromoDefaults promo = (PromoDefaults) RemoteConfigHolder.instance.entries[0];
        AdUnitConfig ads = (AdUnitConfig) RemoteConfigHolder.instance.entries[1];
        assertEquals("Uno", promo.title);
        assertEquals(90, ads.refreshSeconds);
        assertEquals("ca-app-pub-0000000000000000/0000000000", ads.bannerId);

        // The second refresh falls within the fetch interval, so the changed title is not fetched
        // and "Uno" stays.
        server.config = "{\"promo_title\":\"Dos\"}";
        page.setupCalls = 0;
        page.refreshRemoteConfig();
        settle();
        assertEquals("Uno", promo.title);
        // The stored minimum fetch interval is 21600 seconds, that is 6 hours.
        assertEquals(21600L, RemoteConfigHolder.instance.remoteConfig.fetchHandler.metadata.prefs
                .getLong("minimum_fetch_interval_in_seconds", 0));
    }

    @Test
    public void drawerMenuIsPaddedClearOfSystemBars() {
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        View menu = page.findViewById(R.id.left_menu_container);
        // Left 5, top 40 and bottom 60 must become the menu's padding on those sides.
        ViewCompat.dispatchApplyWindowInsets(menu, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 40, 7, 60)).build());
        assertEquals(5, menu.getPaddingLeft());
        assertEquals(40, menu.getPaddingTop());
        assertEquals(60, menu.getPaddingBottom());
    }
}
