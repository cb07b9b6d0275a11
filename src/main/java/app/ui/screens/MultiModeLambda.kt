/*
 * One function object serves three unrelated jobs, selected by kind. Kind 0 places keypad keys in
 * a grid, kind 1 maps a loading result onto the checkout UI state, and any other kind builds the
 * edit-contact state. The three constructor values are cast to different types for each kind. A
 * caller must therefore pass values that match the kind it picks, or invoke throws a
 * ClassCastException.
 */
package app.ui.screens

import androidx.compose.ui.layout.Placeable
import checkout.UiState
import com.velrato.core.navigation.args.BundleCheckoutArgs
import com.velrato.feature.payment.internal.ui.bundle_checkout.BundleCheckoutViewModel
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel
import contact.UiState as ContactUiState
import app.model3.Result2
import app.model3.SpContact
import mapping.toPaymentMethodRowUiState
import app.payment3.CheckoutMethodsEntry
import app.ui.compose5.SpannedTextConverter

/**
 * Kind 0 places the keyboard keys on the grid, kind 1 updates the bundle checkout state
 * from a loading result, any other kind builds the edit-contact state with an added phone.
 */
internal class MultiModeLambda(
    private val placeables: Any,
    private val xOffsets: Any,
    private val yOffsets: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val ph = placeables as ArrayList<Placeable>
            @Suppress("UNCHECKED_CAST")
            val xs = xOffsets as ArrayList<Int>
            @Suppress("UNCHECKED_CAST")
            val ys = yOffsets as ArrayList<Int>
            val p2 = p1 as Placeable.PlacementScope
            with(p2) {
                // Digit keys fill rows of three: index i goes to column i % 3 and row i / 3, so
                // index 4 would land in column 1, row 1.
                ph.take(KeyboardDigits.size).forEachIndexed { i, p ->
                    p.placeRelative(xs[i % 3], ys[i / 3])
                }
                // The two keys after the digits share the fourth row's middle and right columns.
                // The last is placed with place, so right-to-left layouts do not mirror it.
                ph[KeyboardDigits.size].placeRelative(xs[1], ys[3])
                ph[KeyboardDigits.size + 1].place(xs[2], ys[3], 0f)
            }
        }
        1 -> {
            val p2 = placeables as Result2
            val t = xOffsets as BundleCheckoutViewModel
            val args = yOffsets as BundleCheckoutArgs
            val s = p1 as UiState
            // On success, the title is resolved and each loaded payment method becomes a row. On
            // failure, the methods are cleared, and a string resource is used when resolveTitle
            // returns null.
            when (p2) {
                is Result2.Success<*> -> s.copy(
                    title = t.resolveTitle(args),
                    methods = (p2.value as CheckoutMethodsEntry).methods.map(::toPaymentMethodRowUiState),
                )
                is Result2.Failure, Result2.NetworkFailure -> s.copy(
                    title = t.resolveTitle(args) ?: t.context.getString(2131886289),
                    methods = emptyList(),
                )
            }
        }
        else -> {
            val t = placeables as EditContactViewModel
            val contact = xOffsets as SpContact
            val phone = yOffsets as String
            val state = p1 as ContactUiState
            // The new phone is appended after the contact's existing phones, and each phone is
            // then turned into a phone item by createPhoneItem.
            state.create(
                SpannedTextConverter.convert(t.resourceProvider.getString(R.string.edit_contact_title), false),
                contact.firstName,
                contact.lastName,
                EditContactViewModel.initials(contact.firstName, contact.lastName),
                (contact.phones + listOf(phone)).map { t.createPhoneItem(it) },
                true,
            )
        }
    }
}
