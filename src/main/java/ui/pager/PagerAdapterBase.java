/*
 * Declares the abstract contract that a ViewPager adapter fills: the item count, creating and
 * destroying the object for a position, matching views to objects, reporting an object's position,
 * and saving and restoring state.
 */
package ui.pager;

import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerAdapterBase {

    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object object);
    public abstract @NonNull Object instantiateItem(@NonNull ViewPager container, int position);
    public abstract void destroyItem(@NonNull ViewPager container, @NonNull Object object);
    public abstract int getCount();
    public abstract int getItemPosition(@NonNull Object object);
    public abstract Parcelable saveState();
    public abstract void restoreState(Parcelable state, ClassLoader loader);
}
