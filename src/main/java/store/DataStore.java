package store;

import support.DataBuilder;
import words.WordTable;

/**
 * The levels read by ObjectWrapper.loadDictionary. Level i is index record i (all numbers
 * unsigned, 16-bit ones little-endian): byte 0 = n, the word count (low 6 bits); 1 = width;
 * 2 = height; 3-4 = the word-table entry of the first word (word w is entry first + w); 5-9 = 0;
 * then n pairs (row, column) of each answer's first cell; then n 4-bit directions, two per byte,
 * low half first (0 across, 1 down). An entry's symbols are its answer (lengths[k] of them), then
 * its clue up to the next entry's offset; each byte is an index into the 256 symbols.
 */
public class DataStore {
    public final WordTable table;
    public final byte[] records;
    public final int[] starts;

    public DataStore(DataBuilder holder) {
        this.table = (WordTable) holder.first;
        this.records = (byte[]) holder.second;
        this.starts = (int[]) holder.third;
    }

    public int count() {
        return starts == null ? 0 : starts.length - 1;
    }

    public int width(int level) {
        return records[starts[level] + 1] & 0xFF;
    }

    public int height(int level) {
        return records[starts[level] + 2] & 0xFF;
    }

    public int wordCount(int level) {
        return records[starts[level]] & 0x3F;
    }

    public int wordRow(int level, int w) {
        return records[starts[level] + 10 + 2 * w] & 0xFF;
    }

    public int wordCol(int level, int w) {
        return records[starts[level] + 11 + 2 * w] & 0xFF;
    }

    public int wordDir(int level, int w) {
        return records[starts[level] + 10 + 2 * wordCount(level) + w / 2] >> (w % 2 * 4) & 0xF;
    }

    public String answer(int level, int w) {
        int k = entry(level, w);
        return text(table.offsets[k], table.offsets[k] + table.lengths[k]);
    }

    public String clue(int level, int w) {
        int k = entry(level, w);
        return text(table.offsets[k] + table.lengths[k], table.offsets[k + 1]);
    }

    private int entry(int level, int w) {
        int at = starts[level];
        return (records[at + 3] & 0xFF | (records[at + 4] & 0xFF) << 8) + w;
    }

    private synchronized String text(int from, int to) {
        table.builder.setLength(0);
        for (int i = from; i < to; i++) table.builder.append(table.symbols[table.data[i] & 0xFF]);
        return table.builder.toString();
    }
}
