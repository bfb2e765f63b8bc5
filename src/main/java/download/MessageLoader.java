package download;

import android.app.Activity;

import app.util.MultiDelegate;

import com.solmevel.crucigrama_autodefinido.R;

import messages.MessageReceiver;
import messages.MessageState;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Loads the remote message from the server's base address and shows it on the page. */
public final class MessageLoader {
    public static void load (Activity activity, String url, MessageState state) {
        Request request = new Request.Builder().url(activity.getString(R.string.server_url) + url).build();
        new OkHttpClient().newCall(request).enqueue(new MultiDelegate(11, new MessageReceiver(activity)));
    }
}
