/*
 * Contract for objects that restore from a Parcelable and expose their saved state as a non-null
 * Bundle.
 */
package app.ui.lifecycle;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface SavedStateHolder {
    void restoreState(@NonNull Parcelable state);

    @NonNull
    Bundle getSavedState();
}
