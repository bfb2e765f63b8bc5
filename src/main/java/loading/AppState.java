package loading;

import com.solmevel.crucigrama_autodefinido.database.GameStateDatabase;

import store.DataStore;
import words.WordTable;

/**
 * Filled by InitTask kind 13. Once loaded is set, board and clues hold the levels (error says why
 * they are empty); once ready is set, progress is the open game-state database.
 */
public class AppState {
    public volatile LoadHandler callback;
    public int status;
    public DataStore board;
    public WordTable clues;
    public GameStateDatabase progress;
    public volatile boolean loaded;
    public volatile boolean ready;
    public Throwable error;
}
