package e4;

import android.app.Activity;
import android.app.AlertDialog;

/** Receives a downloaded message (null when there is none) and shows it on its page. */
public class a_2 {
    public final Activity activity;

    public a_2 (Activity activity) {
        this.activity = activity;
    }

    public void c (String text) {
        if (text == null || text.isEmpty()) return;
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing())
                new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
        });
    }
}
