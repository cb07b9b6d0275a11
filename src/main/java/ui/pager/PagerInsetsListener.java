/*
 * Applies window insets to the ViewPager first and returns at once if they were consumed.
 * Otherwise, every child receives the same insets, and the returned insets carry, on each side,
 * the minimum of the pager's value and every child's result.
 */
package ui.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import windowinsets.OnApplyInsetsListener;
import windowinsets.ViewInsets;
import windowinsets.WindowInsetsWrapper;

public final class PagerInsetsListener implements OnApplyInsetsListener {
    public final ViewPager pager;
    /**
     * Scratch Rect that is overwritten on every call and holds the running minimum for each side.
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        insets = new Rect();
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper oldInsets) {
        final WindowInsetsWrapper insets = ViewInsets.onApplyWindowInsets(v, oldInsets);
        if (insets.impl.isConsumed()) {
            return insets;
        }
        this.insets.left = insets.getSystemWindowInsetLeft();
        this.insets.top = insets.getSystemWindowInsetTop();
        this.insets.right = insets.getSystemWindowInsetRight();
        this.insets.bottom = insets.getSystemWindowInsetBottom();

        // Keep the smallest inset that any child consumed on each side
        final ViewPager vp = this.pager;
        for (int i = 0, n = vp.getChildCount(); i < n; i++) {
            // Each child gets the pager's insets, not those left by earlier children. For a top of
            // 60, with children returning 60 and 0, the resulting top is 0.
            final WindowInsetsWrapper childInsets = ViewInsets.dispatchApplyWindowInsets(vp.getChildAt(i), insets);
            this.insets.left = Math.min(childInsets.getSystemWindowInsetLeft(), this.insets.left);
            this.insets.top = Math.min(childInsets.getSystemWindowInsetTop(), this.insets.top);
            this.insets.right = Math.min(childInsets.getSystemWindowInsetRight(), this.insets.right);
            this.insets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), this.insets.bottom);
        }
        return insets.replaceSystemWindowInsets(this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
    }
}
