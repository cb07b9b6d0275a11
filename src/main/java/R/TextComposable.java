/*
 * Composable lambda that calls LinkText.Text again with the text, modifier, style, wrapping,
 * overflow, line limit and callbacks it captured. The composer comes in as the first argument. The
 * second argument is ignored; the stored changedFlags are used instead.
 */
package R;

import app.text.AnnotatedText;
import app.text.TextStyle;
import app.ui.compose.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
   public final TextStyle style;
   public final Function1 onTextLayout;
   public final AnnotatedText text;
   public final Function1 onPositioned;
   public final androidx.compose.ui.d_2 modifier;
   public final int changedFlags;
   public final int maxLines;
   public final boolean softWrap;
   public final int overflow;

   public TextComposable(AnnotatedText text, androidx.compose.ui.d_2 modifier, TextStyle style, boolean softWrap, int overflow, int maxLines, Function1 onTextLayout, Function1 onPositioned, int changedFlags) {
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.softWrap = softWrap;
      this.overflow = overflow;
      this.maxLines = maxLines;
      this.onTextLayout = onTextLayout;
      this.onPositioned = onPositioned;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.a_2 currentComposer = (androidx.compose.runtime.a_2)composer;
      // changedFlags | 1 sets bit 0 before the value goes through updateChangedFlags. For example,
      // a stored 4 becomes 5, while 5 stays 5.
      LinkText.Text(this.text, this.modifier, this.style, this.softWrap, this.overflow, this.maxLines, this.onTextLayout, this.onPositioned, currentComposer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
