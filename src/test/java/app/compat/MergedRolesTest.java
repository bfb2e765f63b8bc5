/*
 * Checks that ObjectWrapper, built around different targets, acts in each role exercised here.
 * Those roles are task listener, telemetry sender, broadcast result sink, session checker, layout
 * helper, child remover, fling controller and connectivity probe. Each part builds the real
 * library or framework object under Robolectric, wraps it and calls the wrapper. It then asserts
 * on the wrapped object's own state, so a wrapper call that does not reach its target fails the
 * test. ReceiverCompat registration is checked the same way, through the shadow application's
 * receiver list.
 */
package app.compat;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.broadcast.ReceiverCompat;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import measurement.MeasurementHost;
import measurement.SessionManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import telemetry.TelemetryServiceClient;

@RunWith(RobolectricTestRunner.class)
public class MergedRolesTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void libraryRoles() throws Exception {
        // The three finished tasks cover success, failure and cancellation. With the direct
        // executor Runnable::run, a matching listener runs at once on this thread, so the latch
        // can be read right after registering.
        for (Task<?> t : asList(Tasks.forResult(1), Tasks.forException(new Exception()), Tasks.forCanceled())) {
            ObjectWrapper w = new ObjectWrapper(9);
            t.addOnSuccessListener(Runnable::run, w).addOnFailureListener(Runnable::run, w).addOnCanceledListener(Runnable::run, w);
            // Whatever outcome the task has, the wrapper built with 9 holds a CountDownLatch as
            // target, and that latch must have reached zero.
            assertEquals(0, ((CountDownLatch) w.target).getCount());
        }
        int[] got = new int[1];
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        new ObjectWrapper(0, new TelemetryData(7)).accept(new TelemetryServiceClient(new Binder() {
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                // Skips to the last 8 bytes, the two trailing 4-byte ints of the request, whatever
                // header comes before them.
                in.setDataPosition(in.dataSize() - 8);
                // Packs the transaction code and both ints into one number, so one comparison
                // checks all three. It identifies them uniquely only while each int is a single
                // digit.
                got[0] = code * 100 + in.readInt() * 10 + in.readInt();
                return true;
            }
        }), done);
        // The task passed in must also complete successfully after the send.
        assertTrue(got[0] == 117 && done.getTask().isSuccessful());
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        // A receiver holds result codes only while it has a pending result, so one is attached by
        // hand outside any real broadcast.
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        // The wrapper must pass 7 to the receiver as its result code.
        new ObjectWrapper(0, r).onResult(7, null);
        assertEquals(7, r.getResultCode());
        MeasurementHost h = new MeasurementHost();
        h.state.referrer.set("ref");
        ObjectWrapper s = new ObjectWrapper(0, new SessionManager(h));
        // Two timeout checks 100000 ms apart, then a foreground check after an hour of inactivity,
        // must together log exactly two "_s"/"_ssr" pairs in that order.
        s.checkSessionTimeout(3600000L);
        s.checkSessionTimeout(3700000L);
        // Sets the last activity to one hour before now, for the foreground check.
        h.state.lastActivity.set(System.currentTimeMillis() - 3600000L);
        s.checkForeground();
        assertEquals(asList("_s", "_ssr", "_s", "_ssr"), h.recorder.eventNames);
    }

    @Test
    public void viewAndSystemRoles() throws Exception {
        RecyclerView rv = new RecyclerView(app);
        rv.setPadding(0, 5, 9, 7);
        // Laid out at 200 by 200 before the layout manager is set, so the sizes the wrapper reads
        // are already known.
        rv.layout(0, 0, 200, 200);
        rv.setLayoutManager(new LinearLayoutManager(app));
        View v = new View(app);
        rv.addView(v);
        ObjectWrapper b = new ObjectWrapper(0, rv.getLayoutManager());
        // The wrapper counts the one added child. 191 matches the width 200 minus horizontal
        // padding 0 and 9; the height minus vertical padding would be 200 - 5 - 7 = 188.
        assertEquals(asList(1, 191), asList(b.getChildCount(), b.getSpaceRemaining()));
        // Removing through a wrapper around the RecyclerView itself must detach the view.
        new ObjectWrapper(0, rv).removeChildAt(0);
        assertNull(v.getParent());
        NestedScrollView sv = new NestedScrollView(app);
        sv.addView(new View(app), -1, 5000);
        sv.layout(0, 0, 200, 200);
        // A 5000-pixel child in a 200-pixel viewport leaves 4800 pixels to scroll, so a fling has
        // room to move.
        sv.getChildAt(0).layout(0, 0, 200, 5000);
        ObjectWrapper f = new ObjectWrapper(0, sv);
        // Zero velocity starts no fling; 3000 does.
        assertTrue(!f.fling(0f) && f.fling(3000f));
        // Sleeping advances Robolectric's clock, and computeScroll then moves the scroll position
        // by the part of the fling that has elapsed.
        SystemClock.sleep(100);
        sv.computeScroll();
        int y = sv.getScrollY();
        // After the abort, another 100 ms and a computeScroll must leave the position where it
        // stopped.
        f.abortFling();
        SystemClock.sleep(100);
        sv.computeScroll();
        assertTrue(y > 0 && sv.getScrollY() == y);
        ObjectWrapper net = ObjectWrapper.getConnectivity(app);
        // Robolectric reports a connected active network by default. Clearing the active network
        // info must make the same wrapper report none.
        assertTrue(net.isNetworkAvailable());
        shadowOf((ConnectivityManager) net.target).setActiveNetworkInfo(null);
        assertFalse(net.isNetworkAvailable());
        BroadcastReceiver rec = new BroadcastReceiver() { public void onReceive(Context c, Intent i) {} };
        String own = app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        IntentFilter x = new IntentFilter("x");
        // Before the app holds its own ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", registering
        // with flag 4 must throw.
        assertThrows(RuntimeException.class, () -> ReceiverCompat.registerReceiver(app, rec, x, null, null, 4));
        shadowOf(app).grantPermissions(own);
        List<Object> regs = new ArrayList<>();
        // Registers the same receiver with flags 3, 4 and 5, passing the permission "p" only with
        // flag 4.
        for (int fl = 3; fl < 6; fl++) ReceiverCompat.registerReceiver(app, rec, x, fl == 4 ? "p" : null, null, fl);
        // Keeps only this receiver's entries, two values each: the flags it was stored with and
        // its permission.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) if (w.broadcastReceiver == rec) regs.addAll(asList(w.flags, w.broadcastPermission));
        // Flag 3 stores flags 1 and no permission. Flag 4 stores 0 and the given "p". Flag 5
        // stores 0 and the app's own permission.
        assertEquals(asList(1, null, 0, "p", 0, own), regs);
    }
}
