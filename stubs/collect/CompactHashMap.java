// Stands in for Guava's package-private CompactHashMap (insertion-ordered)
package collect;

import java.util.LinkedHashMap;

public class CompactHashMap extends LinkedHashMap<Object, Object> {
    public static CompactHashMap create() {
        return new CompactHashMap();
    }
}
