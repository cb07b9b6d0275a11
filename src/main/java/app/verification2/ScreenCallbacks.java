/*
 * Screen event callbacks whose defaults all do nothing, so implementers override only the events
 * they handle.
 */
package app.verification2;

public interface ScreenCallbacks {
    default void onBack() {
    }

    default void onRetry() {
    }

    default void onPageSelected(int index) {
    }

    default void onCancel() {
    }

    default void onConfirm() {
    }

    default void onClose() {
    }

}
