// Stands in for Guava's private Splitter.Strategy.
package split;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterateMatches(TextSplitter splitter, CharSequence charSequence);
}
