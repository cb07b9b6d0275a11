/*
 * Routes call-screen events: answer, cancel and hang-up clicks go to the injected callbacks
 * (hang-up goes to onMute), and every other event is forwarded to the view model.
 */
package app.call.layout

import com.velrato.feature_second_phone_call.calls.presentation.CallEvent
import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel

class CallActionHandler(
	private val onAccept: () -> Unit,
	private val onReject: () -> Unit,
	private val onMute: () -> Unit,
	private val viewModel: CallViewModel,
) : (CallEvent) -> Unit {

	override fun invoke(action: CallEvent) {
		when (action) {
			CallEvent.AnswerClick -> onAccept()
			CallEvent.CancelClick -> onReject()
			CallEvent.HangUpClick -> onMute()
			else -> viewModel.handleAction(action)
		}
	}
}
