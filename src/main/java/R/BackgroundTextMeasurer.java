/*
 * Measures a plain string's paragraph intrinsics inside a nested mutable snapshot taken from
 * whatever snapshot is current on the running thread, and applies that snapshot once measuring
 * succeeds. run resolves the style for the layout direction and builds a ParagraphIntrinsics with
 * no placeholders. It then reads the max and min intrinsic widths and discards the values, so the
 * work kept is whatever those reads leave behind. One trace section wraps the whole run and is
 * ended on every exit path.
 */
package R;

import android.os.Trace;

import androidx.compose.ui.unit.LayoutDirection;

import app.snapshot.MutableSnapshot;
import app.snapshot.Snapshot;
import app.snapshot.Snapshots;
import app.text.TextStyle;
import app.text.TextStyles;
import app.textlayout.ParagraphIntrinsics;
import app.units2.Density;

import kotlin.collections.EmptyList;

public final class BackgroundTextMeasurer implements Runnable {
   public final androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver;
   public final TextStyle input;
   public final String text;
   public final Density density;
   public final LayoutDirection layoutDirection;

   public BackgroundTextMeasurer(TextStyle input, LayoutDirection layoutDirection, String text, Density density, androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver) {
      this.input = input;
      this.layoutDirection = layoutDirection;
      this.text = text;
      this.density = density;
      this.fontFamilyResolver = fontFamilyResolver;
   }

   @Override
   public final void run() {
      TextStyle style = this.input;
      LayoutDirection layoutDirection = this.layoutDirection;
      String text = this.text;
      Density density = this.density;
      androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver = this.fontFamilyResolver;
      // The section opens before the snapshot is taken, so each failure branch below has to end it
      // before rethrowing.
      Trace.beginSection("BackgroundTextMeasurement");

      MutableSnapshot snapshot;
      try {
         Snapshot parentSnapshot = Snapshots.currentSnapshot();
         MutableSnapshot mutableParent = parentSnapshot instanceof MutableSnapshot ? (MutableSnapshot)parentSnapshot : null;
         // The current snapshot must be mutable. A read-only one, or a null nested snapshot, fails
         // here before any measuring.
         if (mutableParent == null || (snapshot = mutableParent.takeNestedMutableSnapshot(null, null)) == null) {
            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
         }
      } catch (Throwable failure) {
         Trace.endSection();
         throw failure;
      }

      try {
         // makeCurrent returns the previously current snapshot. The finally below restores it, so
         // the thread gets its old snapshot back even if measuring throws.
         Snapshot oldParent = snapshot.makeCurrent();

         try {
            TextStyle resolvedStyle = TextStyles.resolveDefaults(style, layoutDirection);
            EmptyList placeholders = EmptyList.INSTANCE;
            ParagraphIntrinsics intrinsics = new ParagraphIntrinsics(text, resolvedStyle, placeholders, placeholders, fontFamilyResolver, density);
            // Both widths are read only for their effect; neither result is used.
            intrinsics.getMaxIntrinsicWidth();
            intrinsics.getMinIntrinsicWidth();
         } finally {
            Snapshot.restoreCurrent(oldParent);
         }
      } catch (Throwable failure) {
         try {
            // A measuring failure disposes the nested snapshot without applying it, so its changes
            // never reach the parent.
            snapshot.dispose();
         } finally {
            Trace.endSection();
         }

         throw failure;
      }

      try {
         try {
            // The apply result is passed to check, and dispose runs whether or not that throws.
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
