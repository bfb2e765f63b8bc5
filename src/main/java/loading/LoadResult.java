/*
 * Carries the loaded level store and the game-state database from AppState to
 * LoadingActivity.onLoaded, read once at construction.
 */
package loading;

import com.solmevel.crucigrama_autodefinido.database.GameStateDatabase;

import store.DataStore;

public class LoadResult {
    public final DataStore dataStore;
    public final GameStateDatabase database;
    public final DataStore progress;

    public LoadResult(AppState state) {
        this.dataStore = state.board;
        this.database = state.progress;
        this.progress = state.board;
    }
}
