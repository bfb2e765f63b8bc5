/*
 * Wraps one untyped target and exposes many unrelated callbacks and helpers over it; each method
 * casts target to the type it needs, such as a ContentInfo, a RecyclerView or its layout manager,
 * a NestedScrollView, a CountDownLatch, a ProgressPage, a SessionManager, a ConnectivityManager or
 * a DataBuilder. The kind set by each constructor records the role, but only toString reads it. A
 * method whose cast does not fit the target throws ClassCastException, so each instance must be
 * used only through the methods of its role.
 */
package app.compat;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewConfigurationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevel.crucigrama_autodefinido.ScanwordPage;
import com.solmevel.crucigrama_autodefinido.send_progress.ProgressPage;
import com.google.android.gms.common.internal.TelemetryData;

import measurement.EventRecorder;
import measurement.MeasurementHost;
import measurement.PersistedState;
import measurement.SessionManager;
import measurement.SettingStatus;
import measurement.StatusCodes;

import asset.AssetStream;

import split.SplitIterator;
import split.SplitStrategy;
import split.TextSplitter;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import viewcompat.ContentInfoSource;
import viewcompat.FlingTarget;

import common.HostCallback;
import common.ViewCallback;

import recycler.BoundsCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import api.ClientCall;
import binder.ParcelHelper;
import com.google.android.gms.common.util.Clock;
import engine.EngineProvider;
import engine.EngineWrapper;
import profile.InstallReporter;
import progress.SendHistory;
import reader.AssetReader;
import stats.GameStats;
import support.DataBuilder;
import telemetry.TelemetryServiceClient;
import telemetry.TelemetryServiceProxy;
import timing.TimeUtil;
import words.WordTable;

