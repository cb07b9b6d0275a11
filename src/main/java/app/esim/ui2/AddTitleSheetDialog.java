/*
 * Replays a TitleBar call with a stored state, title, subtitle and close callback whenever the
 * Compose runtime invokes it with a Composer. The Integer change value it receives is only
 * type-checked.
 */
package app.esim.ui2;

import com.velrato.core.ui.compose.dialog.AddTitleSheetKt;

import richtext.AnnotatedText;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddTitleSheetDialog implements Function2 {
    public final AnnotatedText state;
    public final String title;
    public final String subtitle;
    public final Function0 onClose;
    public final int flags;

    public AddTitleSheetDialog(AnnotatedText state, String title, String subtitle, Function0 onClose, int flags) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // The stored flags get their low bit set before updateChangedFlags, so a flags value of 0
        // is sent as updateChangedFlags(1). The change argument plays no part beyond the cast
        // above.
        AddTitleSheetKt.TitleBar(state, title, subtitle, onClose, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
