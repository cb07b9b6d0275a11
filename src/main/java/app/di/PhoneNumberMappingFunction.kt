/*
 * Applies a captured value to one more argument, with kind choosing the branch. The secondary
 * constructor fixes kind 6 and does not use the view model it receives. The branches rebuild auth
 * sessions, report a failed payment, set a resource string as a country-search error, and turn a
 * successful notification load into item states.
 */
package app.di

import app.transactions.LoadResult
import android.telephony.PhoneNumberUtils
import com.velrato.feature.second_phone.internal.ui.platform_country.NorteRelForPlatformViewModel
import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel
import com.renbero.msdk.core.di.CommonInjector
import com.renbero.msdk.core.domain.entities.payment.Payment
import io.customer.messaginginapp.gist.presentation.GistSdk
import app.di2.DIContext
import app.dto.AuthSessionDto
import app.notifications3.NotificationItemUiState
import app.notifications3.NotificationsUiState
import app.notification.PhoneNotification
import app.countrysearch.CountrySearchUiState
import app.payment.PaymentListener

// Runs one of several small mappings on [captured], chosen by [kind].
class PhoneNumberMappingFunction(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
    constructor(b1: LoadResult.Success, c: NotificationsScreenViewModel) : this(b1, 6)
    /**
     * Any unmatched kind needs a LoadResult.Success holding PhoneNotification items. Each number
     * gets a "+" prefix before PhoneNumberUtils.formatNumber, and the last item field receives
     * !isRead. The incoming state is not copied; the fresh state holds only the list.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.c0(captured as CommonInjector, p1 as DIContext)
        // Replaces the token, zeroes flags and clears createdAt; all other fields carry over.
        1 -> { val s = captured as String; val f = p1 as AuthSessionDto; f.copy(token = s, flags = 0, createdAt = null) }
        2 -> { val c = captured as PaymentListener; val payment = p1 as Payment; c.onPaymentFailed(payment); Unit }
        3 -> GistSdk.e(captured as GistSdk, p1 as Long)
        4 -> (captured as kotlin.text.e_2.b).c(p1 as Int)
        5 -> { val b = captured as NorteRelForPlatformViewModel; (p1 as CountrySearchUiState).copy(isLoading = false, errorMessage = b.resProvider.getString(2131886290)) }
        else -> { val i = captured as LoadResult; val d = p1 as NotificationsUiState
            ((i as LoadResult.Success).value as Iterable<PhoneNotification>).map { NotificationItemUiState("+".plus(it.myPhone).let { s -> PhoneNumberUtils.formatNumber(s) }, "+".plus(it.number).let { s -> PhoneNumberUtils.formatNumber(s) }, it.date, it.countryCode, it.isSms, !it.isRead) }.let { NotificationsUiState(notifications = it) } }
    }
}
