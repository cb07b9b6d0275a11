/*
 * Forwards a row tap only while attached and before state is saved.
 */
package com.velrato.feature_second_phone_contacts.presentation.common

internal fun ContactActionDialogFragment.numberClickListener(position: Int) {
    if (isAdded && !isStateSaved) viewModel.handleAction(ContactActionEvent.NumberClick(position))
}
