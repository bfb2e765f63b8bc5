// Stands in for androidx core's DifferentialMotionFlingTarget (newer than the core served here).
package viewcompat;

public interface FlingTarget {
    boolean fling(float velocity);

    float getVerticalScrollFactor();

    void abortFling();
}
