package reader;

import android.content.Context;

import asset.AssetStream;

import java.io.IOException;

public class AssetReader {
    /** Fills dst[0..n) with the stream's next n bytes, or throws EOFException. */
    public static void read(Context context, AssetStream stream, byte[] dst, int n) throws IOException {
        stream.readFully(dst, 0, n);
    }
}
