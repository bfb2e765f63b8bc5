/*
 * Sends the saved progress once per opening and shows the server's answer. onCreate turns every
 * level with a non-zero state into a JSON list, posts it with OkHttp and then starts run on the
 * main-thread handler. run keeps re-posting itself while code is null and shows either an error
 * text or the returned code once it is set. onDestroy removes the pending run so polling ends with
 * the page.
 */
package com.solmevel.crucigrama_autodefinido.send_progress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.ObjectWrapper;

import com.solmevel.crucigrama_autodefinido.GlobalApp;
import com.solmevel.crucigrama_autodefinido.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import theme.ThemeHelper;
import loading.AppState;

/**
 * Sends the player's progress to the progress server and shows the code it answers with. The
 * HTTP callback writes the reply into code ("ERR" on any failure); run() waits for it.
 */
public class ProgressPage extends AppCompatActivity implements Runnable {
    /**
     * Volatile because another thread writes it while run reads it on the main thread.
     */
    public volatile String code;
    public TextView status;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeHelper.currentTheme(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_page);
        status = findViewById(R.id.progress_status);
        findViewById(R.id.progress_close).setOnClickListener(v -> finish());

        // Levels never opened are left out; the rest go as state and cells.
        AppState state = ((GlobalApp) getApplication()).gameState;
        try {
            JSONArray levels = new JSONArray();
            // Before the database is ready the loop runs zero times and an empty list is sent.
            for (int level = 0; state.ready && level < state.board.count(); level++) {
                int played = state.progress.getState(level);
                if (played != 0)
                    levels.put(new JSONObject().put("level", level).put("state", played).put("cells", state.progress.getCells(level)));
            }
            // Body shape: {"levels":[{"level":n,"state":s,"cells":"..."}]}.
            RequestBody body = RequestBody.create(new JSONObject().put("levels", levels).toString(), MediaType.get("application/json"));
            // The endpoint is the server base address with "progress" appended.
            Request request = new Request.Builder().url(getString(R.string.server_url) + "progress").post(body).build();
            new OkHttpClient().newCall(request).enqueue(new ObjectWrapper(11, this));
        } catch (JSONException e) {
            // Without this no request runs, so run would poll forever.
            code = "ERR";
        }
        handler.post(this);
    }

    @Override
    public void run() {
        // Checks every 100 ms on the main thread until code is set.
        if (code == null) handler.postDelayed(this, 100);
        else status.setText("ERR".equals(code) ? getString(R.string.progress_error) : getString(R.string.progress_code, code));
    }

    @Override
    public void onDestroy() {
        // Stops the polling loop so it no longer touches views after the page closes.
        handler.removeCallbacks(this);
        super.onDestroy();
    }
}
