// Stands in for RecyclerView's package-private ViewBoundsCheck.Callback.
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getChildCount();

    int getSpaceRemaining();

    int getTopDecorated(View view);

    int getDecoratedBottom(View view);
}
