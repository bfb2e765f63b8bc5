// Stands in for RecyclerView's package-private ChildHelper.Callback, reduced to the removal used.
package common;

public interface ViewCallback {
    void removeChildAt(int index);
}
