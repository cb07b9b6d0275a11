/*
 * Holds the arguments for one of two composables and renders it when Compose invokes the
 * Function2. The RenewUiState constructor sets type 0 and calls RenewNumberScreenKt.RenewContent;
 * the List constructor sets type 1 and calls WheelPickerKt.WheelList. The fields are typed Object
 * so both layouts can share them, and each branch casts them back.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.functions.RenewUiState;

import com.velrato.core.ui.compose.control.WheelPickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WheelPickerContent implements Function2 {
    public final Object items;
    /**
     * Holds a Modifier for type 0 but the selected Integer for type 1, despite its name.
     */
    public final Object modifier;
    public final Function1 callback;
    public final int flags;
    public final int type;

    public WheelPickerContent(RenewUiState items, Function1 callback, Modifier modifier, int flags) {
        this.type = 0;
        this.items = items;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The Integer may be null; it is cast back and passed to WheelList unchanged.
     */
    public WheelPickerContent(List items, Integer modifier, Function1 callback, int flags) {
        this.type = 1;
        this.items = items;
        this.modifier = modifier;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                RenewUiState state=(RenewUiState)this.items;
                Modifier modifier=(Modifier)this.modifier;
                Composer $composer = (Composer) (composerArg);
                // flags|1 sets bit 0 before the value reaches Le.g_2.b, so flags 4 becomes 5 and
                // flags 5 stays 5.
                RenewNumberScreenKt.RenewContent(state, this.callback, modifier, $composer, Le.g_2.b(flags
                        | 1));
                break;
            default:
                List itemsList=(List)this.items;
                Integer selected=(Integer)this.modifier;
                $composer = (Composer) (composerArg);
                WheelPickerKt.WheelList(itemsList, selected, this.callback, $composer, Le.g_2.b(flags
                        | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
