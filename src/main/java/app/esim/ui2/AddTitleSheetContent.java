/*
 * Captures the arguments of one AddTitleSheet call so the call can be replayed later, as a
 * Function2 taking a Composer and an Integer change value. invoke re-issues AddTitleSheet with the
 * stored fields. The change value is only type-checked, and the masks sent on are built from the
 * stored fields.
 */
package app.esim.ui2;

import com.velrato.core.ui.compose.dialog.AddTitleSheetKt;

import richtext.AnnotatedText;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class AddTitleSheetContent implements Function2 {
    public final AnnotatedText state;
    public final String title;
    public final String subtitle;
    public final String message;
    public final String buttonText;
    public final int icon;
    public final String hint;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;
    public final int extraFlags;

    /**
     * The unusedMask argument is accepted but not kept in any field, so only flags and extraFlags
     * reach invoke.
     */
    public AddTitleSheetContent(AnnotatedText state, String title, String subtitle, String message, String buttonText, int icon, String hint, boolean enabled, boolean visible, Function1 onChange, Function0 onConfirm, Function0 onCancel, int flags, int unusedMask, int extraFlags) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.buttonText = buttonText;
        this.icon = icon;
        this.hint = hint;
        this.enabled = enabled;
        this.visible = visible;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object change) {
        Composer composer2 = (Composer) composer;
        ((Integer) change).getClass();
        // The cast above throws if change is null or not an Integer. flags goes to AddTitleSheet
        // as an ordinary argument. The two trailing masks are rebuilt on each call:
        // updateChangedFlags(1) for the first and updateChangedFlags(extraFlags) for the second.
        AddTitleSheetKt.AddTitleSheet(state, title, subtitle, message, buttonText, icon, hint, enabled, visible, onChange, onConfirm, onCancel, flags, composer2, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(extraFlags));
        return Unit.INSTANCE;
    }
}
