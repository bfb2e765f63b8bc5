package messages;

/** How often a resume may still load the remote message. */
public class MessageState {
    public static MessageState instance;
    /// Path on the server's base address; takes the flag and the suffix.
    public static String urlFormat = "message?new=%s&v=%s";

    public int mode;
    public int pingsLeft;
    public int triesLeft;
    public long lastLoadTime;
}
