package d4;

// stands in for an unidentified library type, used only as the type of UiAction.listener
public interface UiActionListener {
}
