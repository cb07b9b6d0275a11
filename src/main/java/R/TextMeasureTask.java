/*
 * Measures annotated text as multiple paragraphs inside a nested mutable snapshot of the thread's
 * current snapshot. run resolves the style for the direction, builds a MultiParagraphIntrinsics
 * with spans as placeholders, and reads both intrinsic widths without keeping them. On success the
 * nested snapshot is applied and then disposed; on failure it is disposed without being applied. A
 * single trace section covers the whole run and is ended on every path.
 */
package R;

import android.os.Trace;

import androidx.compose.ui.unit.LayoutDirection;

import app.snapshot.MutableSnapshot;
import app.snapshot.Snapshot;
import app.snapshot.Snapshots;
import app.text.AnnotatedText;
import app.text.MultiParagraphIntrinsics;
import app.text.TextStyle;
import app.text.TextStyles;
import app.units2.Density;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TextMeasureTask implements Runnable {
   public final androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver;
   public final TextStyle input;
   /**
    * May be null; run treats null as an empty placeholder list.
    */
   public final List spans;
   public final AnnotatedText text;
   public final Density density;
   public final LayoutDirection layoutDirection;

   public TextMeasureTask(TextStyle input, LayoutDirection layoutDirection, List spans, AnnotatedText text, Density density, androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver) {
      this.input = input;
      this.layoutDirection = layoutDirection;
      this.spans = spans;
      this.text = text;
      this.density = density;
      this.fontFamilyResolver = fontFamilyResolver;
   }

   @Override
   public final void run() {
      TextStyle style = this.input;
      LayoutDirection layoutDirection = this.layoutDirection;
      List spans = this.spans;
      AnnotatedText text = this.text;
      Density density = this.density;
      androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver = this.fontFamilyResolver;
      // Because the section opens before anything can fail, every catch below must end it before
      // rethrowing.
      Trace.beginSection("BackgroundTextMeasurement");

      MutableSnapshot snapshot;
      try {
         Snapshot parentSnapshot = Snapshots.currentSnapshot();
         MutableSnapshot mutableParent = parentSnapshot instanceof MutableSnapshot ? (MutableSnapshot)parentSnapshot : null;
         // Fails fast when the current snapshot is read-only or no nested snapshot can be taken.
         // No measuring happens in that case.
         if (mutableParent == null || (snapshot = mutableParent.takeNestedMutableSnapshot(null, null)) == null) {
            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
         }
      } catch (Throwable failure) {
         Trace.endSection();
         throw failure;
      }

      try {
         // The previous snapshot returned here is restored in the finally, whatever the
         // measurement does.
         Snapshot oldParent = snapshot.makeCurrent();

         try {
            TextStyle resolvedStyle = TextStyles.resolveDefaults(style, layoutDirection);
            // A null spans list becomes the empty list, since the constructor below takes a
            // non-null placeholder list.
            List placeholders = spans == null ? EmptyList.INSTANCE : spans;
            MultiParagraphIntrinsics intrinsics = new MultiParagraphIntrinsics(text, resolvedStyle, placeholders, density, fontFamilyResolver);
            // The widths are read only for their effect and the results are dropped.
            intrinsics.getMaxIntrinsicWidth();
            intrinsics.getMinIntrinsicWidth();
         } finally {
            Snapshot.restoreCurrent(oldParent);
         }
      } catch (Throwable failure) {
         try {
            // The nested snapshot is discarded unapplied, and the trace still ends even if dispose
            // throws.
            snapshot.dispose();
         } finally {
            Trace.endSection();
         }

         throw failure;
      }

      try {
         try {
            // The apply result goes through check, and dispose runs whether or not that throws.
            snapshot.apply().check();
         } finally {
            snapshot.dispose();
         }
      } catch (Throwable failure) {
         Trace.endSection();
         throw failure;
      }

      Trace.endSection();
   }
}
