package app.auth.mfa

import android.telephony.PhoneNumberUtils
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.f_2
import androidx.compose.foundation.gestures.p_2
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.coupon.withError
import app.discount.PurchaseError
import app.discount.RenewalResult
import app.functions.RenewNumberSnapshot
import app.geometry.OffsetMath
import app.lambdas3.DragSink
import app.model3.SecondPhoneNumberEntry
import app.preferences.PreferenceStore
import app.profile.ContactDaoImpl
import app.profile.SpContactEntity
import app.settings.StoredValueWriter
import app.sort.CountryPlanPages
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel
import androidx.sqlite.SQLiteConnection

/**
 * Lambda implementation for Function1 with two captured values.
 *
 * The [reducerType] discriminator determines which logic to apply.
 *
 * Types:
 * - Type 0: Reduces UiState with country ISO and formatted phone number
 * - Type 1: Reduces RenewNumberSnapshot with the purchase error on the coupon input
 * - Type 2: Dispatches a drag delta along the node's orientation
 * - Type 3: Updates a graphics layer from an animatable value and notifies the item animation
 * - Type 4: Maps country plan pages into the country plans UI state
 * - Type 5: Inserts a contact entity through the DAO's adapter
 * - Type 6: Writes a value into preferences
 *
 * @param reducerType The type of logic: 0-6
 * @param captured First captured value
 * @param secondCaptured Second captured value
 */
class StateReducerLambda(
    val reducerType: Int,
    val captured: Any?,
    val secondCaptured: Any?
) : (Any?) -> Any? {

    /**
     * Fixes type 6 and stores the value first and the writer second, the order the else branch
     * reads them in.
     */
    constructor(store: StoredValueWriter, value: String) : this(6, value, store)

    override fun invoke(current: Any?): Any? {
        return when (reducerType) {
            0 -> {
                val iso = captured as String
                val entry = secondCaptured as SecondPhoneNumberEntry
                val state = current as UiState
                // formatNumber may return null, so the empty string keeps fromPhoneNumberFormatted
                // non-null.
                val formatted = PhoneNumberUtils.formatNumber(entry.phoneNumber)
                state.copy(
                    fromCountryIso = iso,
                    fromPhoneNumberFormatted = formatted ?: ""
                )
            }
            1 -> {
                val onRenewNumberClick = captured as RenewNumberViewModel
                val error = secondCaptured as RenewalResult.Error
                val snapshot = current as RenewNumberSnapshot
                val couponInput = snapshot.couponInput
                // Reason text from the error wins; Unavailable then tries its message. Remaining
                // fallbacks are a string resource or the view model's default message, which also
                // covers any other error kind.
                val errorMessage = when (val err = error.error) {
                    is PurchaseError.CouponRejected -> {
                        err.reason ?: onRenewNumberClick.resources.getString(2131886244)
                    }
                    is PurchaseError.Unavailable -> {
                        err.reason ?: err.message ?: onRenewNumberClick.defaultErrorMessage
                    }
                    is PurchaseError.Failed -> {
                        err.message ?: onRenewNumberClick.defaultErrorMessage
                    }
                    PurchaseError.Network2 -> {
                        onRenewNumberClick.resources.getString(2131886290)
                    }
                    else -> {
                        onRenewNumberClick.defaultErrorMessage
                    }
                }
                // Only the coupon input changes; every other snapshot field is kept.
                snapshot.copy(
                    couponInput = couponInput.withError(errorMessage)
                )
            }
            2 -> {
                val drag = captured as DragSink
                val isInvertedDrag = secondCaptured as p_2
                val dragEvent = current as f_2.b_2
                // When dragEvent.b is true the multiplier is -1, reversing the dispatched offset,
                // e.g. (3, 4) becomes (-3, -4).
                val dragMultiplier = if (dragEvent.b) -1f else 1f
                val dragOffset = dragEvent.a
                // The orientation picks the axis selector passed to axisOffset: 1 for Horizontal,
                // 2 for any other value.
                val axisFilteredOffset = if (isInvertedDrag.d == Orientation.Horizontal) {
                    OffsetMath.axisOffset(dragOffset, 0.0f, 1)
                } else {
                    OffsetMath.axisOffset(dragOffset, 0.0f, 2)
                }
                drag.dispatch(1, OffsetMath.scale(axisFilteredOffset, dragMultiplier))
                Unit
            }
            3 -> {
                val layer = captured as GraphicsLayer
                val pivot = secondCaptured as LazyLayoutItemAnimation
                // The animated value must be a Number; it is narrowed to Float before reaching the
                // layer.
                val animatableResult = (current as Animatable<*, *>).d()
                val alphaFloat = (animatableResult as Number).toFloat()
                layer.e(alphaFloat)
                pivot.c.invoke()
                Unit
            }
            4 -> {
                val onPinEntered = captured as QuavaVoViewModel
                val pages = secondCaptured as CountryPlanPages
                val state = current as app.ui.quavavo.UiState
                // The bonus offer is read from the view model when the reducer runs, not when this
                // lambda is created.
                val listItems = onPinEntered.buildListItems(pages, onPinEntered.bonusOffer)
                state.copy(pages = listItems)
            }
            5 -> {
                val dao = captured as ContactDaoImpl
                val entity = secondCaptured as SpContactEntity
                val statement = current as SQLiteConnection
                // Inserts the entity on the given connection through the DAO's adapter.
                dao.insertAdapter.insert(statement, entity)

                Unit
            }
            else -> {
                val countryId = captured as String
                val store = secondCaptured as StoredValueWriter
                val coreMetadataStore = current as PreferenceStore
                // The store is written before the writer's update, so it already holds the new
                // value when update runs.
                coreMetadataStore.put(StoredValueWriter.KEY, countryId)
                store.update(coreMetadataStore, countryId)
                // Returns null rather than Unit, unlike the other side-effect branches.
                null
            }
        }
    }
}
