/*
 * Builds a no-argument function object whose behaviour is fixed by an integer id, with two untyped
 * captured values cast to whatever that id's branch needs. Id 0 creates a RestoredStateHolder with
 * no restored values, id 1 delegates to the in-app message controller, id 2 logs a card-show
 * analytics event per row, and id 3 sets a navigation result under a lock. Any other id passes a
 * phone state's id to a callback. Each branch casts without checking, so the id and the captured
 * values must be paired correctly when the object is created.
 */
package app.core

import app.analytics2.AttributionValue
import app.country.AvailableNumberRowUiState
import app.navigation2.NavigationHost
import app.nav.result.NavigationResult
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.Route
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneMainViewModel
import contact.fragment.PhoneUiState
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController
import saveable.ItemProvider
import saveable.ModelProvider

/**
 * The id and both captured values are fixed at construction, so one instance always runs the same
 * branch; a value of the wrong type for that branch throws ClassCastException on invoke.
 */
class LambdaWrapperFunction0(
    val `$id`: Int,
    val `$dispatchContext`: Any?,
    val `$dispatch`: Any?
) : () -> Any? {
    /**
     * Negative ids and ids above 3 all fall into the last branch.
     */
    override fun invoke(): Any? = when (`$id`) {
        // Starts from an empty map, unlike the one-argument variant, which takes the restored
        // values from its argument.
        0 -> RestoredStateHolder(
                `$dispatchContext` as ModelProvider,
                emptyMap(),
                `$dispatch` as ItemProvider
            )
        1 -> InlineInAppMessageViewController.a(
                `$dispatchContext` as InlineInAppMessageViewController,
                `$dispatch` as () -> Unit
            )
        2 -> {
            val viewModel = `$dispatchContext` as SecondPhoneMainViewModel
            val rows = `$dispatch` as List<AvailableNumberRowUiState>
            val analyticsManager: AnalyticsManager = viewModel.analyticsManager
            // Each row is logged once with its own geo code and price, and the source is always
            // cold_start. With three rows, indices 0 and 1 go to logEvent and index 2 to
            // logLastCardShow; an empty list logs nothing.
            rows.forEachIndexed { index, row ->
                val params = mapOf(
                    "geo_code" to AttributionValue.StringValue(row.geoCode),
                    "price" to AttributionValue.NumberValue(row.price),
                    "source" to AttributionValue.StringValue("cold_start")
                )
                // The last card is reported differently from the others.
                if (index == rows.lastIndex) {
                    analyticsManager.logLastCardShow(params)
                } else {
                    analyticsManager.logEvent("second_phone_card_show", params)
                }
            }
            Unit
        }
        3 -> {
            val host = `$dispatchContext` as NavigationHost
            val route = `$dispatch` as Route
            val engine = host.engine
            // Holding the engine's lock keeps the handledRoutes check and setResult together, so
            // other code locking the same engine cannot change the entry in between.
            synchronized(engine) {
                // Only routes explicitly marked as not handled get a result.
                if (engine.handledRoutes[route.key] == false) {
                    // Reached only when the key is present and mapped to false; a missing key
                    // yields null and is skipped.
                    engine.setResult(route, NavigationResult.ForRoute(route))
                }
            }
            Unit
        }
        else -> {
            (`$dispatchContext` as (Any?) -> Any?).invoke((`$dispatch` as PhoneUiState).id)
            // The callback's own return value is dropped, and this branch returns Unit.
            Unit
        }
    }
}
