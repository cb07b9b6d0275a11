/*
 * Replays a NameField call with a stored title, subtitle, icon and action callback each time it is
 * invoked with a Composer. The Integer change value is only checked by a cast.
 */
package app.esim.ui2;

import com.velrato.core.ui.compose.dialog.AddTitleSheetKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AddTitleSheetWithClose implements Function2 {
    public final String title;
    public final String subtitle;
    public final int icon;
    public final Function1 onAction;
    public final int flags;

    public AddTitleSheetWithClose(String title, String subtitle, int icon, Function1 onAction, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // Low bit of flags is forced on before updateChangedFlags. With flags 4, for example,
        // updateChangedFlags receives 5, whatever change value the caller passed.
        AddTitleSheetKt.NameField(title, subtitle, icon, onAction, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
