/*
 * Re-runs ContactsTabUiKt.WeightedLabel with a stored string, float weight and modifier each time
 * Compose invokes it with a Composer.
 */
package app.contacts.ui2;

import androidx.compose.ui.Modifier;

import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabUiKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class WeightedLabelLambda implements Function2 {
    public final String text;
    public final float weight;
    public final Modifier modifier;

    public WeightedLabelLambda(String text, float weight, Modifier modifier, int i) {
        this.text = text;
        this.weight = weight;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The weight is forwarded as given with no range check, and the flags come from the fixed
        // value 49.
        ContactsTabUiKt.WeightedLabel(this.text, this.weight, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
