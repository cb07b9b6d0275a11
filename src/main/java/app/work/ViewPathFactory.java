/*
 * Abstract base for building a Path from four floats and reaching views by index; its int
 * constructor ignores its argument.
 */
package app.work;

import android.graphics.Path;
import android.view.View;

public abstract class ViewPathFactory {
    public ViewPathFactory() {
    }

    public abstract Path createPath(float f, float f2, float f3, float f4);

    public abstract View getViewAt(int i);

    public abstract boolean isAttached();

    public ViewPathFactory(int i) {
    }
}
