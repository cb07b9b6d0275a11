/*
 * Pre-draw callback that resumes a fragment's postponed enter transition once the watched view is
 * laid out, then unregisters itself.
 */
package navigation.hilt;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public final class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Fragment fragment;

    public FragmentPreDrawListener(View view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        if (this.view.isLaidOut()) {
            // Removing from an observer that is no longer alive throws IllegalStateException, so
            // it is checked first.
            if (this.view.getViewTreeObserver().isAlive()) {
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            this.fragment.startPostponedEnterTransition();
        }

        // Returning true lets each frame draw whether or not layout has finished.
        return true;
    }
}
