/*
 * Wraps PlanHostBody in the app theme, passing the dialog's title, subtitle, fragment and host
 * through unchanged.
 */
package app.dispatch4;

import androidx.compose.runtime.Composer;

import app.composables.ComposableLambdaFactory;
import app.esim.theme.ThemeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanHostContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final BalanceDialogFragment state;
    public final MinWidthFrameLayout host;

    public PlanHostContent(String title, String subtitle, BalanceDialogFragment state, MinWidthFrameLayout host) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        int $changed = ((Integer) obj1).intValue();
        // Unboxing throws if the second argument is null or not an Integer; when t returns false,
        // O is called and the theme is not entered.
        if (((Composer) obj).t( $changed & 1, (3 & $changed) != 2)) {
            // A fresh PlanHostBody carrying all four fields is built on each run, and
            // ThemedContent receives true as its first argument.
            ThemeHost.ThemedContent(true, (Function2) ComposableLambdaFactory.create(889679178,
                            new PlanHostBody(title, subtitle, state, host),
                            (Composer) obj),
                    (Composer) obj,
                    54);
        } else {
            ((Composer) obj).O();
        }
        return Unit.INSTANCE;
    }
}
