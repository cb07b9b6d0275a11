/*
 * Animator listener that, only when the animation ends, finishes a fake drag on the ViewPager2: it
 * settles the scroll-event state, passes the drag's measured velocity to RecyclerView.J and, if
 * that returns false, hands the offset to snapView to j.j0.
 */
package app.dispatch;

import android.animation.Animator;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ScrollEventAdapter;
import androidx.viewpager2.widget.ViewPager2;

import pager.FakeDragger;

public final class PageScrollEndListener implements Animator.AnimatorListener {
    public final ViewPager2 viewPager;

    public PageScrollEndListener(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Ends the fake drag and lets the pager settle on the nearest page.
        FakeDragger fakeDragger = this.viewPager.n;
        ScrollEventAdapter scrollEventAdapter = fakeDragger.scrollEventAdapter;
        // All work is gated on flag m, which is cleared before g() runs, so a second end callback
        // finds it false and does nothing.
        if (scrollEventAdapter.m && scrollEventAdapter.m) {
            if (scrollEventAdapter.f != 1 || scrollEventAdapter.m) {
                scrollEventAdapter.m = false;
                scrollEventAdapter.g();
                ScrollEventAdapter.ScrollEventValues scrollValues = scrollEventAdapter.g;
                // When c is 0, the position in a is applied through c(position) only if it differs
                // from h, then d(0) and e() run; any other c leads to d(2) alone.
                if (scrollValues.c == 0) {
                    int position = scrollValues.a;
                    if (position != scrollEventAdapter.h) {
                        scrollEventAdapter.c(position);
                    }
                    scrollEventAdapter.d(0);
                    scrollEventAdapter.e();
                } else {
                    scrollEventAdapter.d(2);
                }
            }
            VelocityTracker velocityTracker = fakeDragger.velocityTracker;
            // Units of 1000 give pixels per second, capped at maximumVelocity; the int casts drop
            // the fraction, so 812.7 px/s becomes 812.
            velocityTracker.computeCurrentVelocity(1000, fakeDragger.maximumVelocity);
            int xVelocity = (int) velocityTracker.getXVelocity();
            int yVelocity = (int) velocityTracker.getYVelocity();
            RecyclerView recyclerView = fakeDragger.recyclerView;
            if (recyclerView.J(xVelocity, yVelocity, recyclerView.x0, recyclerView.y0)) {
                return;
            }
            ViewPager2 viewPager2 = fakeDragger.viewPager;
            View snapView = viewPager2.k.c(viewPager2.g);
            if (snapView != null) {
                int[] distances = viewPager2.k.b(viewPager2.g, snapView);
                int distanceX = distances[0];
                // A {0, 0} offset means nothing to move; otherwise, for example {120, 0},
                // j.j0(120, 0, false) is called. A null snapView skips this entirely.
                if (distanceX == 0 && distances[1] == 0) {
                    return;
                }
                viewPager2.j.j0(distanceX, distances[1], false);
                return;
            }
            return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
