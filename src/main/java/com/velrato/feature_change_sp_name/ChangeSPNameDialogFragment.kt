/*
 * Shows the second-phone name change screen as a bottom dialog. onCreate reads the navigation
 * route and hands its phone, geo code and number type to the view model; onCreateView renders the
 * Compose screen on that same view model; onStart styles the window.
 */
package com.velrato.feature_change_sp_name

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.navigation.SecondPhoneRoute
import app.ui3.ComposeViews
import com.velrato.feature_change_sp_name.ui.ChangeSpNameScreen
import com.velrato.lib_android_base.hideKeyboard
import app.navigation.requireRouteFromFragment
import com.velrato.feature_analytics.domain.AnalyticsManager
import javax.inject.Inject

class ChangeSPNameDialogFragment: Hilt_ChangeSPNameDialogFragment() {

    /** Set by the fragment component (injectX). */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to this fragment, so onCreate and the screen share one instance, kept across
     * configuration changes.
     */
    val viewModel: ChangeSpNameViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireRouteFromFragment<SecondPhoneRoute.ChangeName>().let { route ->
            val number = route.phone
            val geoCode = route.geoCode
            // Exact match on enum names; a null, unknown or differently cased string yields
            // NumberType.UNKNOWN.
            val type = NumberType.entries.firstOrNull { it.name == route.phoneType } ?: NumberType.UNKNOWN

            viewModel.onAction(ChangeSpNameAction.OnArgsReceived(
                phone = number,
                geoCode = geoCode,
                phoneType = type
            ))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        
        return ComposeViews.createComposeView(requireContext()) {
            ChangeSpNameScreen(
                viewModel = viewModel,
                modifier = Modifier
            )
        }
    }

    override fun onResume() {
        // Hides the keyboard on every resume.
        requireActivity().hideKeyboard()
        super.onResume()
    }

    /**
     * Window settings precede super.onStart(), which shows the dialog: full width, content height,
     * bottom gravity, transparent background, and outside taps do not dismiss it.
     */
    override fun onStart() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Makes the activity window resize for the soft keyboard.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
