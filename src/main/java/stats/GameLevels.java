package stats;

/** Fill-percent thresholds of the end screen's result labels. */
public class GameLevels {
    public static float excellentThreshold = 90.0f;
    public static float goodThreshold = 60.0f;
}
