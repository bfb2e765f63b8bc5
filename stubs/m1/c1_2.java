// Stands in for recyclerview's package-private ViewBoundsCheck.Callback
package m1;

import android.view.View;

public interface c1_2 {
    int d(View view);

    int o(View view);

    int l();

    int c();

    View k(int index);
}
