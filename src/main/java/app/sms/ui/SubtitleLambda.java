/*
 * Stores a two-action row's arguments for a later redraw driven by a Composer-and-Integer call.
 * The Integer argument is only cast and its value is ignored.
 */
package app.sms.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes drawTwoActionRow with both labels, the color and both callbacks. The constructor's
 * int is not stored, so the flags are always ChangedFlags.updateChangedFlags(1).
 */
public final class SubtitleLambda implements Function2 {
    public final long color;
    public final Function0 onPrimaryClick;
    public final String secondaryText;
    public final Function0 onSecondaryClick;
    public final String text;

    public SubtitleLambda(String str, long j, Function0 function0, String str2, Function0 function02, int i) {
        this.text = str;
        this.color = j;
        this.onPrimaryClick = function0;
        // secondaryText is forwarded exactly as stored, including null. SettingsPanelContent calls
        // drawTwoActionRow directly with a null secondary label when its state is not cancelable.
        this.secondaryText = str2;
        this.onSecondaryClick = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iB = ChangedFlags.updateChangedFlags(1);
        SmsPackageScreen.drawTwoActionRow(this.text, this.color, this.onPrimaryClick, this.secondaryText, this.onSecondaryClick, composer, iB);
        return Unit.INSTANCE;
    }
}
