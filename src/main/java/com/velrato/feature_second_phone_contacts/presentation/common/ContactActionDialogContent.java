package com.velrato.feature_second_phone_contacts.presentation.common;

import callbacks.DismissLambda;

import androidx.compose.runtime.a_2;

import app.contacts.ui2.ContactsScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import text.AnnotatedText;

/**
 * Compose content for the contact action sheet. The title text and the number list are fixed at
 * construction, and the same references go to ContactsSheet on every pass.
 */
public final class ContactActionDialogContent implements Function2 {
    public final AnnotatedText annotatedText;
    public final ArrayList numbers;
    public final ContactActionDialogFragment fragment;

    public ContactActionDialogContent(AnnotatedText annotatedText, ArrayList arrayList, ContactActionDialogFragment contactActionDialogFragment) {
        this.annotatedText = annotatedText;
        this.numbers = arrayList;
        this.fragment = contactActionDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a_2 composer = (a_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two flag bits equal 2, the second argument is false. Flags 0, 1 or 3 give
        // true.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            ContactActionDialogFragment contactActionDialogFragment = this.fragment;
            // Callbacks are remembered and only recreated when the fragment instance changes.
            boolean fragmentChanged = composer.F(contactActionDialogFragment);
            Object chooseNumber = composer.D();
            Object empty = a_2.a_3.a;
            if (fragmentChanged || chooseNumber == empty) {
                // chooseNumber is bound by name with an int parameter, which matches the Function1
                // used for onNumberClick.
                ContactActionDialogFragment$onCreateView$1$1$1$1 reference = new ContactActionDialogFragment$onCreateView$1$1$1$1(1,
                        contactActionDialogFragment, ContactActionDialogFragment.class, "chooseNumber", "chooseNumber(I)V", 0);
                composer.u(reference);
                chooseNumber = reference;
            }
            Function1 onNumberClick = (Function1) chooseNumber;
            // Checked again for the dismiss callback instead of reusing fragmentChanged.
            boolean fragmentChangedAgain = composer.F(contactActionDialogFragment);
            Object dismiss = composer.D();
            if (fragmentChangedAgain || dismiss == empty) {
                dismiss = new DismissLambda(contactActionDialogFragment, 2);
                composer.u(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            ContactsScreenKt.ContactsSheet(this.annotatedText, this.numbers, onNumberClick, onDismiss, null, composer, 0);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
