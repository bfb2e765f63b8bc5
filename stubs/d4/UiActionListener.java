// Stands in for an unidentified library type, used only as the type of UiAction.listener
package d4;

public interface UiActionListener {
}
