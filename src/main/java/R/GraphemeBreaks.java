/*
 * Finds the character boundary after or before an index in a string. Each direction first asks the
 * object from getInitializedEmojiCompat and uses its answer unless that object is null or the
 * answer is -1. In those cases a new character BreakIterator over the whole text decides instead.
 * getInitializedEmojiCompat returns null unless the static check passes and c() equals 1.
 */
package R;

import android.text.Spanned;

import app.checks.Preconditions;
import app.emoji.EmojiSpan;

import java.text.BreakIterator;

import org.jetbrains.annotations.NotNull;

public final class GraphemeBreaks {
   public static final int nextCharacterBoundary(int index, @NotNull String text) {
      androidx.emoji2.text.d_2 emojiCompat = getInitializedEmojiCompat();
      Integer boundary = null;
      if (emojiCompat != null) {
         // This repeats the check that getInitializedEmojiCompat already made, so a state change
         // between the two calls throws instead of being used.
         if (emojiCompat.c() != 1) {
            throw new IllegalStateException("Not initialized yet");
         }

         Preconditions.checkNotNull(text, "charSequence cannot be null");
         androidx.emoji2.text.f_2 processor = emojiCompat.e.b;
         processor.getClass();
         int spanEnd;
         found: {
            // An index outside [0, length) skips the search and yields -1, which sends it to
            // BreakIterator. There, following(length) returns DONE and a negative index throws
            // IllegalArgumentException.
            if (index >= 0 && index < text.length()) {
               // a String is never Spanned; the check is kept as written
               if ((Object)text instanceof Spanned) {
                  Spanned spanned = (Spanned)(Object)text;
                  EmojiSpan[] spans = spanned.getSpans(index, index + 1, EmojiSpan.class);
                  if (spans.length > 0) {
                     spanEnd = spanned.getSpanEnd(spans[0]);
                     break found;
                  }
               }

               // The search window is 16 chars on each side of index, clamped to the text. For
               // example, index 5 in a 40-char text scans 0 to 21. The result's c field becomes
               // spanEnd, and -1 falls through to the fallback.
               spanEnd = processor.c(text, Math.max(0, index - 16), Math.min(text.length(), index + 16), Integer.MAX_VALUE, true, new androidx.emoji2.text.f_2.c_2(index)).c;
            } else {
               spanEnd = -1;
            }
         }

         if (spanEnd != -1) {
            boundary = spanEnd;
         }
      }

      if (boundary != null) {
         return boundary;
      }

      // A new iterator is created and given the full text on every call.
      BreakIterator iterator = BreakIterator.getCharacterInstance();
      iterator.setText(text);
      return iterator.following(index);
   }

   public static final int precedingCharacterBoundary(int index, @NotNull String text) {
      androidx.emoji2.text.d_2 emojiCompat = getInitializedEmojiCompat();
      Integer boundary = null;
      if (emojiCompat != null) {
         // The lookup starts one char back and is clamped at 0, so index 0 and index 1 both query
         // position 0.
         Integer emojiStart = emojiCompat.b(Math.max(0, index - 1), text);
         if (emojiStart.intValue() != -1) {
            boundary = emojiStart;
         }
      }

      if (boundary != null) {
         return boundary;
      }

      BreakIterator iterator = BreakIterator.getCharacterInstance();
      iterator.setText(text);
      // preceding(0) returns BreakIterator.DONE, which is -1.
      return iterator.preceding(index);
   }

   public static final androidx.emoji2.text.d_2 getInitializedEmojiCompat() {
      if (androidx.emoji2.text.d_2.d()) {
         androidx.emoji2.text.d_2 compat = androidx.emoji2.text.d_2.a();
         if (compat.c() == 1) {
            return compat;
         }
      }

      return null;
   }
}
