package links;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solmevel.crucigrama_autodefinido.R;

/** Intents that leave the app (mail, store page) and the page restart. */
public final class AppActions {
    public static void contactUs(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.contact_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void rateApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** Starts the page afresh, so it is built for the new screen or settings. */
    public static void restart(Activity activity) {
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
