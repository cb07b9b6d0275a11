/*
 * Four callbacks with empty default bodies, so implementers override only the ones they need.
 */
package app.onboarding2;

public interface OnboardingActions {
        default void onCancel() {
        }

        default void onDismissed() {
        }

        default void onHidden() {
        }

        default void onShown() {
        }
}
