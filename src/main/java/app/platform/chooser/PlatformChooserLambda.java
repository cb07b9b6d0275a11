/*
 * Captures the arguments of PlatformScreen so that a recompose scope can call it again with only a
 * Composer. invoke forwards every saved field in PlatformScreen's parameter order.
 */
package app.platform.chooser;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlatformChooserLambda implements Function2 {
    public final Function1 onSelected;
    public final String label;
    public final UiState platform;
    public final Function0 onBackClick;
    public final Function0 onNextClick;
    public final Modifier modifier;

    public PlatformChooserLambda(UiState platform, String label, Function1 onSelected, Function0 onBackClick, Function0 onNextClick, Modifier modifier, int flags) {
        this.platform = platform;
        this.label = label;
        this.onSelected = onSelected;
        this.onBackClick = onBackClick;
        this.onNextClick = onNextClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The boxed Integer is unboxed only for its null check, and the changed flags come from
        // the constant 1 rather than from the flags constructor argument.
        int changed = ChangedFlags.updateChangedFlags(1);
        PlatformScreenKt.PlatformScreen(this.platform, this.label, this.onSelected, this.onBackClick, this.onNextClick, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
