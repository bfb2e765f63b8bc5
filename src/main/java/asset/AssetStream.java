/*
 * A DataInputStream over any stream; InitTask reads the levels asset through it.
 */
package asset;

import java.io.DataInputStream;
import java.io.InputStream;

public class AssetStream extends DataInputStream {
    public AssetStream(InputStream in) {
        super(in);
    }
}
