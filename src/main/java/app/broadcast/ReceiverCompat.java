package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.PermissionChecker;

public abstract class ReceiverCompat {

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        int actualFlags;
        String notExportedPermission;
        // flag 4 without a permission: guard the receiver with the app's own signature permission
        if ((flags & 4) == 0 || (permission != null)) {
            // only bit 1 of flags reaches the platform call; bit 4 is handled here and is never
            // forwarded
            actualFlags = flags & 1;
            return context.registerReceiver(receiver, filter, permission, scheduler, actualFlags);
        }
        notExportedPermission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // any nonzero result from the permission check stops registration with a RuntimeException instead of
        // registering the receiver unguarded
        if (PermissionChecker.checkSelfPermission(context, notExportedPermission) != 0) {
            throw new RuntimeException("Permission " + notExportedPermission + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        // this overload takes no flags, so bit 1 is dropped on this path
        return context.registerReceiver(receiver, filter, notExportedPermission, scheduler);
    }

    public static ComponentName startForegroundService(Context context, Intent serviceIntent) {
        return context.startForegroundService(serviceIntent);
    }
}
