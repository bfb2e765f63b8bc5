/*
 * Builds and runs the grid of one level. onCreate reads the level's words from the shared
 * DataStore to fill the solution, the word index of each cell and the clue cells, restores the
 * player's cells from GameStateDatabase, then creates one TextView per cell and an on-screen
 * keyboard. Taps, keys and the help panel's reveal all go through select, type and put; put writes
 * every change back to the database and, once every letter matches, counts the solve and opens
 * GameEndPage.
 */
package com.solmevel.crucigrama_autodefinido;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import app.compat.ObjectWrapper;
import app.util.MultiDelegate;
import com.solmevel.crucigrama_autodefinido.database.GameStateDatabase;
import com.solmevel.crucigrama_autodefinido.layouts.HelpWindowLayout;
import settings.AppSettings;
import store.DataStore;
import theme.ThemeHelper;

/** The play screen of one level. Revealed letters are kept in lower case, typed ones in upper case. */
public class ScanwordPage extends AppCompatActivity {

    /**
     * Index read from the intent extra, 0 if absent; the title shows it as level + 1.
     */
    public int level;
    public int width;
    public GameStateDatabase database;
    /**
     * Upper-case answer letter per cell, row-major; the char 0 marks cells that belong to no word,
     * i.e. clue cells and blanks.
     */
    public char[] solution;
    /**
     * Starts as all spaces; when a saved string exists it replaces the array outright, so its
     * length must equal the grid size.
     */
    public char[] cells;
    // word index per cell, across [0] and down [1]; -1 where none
    public int[][] wordAt;
    public TextView[] cellViews;
    public String[] clues;
    /**
     * Stays -1 until the first letter cell is selected at the end of onCreate; put indexes cells
     * with it.
     */
    public int selected = -1;
    /**
     * 0 moves along a row (step 1), 1 down a column (step width).
     */
    public int dir;
    /**
     * True once the database holds state 2 for this level; put then never raises the end screen
     * again.
     */
    public boolean solved;
    public HelpWindowLayout help;
    public ObjectWrapper sound;
    /**
     * Theme value read before super.onCreate and handed back to ThemeHelper.themeChanged in
     * onResume.
     */
    public int pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        pageId = ThemeHelper.currentTheme(this, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanword_layout);
        help = (HelpWindowLayout) new MultiDelegate(this).target;
        sound = new ObjectWrapper(this);

        level = getIntent().getIntExtra("solmevel.levelToStart", 0);
        GlobalApp app = (GlobalApp) getApplication();
        DataStore data = app.gameState.board;
        database = app.gameState.progress;
        width = data.width(level);
        int size = width * data.height(level);
        int words = data.wordCount(level);
        solution = new char[size];
        wordAt = new int[2][size];
        Arrays.fill(wordAt[0], -1);
        Arrays.fill(wordAt[1], -1);
        String[] clueText = new String[size];
        int[] clueWord = new int[size];
        clues = new String[words];
        // Walking from the last word to the first and prepending makes shared clue cells list
        // clues in ascending order: if words 3 and 5 share a cell, w=5 stores clue5, then w=3
        // gives clue3 + "\n" + clue5, and clueWord keeps 3.
        for (int w = words - 1; w >= 0; w--) {
            int d = data.wordDir(level, w);
            int step = d == 0 ? 1 : width;
            // With width 8, a word at row 2, column 3 starts at 2 * 8 + 3 = 19; going down its
            // letters fill 19, 27, 35 and so on.
            int first = data.wordRow(level, w) * width + data.wordCol(level, w);
            String answer = data.answer(level, w).toUpperCase();
            for (int k = 0; k < answer.length(); k++) {
                solution[first + k * step] = answer.charAt(k);
                wordAt[d][first + k * step] = w;
            }
            // The arrow tells the player which way the answer runs.
            clues[w] = data.clue(level, w) + (d == 0 ? " →" : " ↓");
            // The clue sits one step before the first letter: left of a row word, above a column
            // word.
            int c = first - step;
            clueText[c] = clueText[c] == null ? clues[w] : clues[w] + "\n" + clueText[c];
            clueWord[c] = w;
        }
        String saved = database.getCells(level);
        cells = new char[size];
        Arrays.fill(cells, ' ');
        if (saved != null) cells = saved.toCharArray();
        // State 2 is the solved state kept by put.
        solved = database.getState(level) == 2;

