package app.functions2

import K.A_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.checkbox.AccountItemContent
import app.checkbox.BorderedItemContent
import app.checkbox.ComposableSingletons
import app.discount.model.PurchaseUiState
import app.verification2.ScreenCallbacks
import com.velrato.feature.second_phone.internal.ui.phone_paywall.ui.PhoneProductItem
import com.renbero.msdk.core.data.source.memory.session.SessionStorage
import com.renbero.msdk.core.data.source.network.ApiEndpoints
import com.renbero.msdk.core.network.features.AddSidToJsonBodyPlugin
import com.renbero.msdk.core.network.networkConfiguration.d

/**
 * Either hands its captured values to d or fills the receiver it is given, depending on selector,
 * and the three captured fields change meaning between the two. With selector 0 they are passed
 * along with the argument to d. With any other selector they are read as purchase state, screen
 * callbacks and an action callback, and the argument is the receiver on which A_2.a is called once
 * per entry in a fixed order.
 */
internal class LazyColumnBuilder(
    private val endpoints: Any,
    private val session: Any,
    private val callback: Any,
    private val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val purchase: PurchaseUiState
        when (selector) {
            0 -> return d(
                endpoints as ApiEndpoints,
                session as SessionStorage,
                callback as Jn.a_2,
                value as AddSidToJsonBodyPlugin.Config
            )
            else -> {
                purchase = endpoints as PurchaseUiState
                val screenCallbacks = session as ScreenCallbacks
                val onAction = callback as Function1<Any?, Unit>
                val lazyColumn = value as A_2
                // Calls run in this order: one fixed entry, an account entry only when phone is
                // non-null, one entry per product item, then a closing bordered entry. With phone
                // null and two products, that is 1 + 0 + 2 + 1 = 4 calls.
                A_2.a(lazyColumn, null, ComposableSingletons.composableLambda, 3)
                purchase.phone?.let { phone ->
                    val accountItemContent = AccountItemContent(phone, screenCallbacks)
                    A_2.a(lazyColumn, null, ComposableLambdaImpl(507813526, true, accountItemContent), 3)
                }
                for (productItem in purchase.productItems) {
                    val borderedItemContent2 = PhoneProductItem(screenCallbacks, productItem)
                    A_2.a(lazyColumn, null, ComposableLambdaImpl(343633682, true, borderedItemContent2), 3)
                }
                val item3 = BorderedItemContent(purchase, onAction, screenCallbacks)
                A_2.a(lazyColumn, null, ComposableLambdaImpl(1464861871, true, item3), 3)
                return Unit
            }
        }
    }
}
