package app.dispatch4

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.call.ui.ActionTask
import app.call.ui.CallActionLambda
import app.ui.compose.createComposeView
import app.ui.window.edgeToEdge

class BalanceDialogFragment : androidx.fragment.app.d_2() {
    /**
     * Invoked by DispatchLambda0 kind 0; null means nothing runs.
     */
    var onClose: CallActionLambda? = null
    var onDismissed: ActionTask? = null

    override fun F(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments become empty strings, so the content never receives null.
        val balanceText = f?.getString("ARG_BALANCE").orEmpty()
        val requiredBalance = f?.getString("ARG_REQUIRED_BALANCE").orEmpty()

        val root = GetStartedEvents(inflater.context)
        root.addView(inflater.context.createComposeView(
            ComposableLambdaImpl(-1479942956, BalanceDialogContentLambda(balanceText, requiredBalance, this, root), true)
        ))
        return root
    }

    override fun O() {
        super.O()
        // Runs after super.O(); if K0 or its window is null, no layout is set.
        K0?.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun j0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.j0(savedInstanceState)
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
