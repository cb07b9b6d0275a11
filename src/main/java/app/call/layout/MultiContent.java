/*
 * A Function2 that renders one of five composables chosen by caseIndex: a hide-keyboard button, an
 * icon through an IconRenderer, a Meldarex verification screen, a contact's name as text, or, for
 * any other index, a checkout message card. Two Object fields carry each branch's inputs, and each
 * branch casts them back to its expected types. Building an instance whose objects don't fit its
 * index therefore fails with ClassCastException at invoke(). Each branch passes the first invoke()
 * argument on as the a_2, and only case 3 reads the second argument's integer value.
 */
package app.call.layout;

import android.graphics.drawable.Icon;

import androidx.compose.runtime.a_2;

import app.esim.theme.AppColors;
import app.fragments.VerificationListener;
import app.hilt.fragment.ContactUiState;
import app.ui.compose8.ChatScreenState;

import checkout.compose.CheckoutScreenKt;
import checkout.compose.CheckoutScreenLabels;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt;
import com.velrato.feature_user_checkout.presentation.CheckoutMessages;
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel;
import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import text.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import style.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.textmenu.IconRenderer;

import androidx.compose.ui.d_2;

public final class MultiContent implements Function2 {
    public final int caseIndex;
    /**
     * The types of first and second depend on caseIndex. The casts in each branch of invoke() show
     * what each case requires.
     */
    public final Object first;
    public final Object second;

    /**
     * Lets callers pick any case. caseIndex comes between first and second in the parameter list,
     * so the argument order differs from the field order.
     */
    public MultiContent(Object first, int unused, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    /**
     * Typed constructor for the contact-name case. Fixing caseIndex at 3 ties the argument types
     * to that branch's casts.
     */
    public MultiContent(ContactUiState first, ChatScreenState second) {
        this.caseIndex = 3;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0:
                {
                    Function0 onClick = (Function0) this.first;
                    d_2 modifier = (d_2) this.second;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    // The argument order differs from the stored fields: the flags and the a_2
                    // come before the modifier and the click handler.
                    CallScreenKt.HideKeyboardButton(RecomposeScopeImplKt.updateChangedFlags(49), composer, modifier, onClick);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    IconRenderer renderer = (IconRenderer) this.first;
                    Icon icon = (Icon) this.second;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    renderer.renderIcon(icon, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MeldarexVerificationViewModel.ViewState state = (MeldarexVerificationViewModel.ViewState) this.first;
                    VerificationListener listener = (VerificationListener) this.second;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    MeldarexVerificationUiKt.VerificationScreen(state, listener, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ContactUiState contact = (ContactUiState) this.first;
                    ChatScreenState chat = (ChatScreenState) this.second;
                    a_2 composer = (a_2) o;
                    // t receives the lowest bit of intValue and whether its two low bits differ
                    // from 2. For intValue 2 that is 0 and false; for 3 it is 1 and true. When t
                    // returns false, O is called instead and no text is emitted.
                    int intValue = (Integer) o1;
                    // Renders only when the changed flags require it; otherwise skips the group.
                    if (composer.t(intValue & 1, (intValue & 3) != 2)) {
                        String name = contact.getName();
                        TextStyle contactNameStyle = chat.contactNameStyle;
                        // The name is drawn in AppColors.textPrimary with the chat's
                        // contactNameStyle. All other arguments are literal values.
                        TextComposable.Text(name, null, AppColors.textPrimary, 0L, 0L, null, 0L, 2, false, 1, 0, contactNameStyle, composer, 0, 24960, 110586);
                    } else {
                        composer.O();
                    }
                    return Unit.INSTANCE;
                }
            // Reached for every caseIndex outside 0 to 3, and expects a CheckoutMessages.Message
            // and a CheckoutScreenLabels.
            default:
                {
                    CheckoutMessages.Message message = (CheckoutMessages.Message) this.first;
                    CheckoutScreenLabels labels = (CheckoutScreenLabels) this.second;
                    a_2 composer = (a_2) o;
                    ((Integer) o1).getClass();
                    CheckoutScreenKt.MessageCard(message, labels, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
