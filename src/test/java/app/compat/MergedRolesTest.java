package app.compat;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;
import androidx.recyclerview.widget.*;
import app.broadcast.ReceiverCompat;
import com.google.android.gms.tasks.*;
import measurement.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MergedRolesTest {
    final android.app.Application app = RuntimeEnvironment.getApplication();

    @Test
    public void libraryRoles() throws Exception {
        for (var t : asList(Tasks.forResult(1), Tasks.forException(new Exception()), Tasks.forCanceled())) {
            var w = new ObjectWrapper(9);
            t.addOnSuccessListener(Runnable::run, w).addOnFailureListener(Runnable::run, w).addOnCanceledListener(Runnable::run, w);
            assertEquals(0, ((java.util.concurrent.CountDownLatch) w.target).getCount());
        }
        int[] got = new int[1];
        var done = new TaskCompletionSource<Void>();
        new ObjectWrapper(0, new com.google.android.gms.common.internal.TelemetryData(7)).accept(new telemetry.TelemetryServiceClient(new Binder() {
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                in.setDataPosition(in.dataSize() - 8);
                got[0] = code * 100 + in.readInt() * 10 + in.readInt();
                return true;
            }
        }), done);
        assertTrue(got[0] == 117 && done.getTask().isSuccessful());
        var info = new ContentInfo.Builder(ClipData.newPlainText("l", "t"), 3).setFlags(1).build();
        assertEquals("ContentInfoCompat{" + info + "}", new ObjectWrapper(info).toString());
        assertEquals(asList(SettingStatus.GRANTED, SettingStatus.UNINITIALIZED), asList(ObjectWrapper.ofSymbol("1").target, ObjectWrapper.ofSymbol("10").target));
        var r = new androidx.profileinstaller.ProfileInstallReceiver();
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        new ObjectWrapper(0, r).onResult(7, null);
        assertEquals(7, r.getResultCode());
        var h = new MeasurementHost();
        h.state.referrer.set("ref");
        var s = new ObjectWrapper(0, new SessionManager(h));
        s.checkSessionTimeout(3600000L);
        s.checkSessionTimeout(3700000L);
        h.state.lastActivity.set(System.currentTimeMillis() - 3600000L);
        s.checkForeground();
        assertEquals(asList("_s", "_ssr", "_s", "_ssr"), h.recorder.eventNames);
        var pieces = new java.util.ArrayList<>();
        new ObjectWrapper(0, ",").iterateMatches(new split.TextSplitter(), "a,b,").forEachRemaining(pieces::add);
        assertEquals(asList("a", "b", ""), pieces);
    }

    @Test
    public void viewAndSystemRoles() throws Exception {
        var rv = new RecyclerView(app);
        rv.setPadding(0, 5, 0, 7);
        rv.layout(0, 0, 200, 200);
        rv.setLayoutManager(new LinearLayoutManager(app));
        var lp = new RecyclerView.LayoutParams(-1, 20);
        lp.topMargin = lp.bottomMargin = 2;
        var v = new View(app);
        rv.addView(v, lp);
        v.layout(0, 10, 200, 30);
        var b = new ObjectWrapper(0, rv.getLayoutManager());
        assertEquals(asList(v, 5, 193, 8, 32), asList(b.getChildAt(0), b.getChildCount(), b.getSpaceRemaining(), b.getTopDecorated(v), b.getDecoratedBottom(v)));
        new ObjectWrapper(0, rv).removeChildAt(0);
        assertNull(v.getParent());
        var sv = new androidx.core.widget.NestedScrollView(app);
        sv.addView(new View(app), -1, 5000);
        sv.layout(0, 0, 200, 200);
        sv.getChildAt(0).layout(0, 0, 200, 5000);
        var f = new ObjectWrapper(0, sv);
        assertTrue(f.getVerticalScrollFactor() == -64f && !f.fling(0f) && f.fling(3000f));
        SystemClock.sleep(100);
        sv.computeScroll();
        int y = sv.getScrollY();
        f.abortFling();
        SystemClock.sleep(100);
        sv.computeScroll();
        assertTrue(y > 0 && sv.getScrollY() == y);
        var net = ObjectWrapper.getConnectivity(app);
        assertTrue(net.isNetworkAvailable());
        shadowOf((android.net.ConnectivityManager) net.target).setActiveNetworkInfo(null);
        assertFalse(net.isNetworkAvailable());
        assertTrue(new app.util.TaskCallable(0, null).call() instanceof androidx.webkit.JavaScriptReplyProxy);
        var rec = new BroadcastReceiver() { public void onReceive(Context c, Intent i) {} };
        var own = app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        var x = new IntentFilter("x");
        assertThrows(RuntimeException.class, () -> ReceiverCompat.registerReceiver(app, rec, x, null, null, 4));
        shadowOf(app).grantPermissions(own);
        var regs = new java.util.ArrayList<>();
        for (int fl = 3; fl < 6; fl++) ReceiverCompat.registerReceiver(app, rec, x, fl == 4 ? "p" : null, null, fl);
        for (var w : shadowOf(app).getRegisteredReceivers()) if (w.broadcastReceiver == rec) regs.addAll(asList(w.flags, w.broadcastPermission));
        assertEquals(asList(1, null, 0, "p", 0, own), regs);
        assertEquals("x.S", ReceiverCompat.startForegroundService(app, new Intent().setClassName(app, "x.S")).getClassName());
    }
}
