/*
 * Holds two untyped captured values and redraws one of three composables with them, chosen by
 * variant: 0 draws the SMS package info panel, 1 draws a settings clickable item, and any other
 * value calls b on a_2. Each case passes fixed flags through ChangedFlags.updateChangedFlags
 * rather than flags captured from a caller.
 */
package app.sms.ui;

import app.network.SmsPackageUi;

import com.velrato.feature_settings.presentation.ui.SettingsScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * variant comes from the third argument. first and second must match the types that the chosen
     * case casts them to, or invoke throws ClassCastException.
     */
    public ButtonLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SmsPackageScreen.drawInfoPanel((SmsPackageUi) this.first, (Modifier) this.second, composer, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsScreenKt.clickableItem(ChangedFlags.updateChangedFlags(1), composer2, (Modifier) this.second, (Function0) this.first);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((androidx.compose.foundation.text.contextmenu.provider.a_2) this.first).b((Function0) this.second, composer3, ChangedFlags.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
