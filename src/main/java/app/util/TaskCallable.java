/*
 * Runs one deferred action, chosen by kind, on target. Kind 0 wraps a JS reply proxy, kinds 1 to 9
 * call a single method on target cast to its type, and kind 10 returns the config's last fetch
 * time. Any other kind loads the cached config JSON from app-private file storage.
 */
package app.util;

import ads_mobile_sdk.e53;
import ads_mobile_sdk.gk;
import ads_mobile_sdk.in2;
import ads_mobile_sdk.k43;
import ads_mobile_sdk.lk0;
import ads_mobile_sdk.mf3;
import ads_mobile_sdk.sq0;
import ads_mobile_sdk.th;
import ads_mobile_sdk.vg;
import ads_mobile_sdk.wk0;

import configinternal.ConfigCacheClient;
import configinternal.ConfigContainer;
import configinternal.ConfigMetadataClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * The default branch returns null when the file is missing or its text is not valid JSON. Any
     * other failure while reading closes the stream and is rethrown.
     */
    @Override
    public Object call() throws IOException {
        byte[] buffer;
        String str;

        switch (kind) {
            case 0:
                return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) target);
            case 1:
                return ((e53) target).e();
            case 2:
                return ((in2) target).b();
            case 3:
                return ((k43) target).d();
            case 4:
                return ((lk0) target).c();
            case 5:
                return ((mf3) target).b();
            case 6:
                return ((sq0) target).c();
            case 7:
                return ((vg) target).b();
            case 8:
                return (gk) ((th) target).get();
            case 9:
                return ((wk0) target).b();
            case 10:
                return ((ConfigMetadataClient) target).getLastFetchTime();
            default:
                // reads the stored JSON file; a missing or malformed file yields null
                ConfigCacheClient jsonFileStore = (ConfigCacheClient) target;
                ConfigContainer result = null;
                // Reads are synchronized on the store object, so they cannot interleave with other
                // code that locks the same instance.
                synchronized (jsonFileStore) {
                    FileInputStream fileInputStream;
                    try {
                        fileInputStream = jsonFileStore.context.openFileInput(jsonFileStore.fileName);
                    } catch (FileNotFoundException e) {
                        return result;
                    }
                    try {
                        // The buffer is sized from available() and filled by a single read call,
                        // then decoded as UTF-8.
                        int available = fileInputStream.available();
                        buffer = new byte[available];
                        fileInputStream.read(buffer, 0, available);
                        str = new String(buffer, "UTF-8");
                        // copyOf builds the container from the parsed JSONObject; result stays
                        // null if parsing throws.
                        result = ConfigContainer.copyOf(new JSONObject(str));
                    } catch (FileNotFoundException | JSONException e2) {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        return result;
                    } catch (Throwable th) {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        throw th;
                    }
                    fileInputStream.close();
                }
                return result;
        }
    }
}
