/*
 * Dialog fragment that reads its CommonRoute.Congrat argument, turns it into a title and text from
 * string resources, and shows them through CongratContent in a compose view. Both buttons lead to
 * onAction, which sends DialogAction.Close to the DialogViewModel. After the base O() runs, the
 * window is set to wrap its content.
 */
package com.velrato.core.ui.widgets.congrat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.CommonRoute
import com.velrato.core.navigation.args.CongratArgs
import com.velrato.core.navigation.args.CongratDiscountArgs
import com.velrato.core.ui.widgets.DialogAction
import com.velrato.core.ui.widgets.DialogViewModel
import ui.congrat.CongratDialogBase
import formatting.formatDiscountDetail
import navigation.requireRouteFromFragment
import payment.createComposeView

class CongratDialog : CongratDialogBase() {

    val viewModel: DialogViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the route is not a Congrat route. Title and text are resolved once
        // here, before composition.
        val congrat = (requireRouteFromFragment() as CommonRoute.Congrat).arg
        val title = requireContext().congratTitle(congrat)
        val text = requireContext().congratText(congrat)
        return createComposeView(inflater.context) {
            CongratContent(
                title = title,
                text = text,
                onAction = ::onAction
            )
        }
    }

    override fun O() {
        super.O()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    // Every action closes the dialog, but only while it is attached and its state is not saved
    private fun onAction(action: CongratAction) {
        if (v() && !y()) {
            when (action) {
                CongratAction.OnCloseClick,
                CongratAction.OnThanksClick -> viewModel.onAction(DialogAction.Close)
            }
        }
    }
}

private fun Context.congratTitle(congrat: CongratArgs): String =
    if (congrat is CongratArgs.Discount && congrat.type == CongratDiscountArgs.VirtualNumberWeekly) {
        getString(2131886229, formatDiscountDetail(this, congrat.detail))
    } else {
        getString(2131886223)
    }

private fun Context.congratText(congrat: CongratArgs): String = when (congrat) {
    is CongratArgs.Product -> when (congrat.type.ordinal) {
        0 -> getString(2131886225, congrat.name)
        1 -> getString(2131886227, congrat.name)
        else -> throw NoWhenBranchMatchedException()
    }
    is CongratArgs.Discount -> when (congrat.type.ordinal) {
        0 -> getString(2131886225, "${congrat.percent}%")
        1 -> getString(2131886227, "${congrat.percent}%")
        2 -> getString(2131886228, "${congrat.percent}%", formatDiscountDetail(this, congrat.detail))
        3 -> getString(2131886224, "${congrat.percent}%")
        else -> throw NoWhenBranchMatchedException()
    }
    is CongratArgs.Bonus -> {
        val amount = congrat.amount.toInt()
        // The same converted amount selects the plural form and fills its format argument.
        resources.getQuantityString(2131755008, amount, amount)
    }
    CongratArgs.Unknown -> ""
}
