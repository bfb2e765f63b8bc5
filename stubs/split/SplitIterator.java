// Stands in for Guava's Splitter.SplittingIterator: the pieces between the strategy's separator.
package split;

import app.compat.ObjectWrapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator<String> {
    final String separator;
    final String text;
    int offset;

    /**
     * Ignores the splitter, so its omit, trim and limit settings have no effect, unlike Guava.
     */
    public SplitIterator(ObjectWrapper strategy, TextSplitter splitter, CharSequence text) {
        this.separator = strategy.target.toString();
        this.text = text.toString();
    }

    @Override
    public boolean hasNext() {
        return offset <= text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) throw new NoSuchElementException();
        int end = text.indexOf(separator, offset);
        if (end < 0) end = text.length();
        String piece = text.substring(offset, end);
        offset = end + separator.length();
        return piece;
    }
}
