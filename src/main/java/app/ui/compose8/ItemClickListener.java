/*
 * An Android click listener that forwards one MMS item to whichever Function1 is held in a Compose
 * MutableState at the moment of the click.
 */
package app.ui.compose8;

import android.view.View;

import app.hilt.fragment.MmsUiState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final MmsUiState item;

    /**
     * Read on every click, so replacing the state's value changes which callback runs without
     * creating a new listener; the value must be a non-null Function1 or the cast fails.
     */
    public final MutableState callbackState;

    public ItemClickListener(MmsUiState item, MutableState callbackState) {
        this.item = item;
        this.callbackState = callbackState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Function1) this.callbackState.getValue()).invoke(this.item);
    }
}
