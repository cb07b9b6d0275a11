/*
 * Provides the contact action sheet's body as a composable function of a composer and change
 * flags. It holds the heading text, the list of numbers and the owning fragment. On each run the
 * composer allows, it remembers two callbacks tied to the fragment, one sending a row position to
 * numberClickListener and one sending CancelClick to the fragment's view model, then passes them
 * with the text and numbers to ContactsSheet. When no run is needed it skips to the end of its
 * group.
 */
package com.velrato.feature_second_phone_contacts.presentation.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

import app.contacts.ui2.ContactsScreenKtKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactActionDialogContent implements Function2 {
    public final AnnotatedString annotatedText;
    /**
     * A raw list handed to ContactsSheet as given; its element type is not checked here.
     */
    public final ArrayList numbers;
    public final ContactActionDialogFragment fragment;

    public ContactActionDialogContent(AnnotatedString annotatedText, ArrayList numbers, ContactActionDialogFragment fragment) {
        this.annotatedText = annotatedText;
        this.numbers = numbers;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // (changed & 3) != 2 is false only when bit 1 is set and bit 0 clear, as with changed 2;
        // changed 0 or 3 makes it true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ContactActionDialogFragment contactActionDialogFragment = this.fragment;
            // Callbacks are remembered and only recreated when the fragment instance changes.
            boolean fragmentChanged = composer.changedInstance(contactActionDialogFragment);
            Object chooseNumber = composer.rememberedValue();
            // Compose's marker for a slot with nothing remembered yet, so the first composition
            // always builds both callbacks.
            Object empty = Composer.Companion.getEmpty();
            if (fragmentChanged || chooseNumber == empty) {
                // The fragment's row click (numberClickListener) with the row position, as the
                // Function1 used for onNumberClick.
                Function1<Integer, Unit> reference = position -> {
                    ContactActionDialogFragmentNumberClickKt.numberClickListener(contactActionDialogFragment, position);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(reference);
                chooseNumber = reference;
            }
            Function1 onNumberClick = (Function1) chooseNumber;
            // rememberedValue reads slots in call order, so the two read-and-update pairs must
            // keep this order across runs or each would read the other's stored callback.
            boolean fragmentChangedAgain = composer.changedInstance(contactActionDialogFragment);
            Object dismiss = composer.rememberedValue();
            if (fragmentChangedAgain || dismiss == empty) {
                // Closing the sheet is the view model's cancel.
                Function0<Unit> cancel = () -> {
                    contactActionDialogFragment.getViewModel().handleAction(ContactActionEvent.CancelClick.INSTANCE);
                    return Unit.INSTANCE;
                };
                dismiss = cancel;
                composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            // Default bit 16: the modifier parameter takes its default.
            ContactsScreenKtKt.ContactsSheet(this.annotatedText, this.numbers, onNumberClick, onDismiss, null, composer, 0, 16);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
