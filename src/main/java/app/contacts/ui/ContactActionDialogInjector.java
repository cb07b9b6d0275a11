/*
 * Single-method interface that the fragment base casts its generated component to, in order to
 * inject a ContactActionDialogFragment.
 */
package app.contacts.ui;

import com.velrato.feature_second_phone_contacts.presentation.common.ContactActionDialogFragment;

public interface ContactActionDialogInjector {
    void inject(ContactActionDialogFragment contactDialog);
}
