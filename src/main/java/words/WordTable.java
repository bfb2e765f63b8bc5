package words;

/** The decoded word list: 256 symbols, and each entry's offset, answer length and extra byte in data. */
public class WordTable {
    public StringBuilder builder;
    public String[] symbols;
    public byte[] data;
    public int dataSize;
    public int[] offsets;
    public byte[] lengths;
    public byte[] extras;
}
