// Stands in for an unidentified library type, used only as the type of UiAction.observer
package d4;

public interface UiActionObserver {
}
