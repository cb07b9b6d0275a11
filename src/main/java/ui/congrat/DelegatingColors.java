/*
 * Color and size set that wraps another ContentColors. It reads every value from the wrapped set
 * at call time, except the disabled color, which is fixed.
 */
package ui.congrat;

import colors.ContentColors;

public final class DelegatingColors implements ContentColors {
    /**
     * Set once in the constructor; each getter except getDisabledColor calls into it.
     */
    public final ContentColors delegate;

    public DelegatingColors(ContentColors delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long getBackgroundColor() {
        return this.delegate.getBackgroundColor();
    }

    @Override
    public final long getContentColor() {
        return this.delegate.getContentColor();
    }

    // Reports zero instead of the wrapped value.
    @Override
    public final long getDisabledColor() {
        return 0L;
    }

    @Override
    public final long getBorderColor() {
        return this.delegate.getBorderColor();
    }

    @Override
    public final float getStrokeWidth() {
        return this.delegate.getStrokeWidth();
    }

    @Override
    public final float getIconSize() {
        return this.delegate.getIconSize();
    }

    @Override
    public final float getIconTint() {
        return this.delegate.getIconTint();
    }

    @Override
    public final float getElevation() {
        return this.delegate.getElevation();
    }
}
