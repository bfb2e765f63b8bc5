// Stands in for appcompat's restricted AppCompatDelegateImpl: context, action-mode bar, temp rects, sub-decor, status guard, overlay flag
package appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class AppCompatDelegateImpl {
    public Context k;
    public View v;
    public Rect d0;
    public Rect e0;
    public ViewGroup B;
    public View D;
    public boolean I;
}
