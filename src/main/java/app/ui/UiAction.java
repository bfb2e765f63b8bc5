/*
 * Holds one user-interface event as public mutable fields; the two factories build text events of
 * kinds 3 and 4, the timed one also carrying a timestamp.
 */
package app.ui;

import d4.UiActionListener;
import d4.UiActionObserver;

public final class UiAction {
    // =========================== Constants ===========================
    public final static int KIND_TEXT1 = 3;
    public final static int KIND_TEXT2 = 4;

    //============================= Variables ==============================
    public int     kind;
    public boolean timed;
    public int     level;
    public String  text;
    public String  title;
    public String  label;
    public String  options[];
    public long    timestamp;
    public long    duration;
    public UiActionObserver observer;
    public UiActionListener listener;

    /**
     * Observer and listener are not assigned here, so they stay null.
     */
    public UiAction() {
        this.kind = 0;
        this.timed = false;
        this.level = 0;
        this.text = null;
        this.title = null;
        this.label = null;
        this.options = null;
        this.timestamp = 0L;
        this.duration = 0L;
    }

    // Simple message
    public static UiAction createText(String message) {
        UiAction event = new UiAction();
        event.kind = UiAction.KIND_TEXT1;
        event.text = message;
        return event;
    }

    // Timed message with a timestamp
    public static UiAction createTimed(long value, String message) {
        // Unlike createText, this sets timed and stores value as the timestamp, while duration
        // stays 0.
        UiAction event = new UiAction();
        event.kind = KIND_TEXT2;
        event.timed = true;
        event.text = message;
        event.timestamp = value;
        return event;
    }
}
