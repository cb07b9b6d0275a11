/*
 * Runs the captured composable lambda with the captured color, boxed as a ColorValue, unless the
 * composer allows the call to be skipped.
 */
package app.compose.bridge;

import app.graphics.ColorValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose Function2 that invokes `content` with `color` wrapped as its first argument.
 */
public final class PaddedContentLambda implements Function2 {
   public final ComposableLambdaImpl content;
   public final long color;

   public PaddedContentLambda(ComposableLambdaImpl content, long color) {
      this.content = content;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer c = (Composer) composer;
      int ci = (Integer) changed;

      // Skipping is possible only when the low two bits equal 2: ci = 2 gives false as the first
      // argument, while ci = 3 gives true and passes 1 as the second.
      if (c.shouldExecute((ci & 3) != 2, ci & 1)) {
         ColorValue value = new ColorValue(color);
         Integer changedF = 0;
         content.invoke(value, c, changedF);
      } else {
         c.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
