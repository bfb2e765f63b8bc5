// Stands in for a fork of a RecyclerView fast scroller (not served): list e, thumb n, helper f, drag state s
package fastscroll;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class FastScroller {
    public boolean b, o, s;
    public int c, d, h, i, m, p, r;
    public float q;
    public View e, n;
    public ScrollHelper f;

    // scroll offset range: every row plus the padding, less the visible height
    public int a() {
        LinearLayoutManager layoutManager = f.j();
        int rows = layoutManager == null ? 0 : layoutManager.getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            int spans = ((GridLayoutManager) layoutManager).getSpanCount();
            rows = (rows + spans - 1) / spans;
        }
        return e.getPaddingTop() + rows * f.h() + e.getPaddingBottom() - e.getHeight();
    }

    // sets the drag state; a tap (a release with no move) clicks the thumb
    public void d(boolean dragging, boolean tapped) {
        if (tapped) {
            n.performClick();
        }
        if (s != dragging) {
            s = dragging;
            n.setPressed(dragging);
        }
    }

    // whether position hits [start, end), widened to minSize around its centre and kept inside [0, parentSize]
    public static boolean isInside(float position, int start, int end, int parentSize, int minSize) {
        int size = end - start;
        if (size < minSize) {
            start = Math.max(0, start - (minSize - size) / 2);
            end = start + minSize;
            if (end > parentSize) {
                end = parentSize;
                start = Math.max(0, end - minSize);
            }
        }
        return position >= start && position < end;
    }
}
