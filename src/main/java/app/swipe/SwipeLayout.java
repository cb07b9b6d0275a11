/*
 * A FrameLayout base whose subclasses decide how top and bottom swipe flags are read and stored;
 * it offers only a Context constructor.
 */
package app.swipe;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class SwipeLayout extends FrameLayout {

    public abstract boolean getBottomSwipeEnabled();

    public abstract boolean getTopSwipeEnabled();

    public abstract void setBottomSwipeEnabled(boolean enabled);

    public abstract void setTopSwipeEnabled(boolean enabled);

    public SwipeLayout(Context context) {
        super(context);
    }
}
