package app.ui.lifecycle;

// Sets the listener's flag to true when triggered
public final class EnableOnBackCallback extends EsimResult {
    public final OnFieldFocused listener;

    public EnableOnBackCallback(OnFieldFocused listener) {
        this.listener = listener;
    }

    @Override
    public final void handleBack() {
        // Always sets true; LifecycleDisabler is the counterpart that clears it.
        listener.setFocused(true);
    }
}
