package app.dispatch4

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.balance.ui.insufficientBalanceDialog
import app.ui.window.edgeToEdge
import app.ui3.ComposeViews

class BalanceDialogFragment : DialogFragment() {
    /**
     * Invoked by the dialog's top-up button; null means nothing runs.
     */
    var onClose: (() -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments become empty strings, so the content never receives null.
        val balanceText = arguments?.getString("ARG_BALANCE").orEmpty()
        val requiredBalance = arguments?.getString("ARG_REQUIRED_BALANCE").orEmpty()

        val root = FrameLayout(inflater.context)
        // Top-up runs onClose; the close button dismisses the dialog (and so runs onDismissed).
        root.addView(ComposeViews.createComposeView(inflater.context) {
            insufficientBalanceDialog(balanceText, requiredBalance, { onClose?.invoke() }, { dismiss() }, onMeasured = null)
        })
        return root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(); if the dialog or its window is null, no layout is set.
        dialog?.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The edge-to-edge setup is applied before the dialog is handed back.
        dialog.window?.edgeToEdge()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after super.onDismiss, so fragment dismissal handling has already run.
        onDismissed?.invoke()
    }

}
