// Stands in for Guava's package-private CompactHashSet (insertion-ordered)
package h6;

import java.util.LinkedHashSet;

public class j_2 extends LinkedHashSet<Object> {
    public static j_2 a() {
        return new j_2();
    }
}
