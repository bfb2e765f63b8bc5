/*
 * Checks services the start page runs besides its level list. These are the rate prompt, driven by
 * the rate_session preferences; a server message loaded from StandInServer's /message with a count
 * of tries; and the install referrer, resolved into AppSettings.userSource. RateSession,
 * MessageState and PageTimes hold static state, so reset() clears the two singletons and sets
 * PageTimes.last to now before each test. stop() frees port 8787 afterwards.
 */
package com.solmevel.crucigrama_autodefinido;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import timing.PageTimes;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import messages.MessageState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import rating.RateSession;
import settings.AppSettings;
import standin.StandInServer;
import util.Utils;

@RunWith(RobolectricTestRunner.class)
public class StartPageServicesTest {
    Context app = RuntimeEnvironment.getApplication();
    StandInServer server;

    @Before public void reset() { RateSession.instance = null; MessageState.instance = null; PageTimes.last = Utils.currentTime(); }
    @After public void stop() { if (server != null) server.stop(); }

    @Test public void promptComesFromTheFifthVisitShowsWhenDueAndBackClosesIt() throws Exception {
        // Seeds four earlier visits and a due time 1 ms in the past, so this launch is the fifth
        // visit with the prompt already due.
        app.getSharedPreferences("rate_session", 0).edit().putInt("visits", 4).putLong("next", Utils.currentTime() - 1).apply();
        ActivityController<StartPage> c = SendProgressTest.start();
        StartPage page = c.get();
        assertEquals(1, app.getSharedPreferences("rate_session", 0).getInt("prompt", 0));
        // The first launch only counts the prompt; the view appears on the following resume, and a
        // back press removes it again.
        assertNull(page.findViewById(R.id.rate_prompt));
        c.pause().resume();
        assertNotNull(page.findViewById(R.id.rate_prompt));
        page.getOnBackPressedDispatcher().onBackPressed();
        assertNull(page.findViewById(R.id.rate_prompt));
    }

    @Test public void messageLoadsWhenTheModeIsSetAndAnErrorReplyShowsNone() throws Exception {
        server = StandInServer.start(8787);
        server.server.removeContext("/message");
        CountDownLatch failed = new CountDownLatch(1);
        server.server.createContext("/message", ex -> {
            // The first request gets 503 and every later one 200. The length 4 declared for each
            // body is the byte count of Hola. The latch is counted down only after the exchange is
            // closed.
            ex.sendResponseHeaders(failed.getCount() > 0 ? 503 : 200, 4);
            ex.getResponseBody().write("Hola".getBytes());
            ex.close();
            failed.countDown();
        });
        MessageState state = new MessageState();
        state.mode = 1;
        // Mode 1 with five pings and five tries, installed as the singleton so the page uses this
        // object and the test can read its counters afterwards.
        state.pingsLeft = state.triesLeft = 5;
        MessageState.instance = state;
        Robolectric.buildActivity(StartPage.class).setup();
        // The first launch's request meets the 503; this waits up to 10 s of real time for it to
        // be answered.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
        // lastLoadTime is zeroed before the second launch so that launch loads the message again
        // and reaches the 200 reply.
        state.lastLoadTime = 0;
        Robolectric.buildActivity(StartPage.class).setup();
        SendProgressTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Only one dialog was shown across both launches, so the 503 reply displayed nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Hola", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Two requests were made, and tries went from 5 to 3.
        assertEquals(3, state.triesLeft);
    }

    @Test public void referrerWithNoServiceSettlesTheSourceAsUnknown() {
        Robolectric.buildActivity(StartPage.class).setup();
        // With no referrer service to bind, the source is still settled, to 4.
        assertEquals(4, AppSettings.get(app).userSource);
    }

    @Test public void referrerReadFromABoundService() {
        // Makes the Play Store referrer bind resolvable. It installs the vending package,
        // registers a ResolveInfo for the bind intent, and gives Robolectric a binder to hand back
        // when that intent is bound.
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        ComponentName name = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        intent.setComponent(name);
        PackageInfo vending = new PackageInfo();
        vending.packageName = name.getPackageName();
        vending.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(vending);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = name.getPackageName();
        info.serviceInfo.name = name.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, name,
                new IGetInstallReferrerService.Stub() {
                    @Override public Bundle c(Bundle request) {
                        Bundle reply = new Bundle();
                        reply.putString("install_referrer", "utm_source=promo&utm_medium=cpc");
                        return reply;
                    }
                });
        Robolectric.buildActivity(StartPage.class).setup();
        // Idling runs the service connection and referrer read that were posted to the main looper
        // during setup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, AppSettings.get(app).userSource);
        // The source must also be persisted as USER_SRC in app_settings, not only held in memory.
        assertEquals(2, app.getSharedPreferences("app_settings", 0).getInt("USER_SRC", 0));
    }
}
