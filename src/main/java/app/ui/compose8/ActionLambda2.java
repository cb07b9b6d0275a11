/*
 * Each instance is a (Composer, Integer) callback that calls one of two composables again with
 * arguments captured at construction. The constructor that is used sets the branch. The
 * contact-phone constructor leads to ChatMessageItem, and the checkout constructor leads to
 * CheckoutPayButton. The untyped target and textStyle fields hold different types depending on the
 * branch, so invoke casts them according to kind.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import checkout.compose.CheckoutScreenKt;
import checkout.compose.CheckoutScreenLabels;
import app.hilt.fragment.ContactPhoneUiState;
import app.runtime.ChangedFlags;
import androidx.compose.ui.text.TextStyle;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {

    /**
     * Set to 0 by the ContactPhoneUiState constructor and to 1 by the CheckoutScreenLabels
     * constructor; invoke sends any value other than 0 to the checkout branch.
     */
    public final int kind;

    public final Object target;

    public final boolean enabled;

    /**
     * Holds a TextStyle when kind is 0 but a Modifier when kind is 1, so the casts in invoke are
     * correct only while kind and constructor agree.
     */
    public final Object textStyle;

    public final Function0 onClick;

    public ActionLambda2(ContactPhoneUiState target, boolean enabled, TextStyle textStyle, Function0 onClick, int flags) {
        this.kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.onClick = onClick;
    }

    public ActionLambda2(boolean enabled, CheckoutScreenLabels labels, Function0 onClick, Modifier modifier, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = labels;
        this.onClick = onClick;
        // The Modifier goes into the textStyle slot, and the default branch casts it back to
        // Modifier.
        this.textStyle = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ContactPhoneUiState contactPhoneUiState = (ContactPhoneUiState) this.target;
                TextStyle textStyle = (TextStyle) this.textStyle;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The cast on the line above makes a null or non-Integer flag argument fail, but
                // its value is not used; fixed flags from ChangedFlags.updateChangedFlags are
                // passed instead.
                ChatDetailsContentKt.ChatMessageItem(contactPhoneUiState, this.enabled, textStyle, this.onClick, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                CheckoutScreenLabels checkoutScreenLabels = (CheckoutScreenLabels) this.target;
                Modifier modifier = (Modifier) this.textStyle;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                // Same argument order as the CheckoutPayButton call it repeats, with the same
                // fixed flag value as the other branch.
                CheckoutScreenKt.CheckoutPayButton(this.enabled, checkoutScreenLabels, this.onClick, modifier, composer2, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
