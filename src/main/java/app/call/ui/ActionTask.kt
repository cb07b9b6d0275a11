/*
 * Wraps one of several unrelated no-argument actions in a single callable, picked by variant and
 * run on target. Each branch casts target to the type it expects, so a target that doesn't match
 * its variant throws ClassCastException when invoked. Branches that only cause side effects return
 * Unit. The others return a value, such as a ConnectivityManager, a decoded plan id or a URL path
 * string.
 */
package app.call.ui

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.pager.f_2
import app.navigation.RouteArgumentDecoder
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsAction
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsViewModel
import com.velrato.feature.second_phone.api.ui.phone_details.PhoneDetailsEvent
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsDialog
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexIncomingCallService
import io.ktor.http.Url

public class ActionTask(public val target: Any?, public val variant: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (variant) {
        0 -> {
            val activity = target as CallActivity
            // finish() is skipped when the activity is already finishing or destroyed, but
            // onCallClosed() runs in every case.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
            activity.onCallClosed()
            Unit
        }
        1 -> {
            val context: Context = target as MelbevexIncomingCallService
            context.getSystemService("connectivity") as ConnectivityManager
        }
        2 -> com.google.firebase.messaging.l_2.a("io.customer.sdk.", (target as Context).packageName)
        3 -> (target as f_2).k()
        // The cast fails unless the dialog's current route value is a PlanSettings route.
        4 -> RouteArgumentDecoder.decode(
            ((target as PlanSettingsDialog).route.value as ZalviMexRoute.PlanSettings).planId
        )
        5 -> {
            (target as ManageSubscriptionsViewModel).onAction(ManageSubscriptionsAction.OnScreenResumed)
            Unit
        }
        6 -> {
            (target as Function1<Any?, Any?>).invoke(PhoneDetailsEvent.OnCouponRowClick)
            Unit
        }
        else -> {
            val url = target as Url
            val urlString = url.f
            // Path part of the URL: from the first '/' after "scheme://" up to the fragment.
            val pathStart = urlString.indexOf('/', url.h.a.length + 3)
            // No '/' after that point gives an empty path.
            if (pathStart == -1) {
                ""
            } else {
                val fragmentStart = urlString.indexOf('#', pathStart)
                if (fragmentStart == -1) urlString.substring(pathStart) else urlString.substring(pathStart, fragmentStart)
            }
        }
    }
}
