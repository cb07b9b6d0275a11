/*
 * Packs several no-argument actions into one function class chosen by kind. They poll a queue,
 * fire a remote action's intent, close a listener, pass an array to b_2.a, send a manual-click
 * event, or send a retry effect. Kinds outside 0 to 4 take the last branch.
 */
package app.lambdas3

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import channels.EventQueue
import channels.PollResult
import com.velrato.feature.second_phone.api.ui.platform_country.NorteRelForPlatformFragment
import com.velrato.feature.second_phone.internal.ui.platform_country.NorteRelAction
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent
import compat.Api34ActivityOptions
import dialogs.CloseListener
import kotlin.jvm.internal.b_2

class ThrowingAction(val target: Any, val kind: Int) : () -> Any? {
	override operator fun invoke(): Any? = when (kind) {
		0 -> PollResult.valueOrNull((target as EventQueue).poll())

		1 -> {
			(target as RemoteAction).actionIntent.run {
				// From API 34 the intent is sent with options built by Api34ActivityOptions, and a
				// cancelled intent is logged rather than thrown. Below 34, send is called without
				// options, so a cancellation propagates to the caller.
				if (Build.VERSION.SDK_INT >= 34)
					try {
						send(Api34ActivityOptions.withBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle())
					}
					catch (err: PendingIntent.CanceledException) {
						Log.e("TextClassification", "error sending pendingIntent: " + this + " error: " + err)
					}
				else
					send()
			}
			Unit
		}

		2 -> {
			(target as CloseListener).onClose()
			Unit
		}
		3 -> b_2.a(target as Array<Any?>)
		4 -> (target as (Any?) -> Unit).invoke(PlanSettingsEvent.OnManualClick)
		else -> {
			(target as NorteRelForPlatformFragment).viewModel.sendEffect(NorteRelAction.RetryClick)
			Unit
		}
	}
}
