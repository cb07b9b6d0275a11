/*
 * Given a Composer as its first argument, this function draws either an address line or a plain
 * customer field, chosen by the kind passed to its constructor. The content, holder and extra
 * values are stored loosely typed and cast separately in each branch. For kind 0 they must be an
 * AddressEntry and two Function0 callbacks, which AddressLine receives along with a mask derived
 * from 1.
 */
package app.esim.ui3;

import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;
import com.renbero.msdk.core.domain.entities.customer.CustomerField;

import customerfield.ui.PlainField;
import kotlin.jvm.functions.Function3;
import lambdas.ComposeLambdaHolder;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableScreenLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final ComposeLambdaHolder holder;
    public final Object extra;

    public SwitchableScreenLambda(Object content, ComposeLambdaHolder holder, Object extra, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (kind) {
            case 0:
                unnamed.AddressEntry line = (unnamed.AddressEntry) content;
                // Although holder is declared as a ComposeLambdaHolder, it is cast to Function0
                // here, so for kind 0 the object passed must be both types or a ClassCastException
                // follows.
                Function0 onChange = (Function0) holder;
                Function0 onRemove = (Function0) extra;
                MeldarexVerificationUiKt.AddressLine(line, onChange, onRemove, composer, flags);
                return Unit.INSTANCE;
            // For any other kind the casts expect a label string, a Function3 renderer and a
            // CustomerField, and the mask is derived from 49 instead.
            default:
                String label = (String) content;
                Function3 renderer = (Function3) holder;
                CustomerField field = (CustomerField) extra;
                PlainField.render(label, renderer, field, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
