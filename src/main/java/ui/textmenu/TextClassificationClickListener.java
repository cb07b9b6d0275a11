/*
 * Click listener that launches a TextClassification's intent through an immutable PendingIntent
 * created from the stored context. On API 34 and up the send carries activity options that allow a
 * background activity start. A cancelled PendingIntent is logged under the TextClassification tag,
 * and the click is reported handled.
 */
package ui.textmenu;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextClassificationClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public TextClassificationClickListener(Context context, TextClassification classification) {
        this.context = context;
        this.classification = classification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        try {
            TextClassification classification = this.classification;
            String text = classification.getText();
            // The request code is the classified text's hash, and null text gives 0. Texts with
            // different hashes therefore get separate PendingIntents, while an equal request code
            // and intent match an existing one, which FLAG_UPDATE_CURRENT updates with this
            // intent's extras.
            int requestCode = text != null ? text.hashCode() : 0;
            Intent intent = classification.getIntent();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pendingIntent.send(ActivityOptionsHelper.withBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                }
            } else {
                // Below API 34 a cancelled intent is logged in the same way.
                try {
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                }
            }
            return true;
        } catch (Throwable error) {
            // Other failures, for example from getActivity, are rethrown unchanged through
            // sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
