/*
 * Re-invokes the number details composable with the captured phone, label, subtitle, number item,
 * click callback and modifier. Only the Composer comes from the call.
 */
package app.secondphone.countries;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.ui.number.NumberFilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class NumberDetailsContent implements Function2 {
    public final String $phone;
    public final String $label;
    public final String $subtitle;
    public final NumberFilterState $numberItem;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * The changed argument is not stored. Flags are rebuilt from 1 in invoke.
     */
    public NumberDetailsContent(String phone, String label, String subtitle, NumberFilterState numberItem, Function0 onClick, Modifier modifier, int changed) {
        this.$phone = phone;
        this.$label = label;
        this.$subtitle = subtitle;
        this.$numberItem = numberItem;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Passes flags from updateChangedFlags(1), so neither the captured nor the incoming flags
        // reach the composable.
        NumberDetailsScreen.NumberDetails(this.$phone, this.$label, this.$subtitle, this.$numberItem, this.$onClick, this.$modifier, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
