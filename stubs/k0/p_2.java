// Stands in for androidx.core.view.DifferentialMotionFlingTarget (newer than the served core)
package k0;

public interface p_2 {
    boolean e(float velocity);

    float p();

    void r();
}
