/*
 * Given a Composer as its first argument, this function draws CountryCodeButton.CountryCodeItem
 * with the stored modifier, label and click callback.
 */
package app.esim.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableRenderer implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final int flags;

    public ComposableRenderer(int flags, Modifier modifier, String label, Function0 onClick) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer c = (Composer) comp;
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // CountryCodeItem takes the changed mask and the Composer ahead of its other arguments, so
        // this argument order differs from the constructor's order.
        CountryCodeButton.CountryCodeItem(changed, c, modifier, label, onClick);
        return Unit.INSTANCE;
    }
}
