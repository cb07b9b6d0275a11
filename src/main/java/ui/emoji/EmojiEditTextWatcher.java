/*
 * Watches an EditText and passes each inserted range to EmojiCompat's g once EmojiCompat has
 * loaded. While loading is still pending, a ReprocessRunnable is registered as an init callback.
 * When loading ends, it posts itself to the view's Handler, and reprocessText runs g over the
 * whole text and then restores the selection. The runnable holds the view only weakly, so a
 * pending callback does not keep the view reachable.
 */
package ui.emoji;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiEditTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    /**
     * Created on first need and reused, so every registration shares one runnable.
     */
    public ReprocessRunnable pendingReprocess;

    public EmojiEditTextWatcher(final EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i2, int i3) {
        final EditText editText = this.editText;
        // i2 <= i3 requires the change to replace no more characters than it inserts, so pure
        // deletions are ignored; edit mode and a non-Spannable sequence are ignored as well.
        if (
            !editText.isInEditMode() &&
            enabled &&
            EmojiCompat.isConfigured() &&
            i2 <= i3 &&
            sequence instanceof Spannable
        ) {
            // 1: emojis loaded, process the inserted range now; 0 or 3: reprocess once loading finishes
            final int loadState = EmojiCompat.get().getLoadState();
            if (loadState != 0) {
                if(loadState == 1) {
                    // The range runs from the change start i to i + i3, the end of the new text;
                    // for 3 characters typed at 10, that is 10 to 13.
                    EmojiCompat.get().g(
                        i,
                        i + i3,
                        0,
                        (Spannable) sequence
                    );
                    return;
                } else if (loadState != 3) {
                    // Any load state other than 0, 1 or 3 returns without registering a callback.
                    return;
                }
            }
            final EmojiCompat emojiCompat = EmojiCompat.get();
            if (pendingReprocess == null) {
                pendingReprocess = new ReprocessRunnable(editText);
            }
            emojiCompat.registerInitCallback(pendingReprocess);
        }
    }

    public static final class ReprocessRunnable extends EmojiCompat.InitCallback implements Runnable {
        public final WeakReference<EditText> viewRef;

        public ReprocessRunnable(final EditText editText) {
            viewRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            final EditText editText = viewRef.get();
            // Returns if the view has been collected or has no Handler, as happens when it is not
            // attached.
            if (editText == null) return;
            final Handler handler = editText.getHandler();
            if (handler == null) return;
            handler.post(this);
        }

        @Override
        public void run() {
            reprocessText(viewRef.get(), 1);
        }
    }

    public static void reprocessText(EditText editText, int mode) {
        // Only mode 1, with a non-null view attached to a window, does any work.
        if (
            mode == 1 &&
            editText != null &&
            editText.isAttachedToWindow()
        ) {
            final Editable text = editText.getEditableText();
            int selStart = Selection.getSelectionStart(text), selEnd = Selection.getSelectionEnd(text);
            final EmojiCompat instance = EmojiCompat.get();
            instance.g(0, text == null ? 0 : text.length(), 0, text);
            // Selection offsets are -1 when absent. A full range is restored when both exist;
            // otherwise the cursor goes to whichever one exists.
            if (selStart >= 0 && selEnd >= 0) {
                Selection.setSelection(text, selStart, selEnd);
            } else if (selStart >= 0) {
                Selection.setSelection(text, selStart);
            } else if (selEnd >= 0) {
                Selection.setSelection(text, selEnd);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }
}
