// Stands in for Guava's package-private CompactHashMap (insertion-ordered)
package h6;

import java.util.LinkedHashMap;

public class h extends LinkedHashMap<Object, Object> {
    public static h a() {
        return new h();
    }
}
