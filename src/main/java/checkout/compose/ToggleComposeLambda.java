/*
 * Calls FloatingHintTextFieldKt.HintContainer with the captured width, selected flag and content,
 * on the Composer it is given.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.velrato.feature_user_checkout.presentation.ui.FloatingHintTextFieldKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleComposeLambda implements Function2 {
    public final float width;
    public final boolean selected;
    public final ComposableLambdaImpl content;

    public ToggleComposeLambda(float width, boolean selected, ComposableLambdaImpl content, int extra) {
        this.width = width;
        this.selected = selected;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Always 1, since there are no captured flags, and the Int argument is unboxed and
        // dropped.
        int encodedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FloatingHintTextFieldKt.HintContainer(this.width, this.selected, this.content, composer, encodedFlags);
        return Unit.INSTANCE;
    }
}
