/*
 * Loads the levels asset and opens the game-state database into one AppState, then wakes its
 * waiting callback. The asset is read through ObjectWrapper(20).loadDictionary; its DataBuilder
 * gives the clue table and the DataStore, and loaded is set before the database opens, so loaded
 * can be true while ready is still false. Any registered callback is posted to the main thread
 * last. The kind field is not read.
 */
package loading;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.compat.ObjectWrapper;

import asset.AssetStream;

import com.solmevel.crucigrama_autodefinido.database.GameStateDatabase;

import store.DataStore;
import support.DataBuilder;
import words.WordTable;

/** Kind 13: loads the levels asset into the AppState (target1) and opens the database, for the Context target2. */
public final class InitTask implements Runnable {
    public final int kind;
    public final Object target1;
    public final Object target2;

    public InitTask(int kind, Object target1, Object target2) {
        this.kind = kind;
        this.target1 = target1;
        this.target2 = target2;
    }

    @Override
    public void run() {
        AppState state = (AppState) target1;
        Context context = (Context) target2;
        ObjectWrapper loader = new ObjectWrapper(20);
        try (AssetStream in = new AssetStream(context.getAssets().open("levels.dat"))) {
            loader.loadDictionary(context, in);
        } catch (Exception e) {
            // A broken asset leaves no levels rather than half-read ones.
            state.error = e;
            // A fresh wrapper replaces one that may hold part of the asset.
            loader = new ObjectWrapper(20);
        }
        DataBuilder holder = (DataBuilder) loader.target;
        state.clues = (WordTable) holder.first;
        state.board = new DataStore(holder);
        state.loaded = true;
        GameStateDatabase database = new GameStateDatabase(context);
        // Opens the database here, creating its table on first use, so later reads do not open it.
        database.getWritableDatabase();
        state.progress = database;
        state.ready = true;
        // Read once from the volatile field; a callback set after this line is not posted, so a
        // later registrant must check ready.
        LoadHandler callback = state.callback;
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::deliver);
    }
}
