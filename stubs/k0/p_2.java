package k0;

// stands in for androidx.core.view.DifferentialMotionFlingTarget (newer than the served core)
public interface p_2 {
    boolean e(float velocity);

    float p();

    void r();
}
