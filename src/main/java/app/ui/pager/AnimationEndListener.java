/*
 * Animator listener that passes the end of an animation to an optional callback and ignores the
 * start. With a null callback, both events do nothing.
 */
package app.ui.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class AnimationEndListener extends AnimatorListenerAdapter {
   public final Function1 endListener;

   public AnimationEndListener(Function1 endListener) {
      this.endListener = endListener;
   }

   @Override
   public final void onAnimationEnd(@Nullable Animator animation) {
      Function1 listener = this.endListener;
      // The Animator is passed on as received and may be null.
      if (listener != null) {
         listener.invoke(animation);
      }

   }

   @Override
   public final void onAnimationStart(@Nullable Animator animation) {
   }
}
