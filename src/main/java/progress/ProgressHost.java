package progress;

/** A page that sends the player's progress and takes the server's reply. */
public interface ProgressHost {
}
