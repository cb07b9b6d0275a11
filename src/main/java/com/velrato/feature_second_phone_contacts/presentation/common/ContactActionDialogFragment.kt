/*
 * Shows a dialog listing a contact's phone numbers under a styled title, for the action named in
 * the ContactAction route. onCreateView reads the route, picks a string resource and icon by the
 * action, converts the HTML string into Compose annotated text, maps each number to a row state,
 * and hosts the content in a themed ComposeView. Row taps go through numberClickListener to the
 * view model. onStart then pins the dialog window to the bottom of the screen.
 */
package com.velrato.feature_second_phone_contacts.presentation.common

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import app.navigation.requireRouteFromFragment
import app.ui3.ComposeViews
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.core.navigation.args.ContactActionNumberArgs
import com.velrato.core.navigation.args.ContactNumberActionArgs
import app.contacts.ui.ContactActionDialogFragmentBase
import app.contacts.ui2.ContactActionRowUiState
import dagger.hilt.android.AndroidEntryPoint
import kotlin.NoWhenBranchMatchedException

@AndroidEntryPoint
internal class ContactActionDialogFragment : ContactActionDialogFragmentBase() {
    /**
     * The viewModels() delegate scopes this to the fragment; numberClickListener reaches it
     * through this property.
     */
    val viewModel: ContactActionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = requireRouteFromFragment<SecondPhoneRoute.ContactAction>()
        // Title and icon are picked by the position of the action in ContactNumberActionArgs.
        val resId = when (args.action.ordinal) {
            0 -> 2131886677
            1 -> 2131886678
            2 -> 2131886676
            3 -> 2131886679
            else -> throw NoWhenBranchMatchedException()
        }
        // Only relative-size and foreground-color spans are copied below, so any other markup in
        // the string shows as plain text.
        val spanned = Html.fromHtml(getString(resId), Html.FROM_HTML_MODE_LEGACY)
        val text = buildAnnotatedString {
            append(spanned.toString())

            spanned.getSpans(0, spanned.length, RelativeSizeSpan::class.java).forEach { relSize ->
                addStyle(
                    SpanStyle(fontSize = TextUnit(relSize.sizeChange, TextUnitType.Em)),
                    spanned.getSpanStart(relSize), spanned.getSpanEnd(relSize)
                )
            }
            spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).forEach { colorSpan ->
                addStyle(
                    SpanStyle(color = Color(colorSpan.foregroundColor)),
                    spanned.getSpanStart(colorSpan), spanned.getSpanEnd(colorSpan)
                )
            }
        }
        // Every row gets the same icon; the action with ordinal 3 gets rows with no icon.
        val numberActionIcon: Int? = when (args.action.ordinal) {
            0 -> 2131231198
            1 -> 2131231202
            2 -> 2131231197
            3 -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // Entries of other types are dropped, and the index counts rows after that filter; the
        // index keeps keys distinct when a phone repeats, e.g. "0:123" and "1:123".
        val numbers = args.numbers.filterIsInstance<ContactActionNumberArgs>().mapIndexed { index, it ->
            ContactActionRowUiState(
                key = "$index:${it.phone}",
                phone = PhoneNumberUtils.formatNumber("+${it.phone.removePrefix("+")}"),
                flagPhone = it.phone,
                icon = numberActionIcon,
                isUnblock = args.action == ContactNumberActionArgs.Unblock,
            )
        }
        // The sheet (rows -> numberClickListener, close -> CancelClick) inside the app theme.
        return ComposeViews.createComposeView(inflater.context) {
            ThemeHost.ThemedContent(true) {
                ContactActionDialogContent(text, ArrayList(numbers), this@ContactActionDialogFragment)
                    .invoke(currentComposer, 0)
            }
        }
    }

    /**
     * The dialog window exists by onStart. A transparent background, bottom gravity, full width
     * and content height place the sheet at the screen's bottom edge. Each ?. call does nothing
     * when dialog is null.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
