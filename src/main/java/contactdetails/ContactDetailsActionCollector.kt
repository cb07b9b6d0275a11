package contactdetails

import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsAction
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each action to the view model; emit returns only after onAction returns.
 */
internal class ContactDetailsActionCollector(private val viewModel: ContactDetailsViewModel) : FlowCollector<ContactDetailsAction> {
    override suspend fun emit(value: ContactDetailsAction) {
        viewModel.onAction(value)
    }
}
