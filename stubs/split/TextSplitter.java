// Stands in for Guava's Splitter, which the strategy only passes through.
package split;

public final class TextSplitter {
}
