package contactdetails

import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsContract
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each action to the view model; emit returns only after handleAction returns.
 */
class ContactDetailsActionCollector(private val viewModel: ContactDetailsViewModel) : FlowCollector<ContactDetailsContract.Actions> {
    override suspend fun emit(value: ContactDetailsContract.Actions) {
        viewModel.handleAction(value)
    }
}
