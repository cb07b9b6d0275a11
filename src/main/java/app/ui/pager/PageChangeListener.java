/*
 * ViewPager page-change listener that forwards scroll-state changes and page selections to two
 * separate optional callbacks. Either callback may be null and is then skipped. Scroll-progress
 * events are ignored.
 */
package app.ui.pager;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
   public final Function1 pageSelectedListener;
   /**
    * Kept apart from the selection callback, so either one can be supplied without the other.
    */
   public final Function1 scrollStateListener;

   public PageChangeListener(Function1 scrollStateListener, Function1 pageSelectedListener) {
      this.scrollStateListener = scrollStateListener;
      this.pageSelectedListener = pageSelectedListener;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      Function1 listener = this.scrollStateListener;
      if (listener != null) {
         // The int state is boxed to an Integer, because Function1 here is untyped.
         listener.invoke(state);
      }

   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
      Function1 listener = this.pageSelectedListener;
      if (listener != null) {
         // The selected page index is likewise passed as a boxed Integer.
         listener.invoke(position);
      }

   }
}
