package h6;

import java.util.LinkedHashMap;

// stands in for Guava's package-private CompactHashMap (insertion-ordered)
public class h extends LinkedHashMap<Object, Object> {
    public static h a() {
        return new h();
    }
}
