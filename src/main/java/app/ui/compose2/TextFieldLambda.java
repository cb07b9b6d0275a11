/*
 * Two-argument composable lambda with two forms picked by constructor: the MutableState
 * constructor sets kind 0 and draws an icon whose image follows a boolean state, and the
 * TextFieldSelectionManager constructor sets kind 1 and passes the manager to CoreTextFieldKt.d.
 */
package app.ui.compose2;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

import material.IconComposable;

import resources.PainterResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import state.ComposeState;
import androidx.compose.runtime.MutableState;

public final class TextFieldLambda implements Function2 {
    /**
     * 0 for the MutableState icon, 1 for the selection manager; set only by whichever constructor
     * is used.
     */
    public final int kind;
    public final Object owner;

    public TextFieldLambda(MutableState mutableState2) {
        this.kind = 0;
        this.owner = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object obj3 = this.owner;
        switch (kind) {
            case 0:
                MutableState flagState = (MutableState) obj3;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // A true state picks the first resource id and false the second; reading the
                    // state during composition makes a change to it redraw this icon.
                    IconComposable.Icon(
                            PainterResources.painterResource(((Boolean) flagState.getValue()).booleanValue() ? 2131231996 : 2131231997, 0, composer),
                            null, null, 0L, composer, 56, 12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The fixed mask 1 goes through ChangedFlags on each call; the incoming integer is
                // only checked for null.
                CoreTextFieldKt.d(textFieldSelectionManager, composer2, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is not read; this constructor only sets kind 1 and stores the manager.
     */
    public TextFieldLambda(TextFieldSelectionManager manager, int unused) {
        this.kind = 1;
        this.owner = manager;
    }
}
