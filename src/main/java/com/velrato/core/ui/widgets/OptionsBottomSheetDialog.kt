package com.velrato.core.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import app.esim.theme.ThemeHost
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velrato.core.ui.R

/**
 * A bottom sheet of option buttons and a closing button. The caller fills [optionButtons] and sets
 * [listener] before show(); a tapped option's id goes to the listener, and either tap dismisses the
 * sheet.
 */
class OptionsBottomSheetDialog : BottomSheetDialogFragment() {

    /** How an option's button is drawn: light, destructive, or dark (the closing button). */
    enum class ButtonType { White, Red, Black }

    /** One option: [id] goes back to the listener, [name] is the button's label. */
    data class Option(val id: Int, val type: ButtonType, val name: String)

    fun interface Listener {
        fun onOptionSelected(optionId: Int)
    }

    val optionButtons: MutableList<Option> = ArrayList()

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeHost.ThemedContent(true) {
                    OptionsSheet(optionButtons, stringResource(R.string.cancel), ::handleAction, null)
                }
            }
        }

    fun handleAction(action: OptionsBottomSheetAction) {
        onOptionAction(action)
    }

    /** A tapped option's id (null for the closing button) goes to the listener. */
    internal fun onOptionSelected(optionId: Int?) {
        if (optionId != null) listener?.onOptionSelected(optionId)
    }
}
