/*
 * A single function object covering several bodies, each reading its captured value from payload.
 * Most branches return a copied UI state. Others write into a PathNode, log a DataStore corruption
 * and return a new PreferenceStore, pack an IntOffset, or cancel a ConstraintController.
 */
package app.verification.ui

import android.util.Log
import androidx.datastore.core.CorruptionException
import app.coupon.withError
import app.purchase2.CoinPurchaseUiState
import app.secondphone.state2.NumberScreenUiState
import androidx.compose.ui.unit.IntOffset
import holders.FloatHolder
import mathutil.FloatMath
import com.velrato.core.domain.entry.VerificationNumber
import com.velrato.feature.second_phone.internal.ui.number.NumberScreenEvent
import com.velrato.feature_top_up_balance.presentation.amount.CouponState
import com.velrato.feature_verification.verification_process.create_address.CreateAddressViewModel
import com.google.firebase.datastorage.JavaDataStorage
import jsontree.PathNode
import kotlinx.serialization.json.JsonElement
import jobs.ConstraintController
import prefs.PreferenceStore

/**
 * One function1 standing for several lambdas: [type] selects the body, [payload] is the value that body captured.
 */
class TaggedFunction1<in T : Any, out R : Any?>(val payload: Any?, val type: Int) : (T) -> R {

    /**
     * Any type above 5 falls to the coupon branch, which passes couponInput through withError with
     * the failed coupon's errorText.
     */
    override fun invoke(p1: T): R = when(type) {
        // showMayContact becomes true only when the number's countryCode is in
        // supportedCountryCodes, and every other field is copied unchanged.
        0 -> (p1 as AddressUiState).copy(showMayContact = (payload as VerificationNumber).countryCode in CreateAddressViewModel.supportedCountryCodes) as R
        // Stores p1 under the last key of the node's path. On an empty path, last() throws
        // NoSuchElementException.
        1 -> {
            (payload as PathNode).put((payload as PathNode).path.last(), p1 as JsonElement)
            Unit as R
        }
        // The CorruptionException is attached to the warning, and the branch then returns a
        // PreferenceStore built from the fixed arguments true and 1.
        2 -> {
            Log.w(
                JavaDataStorage::class.simpleName,
                "CorruptionException in ${(payload as JavaDataStorage).a} DataStore running in process ${android.os.Process.myPid()}",
                p1 as CorruptionException
            )
            PreferenceStore(true, 1) as R
        }
        // x = 0 goes into the high 32 bits, the rounded value as y into the low 32 bits
        3 -> IntOffset((0L shl 32) or (FloatMath.roundToInt((payload as FloatHolder).value.floatValue).toLong() and 0xFFFFFFFFL)) as R
        // Calls cancel with a null argument and returns Unit.
        4 -> {
            (payload as ConstraintController).cancel(null)
            Unit as R
        }
        // Only selectedTab changes, taken from the tab-selection event.
        5 -> (p1 as NumberScreenUiState).copy(selectedTab = (payload as NumberScreenEvent.OnTabSelected).tab) as R
        else -> (p1 as CoinPurchaseUiState).copy(
            couponInput = p1.couponInput.withError(errorTextId = (payload as CouponState.FailedCoupon).errorText)
        ) as R
    }
}
