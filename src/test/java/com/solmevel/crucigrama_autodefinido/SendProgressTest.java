/*
 * Drives the send-progress flow under Robolectric against a StandInServer on port 8787. start()
 * builds the start page and waits for its pager adapter. send() opens the menu entry, confirms the
 * dialog, launches ProgressPage from the captured intent and returns its status text. The tests
 * check a shown code against what the server stored and against the send history, and check that a
 * malformed reply and an unreachable server both show the same error string.
 */
package com.solmevel.crucigrama_autodefinido;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.solmevel.crucigrama_autodefinido.send_progress.ProgressPage;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import progress.SendHistory;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SendProgressTest {
    StandInServer server;

    /**
     * The server is stopped after each test so the next one can bind port 8787 again; a test that
     * stops it itself sets it to null so it is not stopped twice.
     */
    @After public void stop() { if (server != null) server.stop(); }

    /**
     * Polls up to 200 rounds. Each round sleeps 30 ms of real time so that server and network
     * threads can progress, then advances the paused main looper by 100 ms so posted callbacks
     * run. A timeout returns silently, so the caller's next assert is what reports it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static ActivityController<StartPage> start() throws InterruptedException {
        ActivityController<StartPage> controller = Robolectric.buildActivity(StartPage.class).setup();
        // setup() alone does not guarantee pagerAdapter is set, so this returns only once it is
        // non-null or waitFor has given up.
        waitFor(() -> controller.get().pagerAdapter != null);
        return controller;
    }

    /** Menu entry, confirm, then the send page's text. */
    static String send(StartPage page) throws InterruptedException {
        page.findViewById(R.id.menu_send_progress).performClick();
        // Idling runs the click's work so the confirmation dialog exists before its button is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MenuTest.dialogButton(page, "SendProgress", R.id.dialog_yes).performClick();
        // Robolectric only records the started activity, so ProgressPage is built by hand from
        // that recorded intent.
        Intent intent = shadowOf(page).getNextStartedActivity();
        ProgressPage sent = Robolectric.buildActivity(ProgressPage.class, intent).setup().get();
        // If code never becomes non-null, as may happen on an error, this spends all 200 rounds,
        // about 6 s of real sleep, before the text is read.
        waitFor(() -> sent.code != null);
        // A further 200 ms of looper time lets the status text settle after code is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ((TextView) sent.findViewById(R.id.progress_status)).getText().toString();
    }

    @Test public void sendShowsTheCodeTheStandInGave() throws Exception {
        server = StandInServer.start(8787);
        StartPage page = start().get();
        page.gameStateDatabase.save(0, "AB", 1);
        int sends = SendHistory.timestamps.size();
        String text = send(page);
        // Stripping every non-digit leaves just the code, so the next assert can rebuild the
        // expected text from progress_code.
        String code = text.replaceAll("\\D", "");
        assertEquals(page.getString(R.string.progress_code, code), text);
        assertTrue(server.uploads.get(code).contains("\"level\":0"));
        // SendHistory.timestamps is static and can hold entries from earlier tests, so the count
        // is taken before the send and must grow by exactly one.
        assertEquals(sends + 1, SendHistory.timestamps.size());
    }

    @Test public void badReplyAndUnreachableServerShowTheError() throws Exception {
        server = StandInServer.start(8787);
        // The /progress handler is swapped for one answering 12345x, digits followed by a letter,
        // which the page must reject as a bad reply.
        server.server.removeContext("/progress");
        server.server.createContext("/progress", ex -> StandInServer.reply(ex, "12345x"));
        StartPage page = start().get();
        String error = page.getString(R.string.progress_error);
        assertEquals(error, send(page));
        // With the server stopped the second send cannot connect; nulling the field keeps stop()
        // from stopping it again.
        server.stop();
        server = null;
        assertEquals(error, send(page));
    }
}
