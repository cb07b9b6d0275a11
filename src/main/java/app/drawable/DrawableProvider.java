package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {

    /**
     * Returns the held Drawable; release() frees the resources behind it.
     */
    Drawable getResource();

    /**
     * Освобождение ресурсов
     */
    void release();
}
