/*
 * Holds the inputs for laying out annotated text and builds a MultiParagraphIntrinsics from them
 * only when needed. ensureParagraph rebuilds it when none exists yet, when the direction differs
 * from the one it was built for, or when it reports stale resolved fonts. Otherwise the cached
 * object is kept. The constructor fixes maxLines, minLines and overflow at MAX_VALUE, 1 and 1.
 */
package R;

import androidx.compose.ui.unit.LayoutDirection;

import app.text.AnnotatedText;
import app.text.MultiParagraphIntrinsics;
import app.text.Placeholder;
import app.text.TextStyle;
import app.text.TextStyles;
import app.units2.Density;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParagraphHolder {
   @NotNull
   public final AnnotatedText text;
   @NotNull
   public final TextStyle style;
   public final int maxLines;
   public final int minLines;
   public final boolean softWrap;
   public final int overflow;
   @NotNull
   public final Density density;
   @NotNull
   public final androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver;
   @NotNull
   public final List<AnnotatedText.Range<Placeholder>> placeholders;
   /**
    * Null until the first ensureParagraph call, which is the only method that assigns it.
    */
   @Nullable
   public MultiParagraphIntrinsics paragraph;
   /**
    * The direction the current paragraph was built for. Each ensureParagraph call compares it by
    * reference.
    */
   @Nullable
   public LayoutDirection paragraphDirection;

   public ParagraphHolder(@NotNull AnnotatedText text, @NotNull TextStyle style, boolean softWrap, @NotNull Density density, @NotNull androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver, @NotNull List placeholders) {
      this.text = text;
      this.style = style;
      this.softWrap = softWrap;
      this.density = density;
      this.fontFamilyResolver = fontFamilyResolver;
      this.placeholders = placeholders;
      this.maxLines = Integer.MAX_VALUE;
      this.minLines = 1;
      this.overflow = 1;
   }

   public final void ensureParagraph(@NotNull LayoutDirection direction) {
      MultiParagraphIntrinsics paragraph = this.paragraph;
      if (paragraph == null || direction != this.paragraphDirection || paragraph.hasStaleResolvedFonts()) {
         this.paragraphDirection = direction;
         // The style is resolved again for the new direction, because resolveDefaults takes the
         // direction as input.
         TextStyle resolvedStyle = TextStyles.resolveDefaults(this.style, direction);
         paragraph = new MultiParagraphIntrinsics(this.text, resolvedStyle, this.placeholders, this.density, this.fontFamilyResolver);
      }

      // Written back on every call; when the cached object was kept, this stores the same
      // reference again.
      this.paragraph = paragraph;
   }
}
