/*
 * Packs several one-argument callbacks into one function class: invoke picks a branch by kind,
 * casts target and the argument to the types that branch expects, and returns Unit, a Boolean, a
 * String or a copied state object. A mismatched type throws ClassCastException, and every kind
 * other than 0 to 6 takes the last branch.
 */
package app.lambdas3

import androidx.compose.ui.graphics.painter.Painter
import app.numbers.NumberUiState
import app.model2.SubscriptionInfo
import app.secondphone.state2.NumberScreenUiState
import app.secondphone.state2.toCapabilityType
import com.velrato.feature.second_phone.api.ui.platform_country.NorteRelForPlatformFragment
import com.velrato.feature.second_phone.internal.ui.number.SecondPhoneNumbersViewModel
import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumberListEvent
import com.velrato.feature.second_phone.internal.ui.platform_country.NorteRelAction
import drawing.DrawScope
import navigation.RouteRegistry
import state.MutableState2

class ActionLambda(val target: Any, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			(target as MutableState2<(Float) -> Unit>).value(p1 as Float)
			Unit
		}
		1 -> {
			val scope = p1 as DrawScope
			Painter.h(target as Painter, scope, scope.size(), null, 6)
			Unit
		}
		2 -> {
			(target as () -> Unit).invoke()
			Unit
		}
		// True only when the subscription's id is not yet a key in routes.
		3 -> (!(target as RouteRegistry).routes.containsKey((p1 as SubscriptionInfo).details.id))
		// Returning a placeholder when the element is the collection itself keeps toString from
		// recursing forever.
		4 -> if (p1 === target) "(this Collection)" else p1.toString()
		5 -> {
			val viewModel = target as SecondPhoneNumbersViewModel
			val current = p1 as NumberScreenUiState
			current.copy(tabs = current.tabs.mapValues { (subtab, tabState) ->
				var newTabState = tabState
				val capabilityType = subtab.toCapabilityType()
				// Tabs still loading, showing an error, or without numbers for their capability
				// type keep their previous state unchanged.
				if (!newTabState.isLoading && newTabState.errorMessage == null && viewModel.numbersByTab.containsKey(capabilityType))
					newTabState = newTabState.copy(content = viewModel.buildTabItems(capabilityType))

				newTabState
			})
		}
		6 -> (p1 as NumberUiState).copy(verificationDraft = (target as NumberListEvent.OnTypeDraftClick).type)
		else -> {
			(target as NorteRelForPlatformFragment).viewModel.sendEffect(NorteRelAction.SearchQueryChange(p1 as String))
			Unit
		}
	}
}
