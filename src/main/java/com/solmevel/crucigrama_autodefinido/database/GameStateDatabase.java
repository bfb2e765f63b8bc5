/*
 * Keeps one row per level in a single SQLite table. save writes a level's cells and state,
 * replacing any earlier row; getState and getCells read them back through one shared query, with 0
 * and null meaning the level has no row; clear deletes all rows.
 */
package com.solmevel.crucigrama_autodefinido.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Each played level's state (0 new, 1 started, 2 solved) and its cells, row-major, ' ' = empty. */
public class GameStateDatabase extends SQLiteOpenHelper {
    public GameStateDatabase(Context context) {
        super(context, "game_state.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // level is the primary key, so each level has at most one row.
        db.execSQL("CREATE TABLE levels (level INTEGER PRIMARY KEY, state INTEGER NOT NULL, cells TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getState(int level) {
        try (Cursor c = query(level)) {
            // A level with no row reads as 0, new.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public String getCells(int level) {
        try (Cursor c = query(level)) {
            // Null when no row exists; ScanwordPage then starts from an empty grid.
            return c.moveToFirst() ? c.getString(1) : null;
        }
    }

    private Cursor query(int level) {
        // Column order must stay state, cells: the getters read indexes 0 and 1.
        return getReadableDatabase().rawQuery("SELECT state, cells FROM levels WHERE level = ?",
                new String[]{String.valueOf(level)});
    }

    public void save(int level, String cells, int state) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("state", state);
        values.put("cells", cells);
        // On a key clash the old row is replaced, so each save overwrites the level's earlier
        // state and cells.
        getWritableDatabase().insertWithOnConflict("levels", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void clear() {
        // With every row gone, getState returns 0 for each level.
        getWritableDatabase().delete("levels", null, null);
    }
}
