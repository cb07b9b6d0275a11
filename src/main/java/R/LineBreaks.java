/*
 * Finds line ends and line starts by scanning one char at a time for '\n'.
 */
package R;

import org.jetbrains.annotations.NotNull;

public final class LineBreaks {
   public static final int nextLineEnd(int index, @NotNull CharSequence text) {
      int length;
      for(length = text.length(); index < length; ++index) {
         // The newline's own index is returned, so the line end excludes it. For "ab\ncd" from 0
         // the result is 2; with no newline the result is the length.
         if (text.charAt(index) == '\n') {
            return index;
         }
      }

      return text.length();
   }

   public static final int previousLineStart(int index, @NotNull CharSequence text) {
      while(index > 0) {
         // Looks at the char before index. For "ab\ncd" starting at 4, the result is 3.
         if (text.charAt(index - 1) == '\n') {
            return index;
         }

         --index;
      }

      return 0;
   }
}
