// Stands in for Guava's package-private CompactHashSet (insertion-ordered)
package collect;

import java.util.LinkedHashSet;

public class CompactHashSet extends LinkedHashSet<Object> {
    public static CompactHashSet create() {
        return new CompactHashSet();
    }
}
