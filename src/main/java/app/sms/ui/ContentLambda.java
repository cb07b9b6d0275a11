/*
 * Holds two captured values and draws one of two composables from them; the constructor used fixes
 * which one. The UiState constructor sets variant 0, which draws a switch, and the String
 * constructor sets variant 1, which draws the dial screen's number label.
 */
package app.sms.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.network.UiState;

import app.ui.compose7.PhoneDialScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ContentLambda(UiState uiState, Function1 function1) {
        this.variant = 0;
        this.first = uiState;
        this.second = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The switch is drawn only when composer.shouldExecute allows it, given whether
                // the low two flag bits differ from 2 and the lowest bit. For example, flags 3
                // pass true and 1, and flags 2 pass false and 0. Otherwise the group is skipped.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Shows secondarySwitchChecked with a null modifier and flags 0. Variant 1
                    // below instead uses the fixed flags 49.
                    SmsPackageScreen.drawSettingsSwitch(((UiState) this.first).secondarySwitchChecked, (Function1) this.second, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PhoneDialScreen.numberLabel((String) this.first, (Modifier) this.second, composer2, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(String str, Modifier modifier, int i) {
        this.variant = 1;
        this.first = str;
        this.second = modifier;
    }
}