public final class ObjectWrapper implements Callback, ViewCallback, SplitStrategy, OnSuccessListener, OnFailureListener, OnCanceledListener, ContentInfoSource, InstallReporter, HostCallback, BoundsCallback, FlingTarget, ClientCall, EngineWrapper {
    public final int kind;
    /**
     * Holds the wrapped object; its runtime type depends on the role, and the static factories
     * assign it after construction.
     */
    public Object target;
    public static volatile ObjectWrapper sharedInstance;
    public static ObjectWrapper fallbackInstance;
    public static ObjectWrapper connectivityInstance;
    public static ObjectWrapper windowInstance;
    @Override
    public ClipData getClip2(){
        return ((ContentInfo) target).getClip();
    }
    /**
     * Sends the wrapped TelemetryData as binder transaction code 1 with the one-way flag: the
     * parcel holds the interface token, then 1 followed by the data, or 0 when target is null. The
     * parcel is recycled in finally even when transact throws, and the completion gets its null
     * result only after transact returns.
     */
    @Override
    public void accept(Object a1,Object a2) {
        try {
            TelemetryServiceClient client = (TelemetryServiceClient) a1;
            TaskCompletionSource completion = (TaskCompletionSource) a2;
            TelemetryServiceProxy service = (TelemetryServiceProxy) client.getService();
            TelemetryData telemetryData = (TelemetryData) target;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(service.descriptor);
            int i = ParcelHelper.marker;
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                service.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            completion.setResult(null);
        } catch (Throwable th) {
            // Any failure, such as a RemoteException from transact, is rethrown unwrapped and
            // leaves the completion unset.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public int getFlags2(){
        return ((ContentInfo) target).getFlags();
    }
    /**
     * Width minus right padding, e.g. width 1080 with padding 24 gives 1056.
     */
    @Override
    public int getSpaceRemaining(){
        RecyclerView.LayoutManager layoutHost = (RecyclerView.LayoutManager) target;
        return layoutHost.getWidth()-layoutHost.getPaddingRight();
    }

    /**
     * Top edge widened by the item decoration and top margin, e.g. top 100, decoration 8 and
     * margin 4 give 88.
     */
    @Override
    public int getTopDecorated(View view) {
        return view.getTop()-((RecyclerView.LayoutManager) target).getTopDecorationHeight(view)- ((RecyclerView.LayoutParams) view.getLayoutParams()).topMargin;
    }
    /**
     * A zero velocity returns false and leaves any running fling alone; otherwise abortFling runs
     * first and the velocity is truncated to int before the new fling.
     */
    @Override
    public boolean fling(float f) {
        if (f == 0.0f) {
            return false;
        }
        abortFling();
        ((NestedScrollView) target).fling((int) f);
        return true;
    }
    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Success, failure and cancellation all count down the same latch, so a thread awaiting it
     * wakes however the task ends; the kind 9 constructor creates that latch with a count of one.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }
    @Override
    public Object createInstance(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineProvider) target).create(str, null);
    }
    /**
     * Logs the profile install result by name, then sets the raw code as the receiver's result
     * code; a code with no case, such as 9, logs an empty message.
     */
    @Override
    public void onResult(int i ,Object o) {
        String str = "";
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // For codes 6 to 8, o is cast to Throwable, so it must be a Throwable or null.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) o);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) target).setResultCode(i);
    }
    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) target).getChildAt(i);
    }

    @Override
    public int getChildCount() {
        return ((RecyclerView.LayoutManager) target).getChildCount();
    }
    @Override
    public Iterator iterateMatches(TextSplitter splitter, CharSequence charSequence) {
        return new SplitIterator(this,splitter,charSequence);
    }
    @Override
    public int getSource2(){
        return ((ContentInfo) target).getSource();
    }

    /**
     * Bottom edge widened the same way, e.g. bottom 400, decoration 8 and margin 4 give 412.
     */
    @Override
    public int getDecoratedBottom(View view) {
        return view.getBottom() + ((RecyclerView.LayoutManager) target).getBottomDecorationHeight(view) + ((RecyclerView.LayoutParams) view.getLayoutParams()).bottomMargin;
    }

    /**
     * Any IOException from the call sets the page code to ERR.
     */
    @Override
    public void onFailure(Call call, IOException httpGeneratorHandler) {
        ((ProgressPage) target).code="ERR";
    }

    /**
     * Stores the body text as the page code only when the response succeeds, has a body and the
     * text is six characters that Character.isDigit accepts, e.g. 042917; anything else, such as
     * 42917 or 04291a, stores ERR. Only a stored code appends the current time to
     * SendHistory.timestamps.
     */
    @Override
    public void onResponse(Call call, Response svGeneratorRes) throws IOException {
        if (svGeneratorRes.isSuccessful()){
            ResponseBody not_null = svGeneratorRes.body();
            if (not_null!=null){
                // string() reads the whole body and closes it; an IOException here propagates out
                // without setting ERR.
                String tmp = not_null.string();
                ProgressPage progressPage = (ProgressPage) target;
                boolean fine = true;
                // a valid reply is exactly six digits
                if (tmp==null || tmp.length()!=6){
                    progressPage.code="ERR";
                }else{
                    for (int i =0; i<6;i++){
                        if (!Character.isDigit(tmp.charAt(i))){
                            progressPage.code="ERR";
                            fine = false;
                            break;
                        }
                    }
                    if (fine){
                        progressPage.code=tmp;
                        SendHistory.timestamps.add(Long.valueOf(TimeUtil.now()));
                    }
                }
            }else{
                ((ProgressPage) target).code="ERR";
            }
        }else{
            ((ProgressPage) target).code="ERR";
        }
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }
    /**
     * Negates the scaled vertical scroll factor for the scroll view's context, e.g. 64 becomes
     * -64.
     */
    @Override
    public float getVerticalScrollFactor() {
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(((NestedScrollView)target).getContext()), ((NestedScrollView)target).getContext());
    }

    @Override
    public void onFailure(Exception error) {
        ((CountDownLatch) target).countDown();
    }
    @Override
    public void abortFling() {
        ((NestedScrollView)target).fling(0);
    }
    @Override
    public String toString() {
        switch (kind){
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * A missing ConnectivityManager counts as online, while no active network or no capabilities
     * count as offline. Otherwise only the transport type decides, not whether the network has
     * validated internet access.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm=(ConnectivityManager) target;
        if (cm == null) return true;
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) return false;
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) return false;

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
    }

    /**
     * Joins two bytes into an unsigned little-endian 16-bit value; XOR equals OR here because the
     * shifted bits do not overlap, e.g. 0x34 and 0x12 give 0x1234.
     */
    public static int readShort(byte a, byte b) {
        return (a&0xFF)^((b&0xFF)<<8);
    }
    /**
     * Parses a dictionary from the asset stream into a WordTable plus index arrays on the
     * DataBuilder target. A 14-byte header gives little-endian sizes, then sections follow in a
     * fixed order: symbol strings, entry headers, entry payload, index records, so the reads must
     * keep this order to stay aligned with the stream.
     */
    public void loadDictionary(Context context, AssetStream inputStream) throws IOException {
        byte[] buf = new byte[14];
        AssetReader.read(context, inputStream, buf, 14);
        // 24-bit size from bytes 0 to 2, e.g. 0x10, 0x27, 0x00 give 10000.
        int totalSize = (buf[0]&0xFF)^((buf[1]&0xFF)<<8)^((buf[2]&0xFF)<<16);
        int alphaSize = readShort(buf[3], buf[4]);
        int densitySize = readShort(buf[5], buf[6]);
        int trigramsSize = readShort(buf[7], buf[8]);
        // readShort(0, buf[11]) is buf[11] shifted by 8, and the further shift by 8 puts it in
        // bits 16 to 23, so this is also 24-bit, e.g. bytes 0x00, 0x00, 0x01 give 65536.
        int alphaIdxSize = readShort(buf[9], buf[10])^(readShort((byte) 0x0, buf[11])<<8);
        int trigramsIdxSize = readShort(buf[12], buf[13]);
        if (totalSize==0) return;
        WordTable table = new WordTable();
        table.builder = new StringBuilder(70);
        table.symbols = new String[256];
        // Every section below is read into this one array, so each section length must fit in
        // totalSize.
        table.data = new byte[totalSize];
        table.dataSize=densitySize;
        AssetReader.read(context, inputStream, (byte[]) table.data, alphaSize);
        // the first 256 bytes hold the lengths of the 256 strings that follow
        int acc = 256;
        // Strings are packed back to back after the 256 length bytes, e.g. lengths 3 and 5 place
        // string 0 at bytes 256 to 258 and string 1 at 259 to 263.
        for (int i = 0; i< 256;i++){
            byte s = ((byte[]) table.data)[i];
            int size = s&0xFF;
            ((String[]) table.symbols)[i] = new String(((byte[]) table.data),acc,size,"UTF-8");
            acc+=size;
        }
        AssetReader.read(context, inputStream, (byte[]) table.data, table.dataSize);
        // trigramsSize must be at least the number of entries the loop below finds; offsets has
        // one extra slot for the end sentinel.
        table.offsets=new int[trigramsSize+1];
        table.lengths=new byte[trigramsSize];
        table.extras=new byte[trigramsSize];
        acc = 0;
        int pit_acc = 0;
        int offset = 0;
        // each entry is two bytes, plus an optional third one when its high bit is clear
        while(acc<table.dataSize){
            byte[] data = (byte[]) table.data;
            // Bits 0 to 6 of the first byte are the entry length, and the second byte is added as
            // a signed extra, e.g. 0x85, 0x02 gives length 5 and advances the payload offset by 7.
            int size = data[acc]&0x7F;
            ((byte[]) table.lengths)[pit_acc] = (byte) size;
            ((int[]) table.offsets)[pit_acc] = offset;
            ((byte[]) table.extras)[pit_acc] = data[acc+1];
            offset+=size+data[acc+1];
            byte extra;
            // A third byte with its high bit clear adds to this entry's span; with the high bit
            // set, or past the table end, it is left as the next entry's first byte.
            if (acc+2<table.dataSize && ((extra = data[acc+2])&0x80)==0){
                acc+=3;
                offset+=extra;
            }else{
                acc+=2;
            }
            pit_acc++;
        }
        ((int[]) table.offsets)[pit_acc] = offset;
        AssetReader.read(context, inputStream, (byte[]) table.data, offset);
        DataBuilder holder = (DataBuilder) target;
        holder.first = table;
        holder.second = new byte[alphaIdxSize];
        holder.third = new int[trigramsIdxSize+1];
        AssetReader.read(context, inputStream, (byte[]) holder.second, alphaIdxSize);
        acc = 0;
        pit_acc = 0;
        // Each index record's low six bits give n, and the record takes 2n + 10 + ceil(n/2) bytes,
        // e.g. n = 5 takes 23; third records each record's start.
        while (acc<alphaIdxSize){
            byte s = ((byte[]) holder.second)[acc];
            int size = s&0x3F;
            ((int[]) holder.third)[pit_acc] = acc;
            acc+=(size*2)+(10)+((size+1)>>1);
            pit_acc++;
        }
        ((int[]) holder.third)[trigramsIdxSize] = alphaIdxSize;
    }
    /**
     * Runs detach handling and clears the child's animation before removeViewAt; when no child
     * exists at i, only removeViewAt runs.
     */
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }
    /**
     * T is inferred as an unchecked type at the call site and the cast is erased, so th is thrown
     * unchanged, checked or not; the RuntimeException return only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
    public ObjectWrapper(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }
    /**
     * Creates its own target: kind 9 gets a CountDownLatch of one, kind 20 a new DataBuilder, and
     * any other kind an empty HashSet.
     */
    public ObjectWrapper(int kind){
        super();
        this.kind = kind;
        switch (kind){
            case 9:
                target=new CountDownLatch(1);
                break;
            case 20:
                this.target = new DataBuilder(29, false);
                break;
            default:
                target=new HashSet<>();
        }
    }
    /**
     * Always kind 16, wrapping an OkHttp connection pool that keeps at most capacity idle
     * connections, each for windowMillis.
     */
    public ObjectWrapper(int capacity,long windowMillis){
        super();
        this.kind=16;
        RealConnectionPool pool = new RealConnectionPool(TaskRunner.INSTANCE, capacity, windowMillis, TimeUnit.MILLISECONDS);
        this.target=pool;
    }
    public ObjectWrapper(int kind,boolean nothing){
        super();
        this.kind = kind;
    }
    public ObjectWrapper(ContentInfo contentInfo){
        super();
        kind = 10;
        contentInfo.getClass();
        target = (ContentInfo) contentInfo;
    }

    /**
     * If the state is expired at the current wall-clock time, sets the new-session flag, and
     * starts the session at once only when this process's importance is 100, the foreground level;
     * otherwise the flag waits for a later checkSessionTimeout.
     */
    public void checkForeground() {
        SessionManager manager = (SessionManager) target;
        manager.checkOnWorker();
        MeasurementHost host = (MeasurementHost) manager.host;
        PersistedState state = host.state;
        MeasurementHost.requireState(state);
        Clock timer = host.clock;
        timer.getClass();
        if (state.isExpired(System.currentTimeMillis())) {
            MeasurementHost.requireState(host.state);
            host.state.newSessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                MeasurementHost.requireLog(host.log);
                host.log.verbose.log("Detected application was in foreground");
                timer.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }
    /**
     * Judges expiry against lastLoadTime instead of the clock; expiry sets the flag and resets
     * session data. lastLoadTime is then saved as last activity, and a session starts if the flag
     * is set, by this call or an earlier one.
     */
    public void checkSessionTimeout(long lastLoadTime) {
        SessionManager manager = (SessionManager) target;
        manager.checkOnWorker();
        manager.checkReady();
        MeasurementHost host = (MeasurementHost) manager.host;
        PersistedState state = host.state;
        MeasurementHost.requireState(state);
        if (state.isExpired(lastLoadTime)) {
            MeasurementHost.requireState(state);
            state.newSessionFlag.set(true);
            host.sessionData().reset();
        }
        MeasurementHost.requireState(state);
        state.lastActivity.set(lastLoadTime);
        if (state.newSessionFlag.get()) {
            startSession(lastLoadTime);
        }
    }
    /**
     * Does nothing when the host is disabled, leaving the flag set. Otherwise it saves the time as
     * last activity, takes whole seconds as the session id, e.g. 5250 ms gives 5, records it as
     * the _sid property, clears the flag and logs _s; a stored referrer also logs _ssr under _ffr.
     * elapsedRealtime is only logged.
     */
    public void startSession(long paramLong)
    {
        SessionManager manager = (SessionManager) target;
        manager.checkOnWorker();
        MeasurementHost host = (MeasurementHost) manager.host;
        if (!host.isEnabled()) {
            return;
        }
        PersistedState state = host.state;
        MeasurementHost.requireState(state);
        state.lastActivity.set(paramLong);
        host.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementHost.requireLog(host.log);
        host.log.verbose.logValue(elapsedRealtime, "Session started, time");
        long sessionId = paramLong / 1000L;
        Long paramObject = sessionId;
        EventRecorder analytics = host.recorder;
        MeasurementHost.requireRecorder(analytics);
        analytics.setProperty(paramLong, paramObject, "auto", "_sid");
        MeasurementHost.requireState(state);
        state.sessionId.set(sessionId);
        state.newSessionFlag.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        MeasurementHost.requireRecorder(analytics);
        analytics.logEvent("auto", "_s", bundle, paramLong);
        String str = state.referrer.get();
        if (!TextUtils.isEmpty(str))
        {
            Bundle localBundle = new Bundle();
            localBundle.putString("_ffr", str);
            MeasurementHost.requireRecorder(analytics);
            analytics.logEvent("auto", "_ssr", localBundle, paramLong);
        }
    }
    /**
     * Builds the kind 8 wrapper once and reuses it for any later Context; a missing service leaves
     * target null, which isNetworkAvailable treats as online.
     */
    public static ObjectWrapper getConnectivity(Context context){
        if (connectivityInstance==null){
            ObjectWrapper wrapper = new ObjectWrapper(8,false);
            wrapper.target = null;
            Object systemService = context.getSystemService("connectivity");
            if (systemService!=null){
                wrapper.target = (ConnectivityManager) systemService;
            }
            connectivityInstance = wrapper;
        }
        return connectivityInstance;
    }
    public static ObjectWrapper getCompatHelper(Context context){
        if (windowInstance==null){
            ObjectWrapper wrapper = new ObjectWrapper(19,false);
            wrapper.target = null;
            wrapper.target = GameStats.get(context);
            windowInstance = wrapper;
        }
        return windowInstance;
    }
    /**
     * Only a one-character symbol is looked up in StatusCodes; null, empty or longer input keeps
     * UNINITIALIZED.
     */
    public static ObjectWrapper ofSymbol(String symbol){
        SettingStatus status = SettingStatus.UNINITIALIZED;
        if (!TextUtils.isEmpty(symbol) && symbol.length()<=1){
            status = StatusCodes.fromCode(symbol.charAt(0));
        }
        return new ObjectWrapper(4,status);
    }
    public ObjectWrapper(final ScanwordPage context){
        this.kind=2;
        this.target=(AudioManager) context.getSystemService("audio");
    }
}
