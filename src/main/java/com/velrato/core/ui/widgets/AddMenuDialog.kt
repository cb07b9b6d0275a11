/*
 * The add menu that CommonRoute.AddMenu opens from the main tabs' centre item: BottomMenuScreen (through
 * AddMenuDialogContent) offers a mobile-data plan and a virtual number. A choice hands DialogViewModel its
 * AddMenuOptionArgs, which closes the menu and reports the choice to the route's request key (the tabs'
 * observeAddMenu opens the screen it names); close and back clear the result.
 */
package com.velrato.core.ui.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import app.esim.theme.ThemeHost
import app.ui.common.HiltFragmentBase
import app.ui3.ComposeViews
import com.velrato.core.navigation.args.AddMenuOptionArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddMenuDialog : HiltFragmentBase() {
    val viewModel: DialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeViews.createComposeView(inflater.context) {
            ThemeHost.ThemedContent(true) { AddMenuDialogContent(this).invoke(currentComposer, 0) }
        }

    fun handleAction(action: BottomMenuAction) = viewModel.onAction(
        when (action) {
            is BottomMenuAction.OnMobileDataClick -> DialogAction.OnValue(AddMenuOptionArgs.MobileData)
            is BottomMenuAction.OnVirtualNumberClick -> DialogAction.OnValue(AddMenuOptionArgs.VirtualNumber)
            else -> DialogAction.OnClose
        }
    )

    /** The menu draws its own backdrop over the whole window. */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