        ((TextView) findViewById(R.id.scanword_title)).setText(getString(R.string.scanword_title, level + 1));
        GridLayout grid = findViewById(R.id.scanword_grid);
        grid.setColumnCount(width);
        // 44 dp converted to pixels, e.g. 88 px at density 2.0.
        int px = (int) (44 * getResources().getDisplayMetrics().density);
        cellViews = new TextView[size];
        for (int i = 0; i < size; i++) {
            TextView v = new TextView(this);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = px;
            lp.height = px;
            lp.setMargins(1, 1, 1, 1);
            lp.setGravity(Gravity.FILL);
            v.setLayoutParams(lp);
            v.setGravity(Gravity.CENTER);
            v.setTextColor(Color.BLACK);
            final int idx = i;
            if (solution[i] != 0) {
                v.setTextSize(22);
                // Letters are shown in upper case whatever their stored case, so revealed and
                // typed letters look alike.
                v.setText(String.valueOf(Character.toUpperCase(cells[i])));
                // Tapping the already selected cell swaps between row and column.
                v.setOnClickListener(x -> select(idx, idx == selected ? 1 - dir : dir));
            } else if (clueText[i] != null) {
                v.setTextSize(7);
                v.setText(clueText[i]);
                final int w = clueWord[i];
                // A clue cell jumps to the first letter of the lowest-index word it names, in that
                // word's direction; cells with neither letter nor clue get no listener.
                v.setOnClickListener(x -> select(data.wordRow(level, w) * width + data.wordCol(level, w), data.wordDir(level, w)));
            }
            cellViews[i] = v;
            grid.addView(v);
        }

        LinearLayout keys = findViewById(R.id.scanword_keys);
        for (String row : new String[]{"QWERTYUIOP", "ASDFGHJKLÑ", "ZXCVBNM⌫"}) {
            LinearLayout line = new LinearLayout(this);
            for (int k = 0; k < row.length(); k++) {
                final char ch = row.charAt(k);
                Button b = new Button(this);
                b.setText(String.valueOf(ch));
                b.setMinWidth(0);
                b.setMinimumWidth(0);
                b.setPadding(0, 0, 0, 0);
                b.setOnClickListener(x -> {
                    // The erase key blanks the selected cell without moving the selection.
                    if (ch == '⌫') put(' '); else type(ch);
                });
                // Zero width with weight 1 shares each row evenly: ten keys get a tenth each, the
                // last row's eight an eighth.
                line.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            keys.addView(line);
        }
        // Starts on the first letter cell in row-major order, reading along its row where it can.
        for (int i = 0; i < size; i++) {
            if (solution[i] != 0) {
                select(i, 0);
                break;
            }
        }
    }

    public void select(int idx, int direction) {
        // Every letter cell lies in at least one word, so if the asked direction has none there,
        // the other one does.
        if (wordAt[direction][idx] < 0) direction = 1 - direction;
        selected = idx;
        dir = direction;
        int word = wordAt[dir][idx];
        for (int i = 0; i < cells.length; i++) {
            // Selected cell amber, non-letter cells grey, the rest of the current word pale
            // yellow, all else white.
            cellViews[i].setBackgroundColor(i == idx ? 0xFFFFD54F : solution[i] == 0 ? 0xFFCFD8DC
                    : wordAt[dir][i] == word ? 0xFFFFF3C4 : Color.WHITE);
        }
        ((TextView) findViewById(R.id.scanword_clue)).setText(clues[word]);
    }

    public void type(char ch) {
        ((AudioManager) sound.target).playSoundEffect(AudioManager.FX_KEY_CLICK);
        put(Character.toUpperCase(ch));
        // Moves one cell on only while the next cell is inside the grid and in the same word;
        // after a word's last letter the selection stays put.
        int next = selected + (dir == 0 ? 1 : width);
        if (next < cells.length && wordAt[dir][next] == wordAt[dir][selected]) select(next, dir);
    }

    public void put(char ch) {
        cells[selected] = ch;
        cellViews[selected].setText(String.valueOf(Character.toUpperCase(ch)));
        int letters = 0;
        int typed = 0;
        // Starts false on an already solved level so the end screen is raised once only.
        boolean done = !solved;
        for (int i = 0; i < cells.length; i++) {
            if (solution[i] == 0) continue;
            letters++;
            // Only upper-case cells count as typed; blanks and lower-case revealed letters do not.
            if (Character.isUpperCase(cells[i])) typed++;
            // Case is ignored here, so revealed letters count as correct.
            if (Character.toUpperCase(cells[i]) != solution[i]) done = false;
        }
        // A level once solved stays at state 2; otherwise any change marks it started (1).
        database.save(level, new String(cells), done || solved ? 2 : 1);
        if (done) {
            solved = true;
            AppSettings settings = AppSettings.get(this);
            // Raises the in-memory count and stores the new value under SOLVED_COUNT.
            settings.editor.putInt("SOLVED_COUNT", ++settings.solvedCount).apply();
            Intent intent = new Intent(this, GameEndPage.class);
            // Share of letters the player typed: 20 letters with 3 revealed gives 17 typed, 85.0.
            intent.putExtra("solmevel.fill_percent", 100.0f * typed / letters);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            put(' ');
            return true;
        }
        // getUnicodeChar yields 0 for keys with no character, which is not a letter, so those fall
        // through to the platform.
        int ch = event.getUnicodeChar();
        if (Character.isLetter(ch)) {
            type((char) ch);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public with a View parameter so a layout's onClick attribute can name it.
     */
    public void OpenHelp(View view) {
        help.setVisibility(View.VISIBLE);
    }

    public void CloseHelp(View view) {
        help.setVisibility(View.GONE);
    }

    public void RevealLetter(View view) {
        // Stored in lower case, so the letter is correct but not counted as typed; the selection
        // does not move.
        put(Character.toLowerCase(solution[selected]));
        CloseHelp(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThemeHelper.themeChanged(pageId, this);
    }
}
