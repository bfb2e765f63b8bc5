// Stands in for a fast scroller's package-private RecyclerView helper; b is the list
package fastscroll;

import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {
    public Object b;
    final Rect rect = new Rect();

    public int h() {
        RecyclerView list = (RecyclerView) b;
        if (list.getChildCount() == 0) {
            return 0;
        }
        list.getDecoratedBoundsWithMargins(list.getChildAt(0), rect);
        return rect.height();
    }

    public LinearLayoutManager j() {
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) b).getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL
                ? (LinearLayoutManager) layoutManager : null;
    }
}
