/*
 * Keeps the text it was built with next to a mutable current text. Both start out as the same
 * reference, and only current can be reassigned afterwards.
 */
package R;

import app.text.AnnotatedText;

import org.jetbrains.annotations.NotNull;

public final class TextHolder {
   @NotNull
   public final AnnotatedText original;
   @NotNull
   public AnnotatedText current;

   public TextHolder(@NotNull AnnotatedText text) {
      this.original = text;
      this.current = text;
   }
}
