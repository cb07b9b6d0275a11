/*
 * Renders the settings loading indicator each time Compose invokes it, using the int argument only
 * for a type check.
 */
package app.settings.ui;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsHeaderLambda implements Function2 {
    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer c = (Composer) o1;
        ((Integer) o2).getClass();
        SettingsScreenKt.LoadingIndicator(ChangedFlags.updateChangedFlags(1), c);
        return Unit.INSTANCE;
    }
}
