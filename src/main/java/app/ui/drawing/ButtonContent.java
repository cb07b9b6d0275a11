package app.ui.drawing;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Function0 onClick;
    public final boolean selected;
    public final int first;
    public final int second;
    public final int third;
    public ButtonContent(int i, int i2, int i3, boolean z, Function0 function0, int i4) {
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.selected = z;
        this.onClick = function0;
    }

    /**
     * Redraws ChoiceOption with the captured values. The flags passed are always
     * updateChangedFlags(1), whatever changed holds.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        FirstChoiceScreenKt.ChoiceOption(this.first, this.second, this.third, this.selected, this.onClick, (Composer) composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
