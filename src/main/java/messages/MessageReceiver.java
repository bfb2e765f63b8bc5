package messages;

import android.app.Activity;
import android.app.AlertDialog;

/** Receives a downloaded message (null when there is none) and shows it on its page. */
public class MessageReceiver {
    public final Activity activity;

    public MessageReceiver (Activity activity) {
        this.activity = activity;
    }

    public void show (String text) {
        if (text == null || text.isEmpty()) return;
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing())
                new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
        });
    }
}
