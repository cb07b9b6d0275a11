/*
 * Factory for an AndroidView-style Function1: each call creates a FragmentContainerView with the
 * fixed id and remembers it, so the fragment can later be attached to that container through
 * getContainer. invoke must have run at least once before getContainer is called.
 */
package app.ui.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentContainerFactory implements Function1<Context, FragmentContainerView> {
    public final int containerId;
    @Nullable
    public FragmentContainerView container;

    public FragmentContainerFactory(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Throws IllegalStateException until invoke has stored a view. Afterwards it returns the most
     * recently created container.
     */
    @NotNull
    public final FragmentContainerView getContainer() {
        FragmentContainerView view = container;
        if (view == null) {
            throw new IllegalStateException("AndroidView has not created a container for " + containerId + " yet");
        }
        return view;
    }

    @Override
    public final FragmentContainerView invoke(Context context) {
        FragmentContainerView view = new FragmentContainerView(context);
        view.setId(containerId);
        // Each invoke replaces the stored container. After a second call, getContainer returns the
        // newer view, not the first one.
        container = view;
        return view;
    }
}
