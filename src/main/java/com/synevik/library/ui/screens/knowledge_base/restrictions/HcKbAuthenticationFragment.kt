/*
 * Shows a password prompt that guards the knowledge base, or a loading state, depending on the
 * "type" argument. The submit button sends the typed password to the view model. The fragment
 * observes the view model's state and swaps the placeholder between a loader, a lock message and
 * an error. Success is reported through Listener to the parent fragment or the host. The binding
 * exists only between onCreateView and onDestroyView, so every binding!! access must happen inside
 * that window.
 */
package com.synevik.library.ui.screens.knowledge_base.restrictions

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.core.options.theme.HCPreChatTheme
import com.synevik.library.databinding.FragmentHcKbAuthenticationBinding
import com.synevik.library.utils.extensions.WrongPasswordException
import com.synevik.library.utils.extensions.contrastColor
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.loadFont
import io.noties.markwon.core.spans.CustomTypefaceSpan
import org.koin.androidx.viewmodel.ext.android.viewModel
import top.defaults.drawabletoolbox.DrawableBuilder

internal class HcKbAuthenticationFragment : BaseFragment() {

    companion object {

        /**
         * These values are read from the "type" argument in initViews.
         */
        const val TYPE_LOADING_DATA = 0
        const val TYPE_AUTHENTICATION = 1

    }

    private val viewModel by viewModel<HcKbAuthenticationViewModel>()

    private var binding: FragmentHcKbAuthenticationBinding? = null

    private var listener: Listener? = null

    override fun initViews() {
        // If there are no arguments, type falls back to TYPE_AUTHENTICATION. If there is a Bundle
        // without the key, getInt returns 0, which is TYPE_LOADING_DATA.
        val type = arguments?.getInt("type") ?: TYPE_AUTHENTICATION
        with(binding!!) {

            // HcKbBaseFragment.onItemSelected passes 0 for PasswordRequiredException, so that type
            // gets the password input.
            contentPasswordContainer.isVisible = type == TYPE_LOADING_DATA

            if (type == TYPE_AUTHENTICATION) {
                showStyledMessage(getString(R.string.hc_please_enter_password), null)
            }

            submitButton.setOnClickListener {
                viewModel.signIn(passwordInput.text.toString())
            }
        }
    }

    override fun onBindFlow() {
        // The observer is tied to viewLifecycleOwner, so it stops before onDestroyView nulls the
        // binding, and the binding!! calls below stay valid.
        viewModel.state.observe(viewLifecycleOwner) {

            // Every state other than Loading first clears the placeholder. The second when then
            // draws what that state needs on a clean placeholder.
            when (it) {
                is HcKbAuthenticationViewState.Loading -> {
                }
                else -> {
                    binding!!.placeholder.hide()
                }
            }

            when {

                it == HcKbAuthenticationViewState.Loading -> {
                    binding!!.placeholder.showLoader()
                    binding!!.contentPasswordContainer.isGone = true
                }

                it == HcKbAuthenticationViewState.Authenticated -> {
                    listener?.onAuthenticated()
                }

                it is HcKbAuthenticationViewState.Error -> {
                    // A wrong password shows the lock message with a retry hint. Any other failure
                    // shows a generic load error on the placeholder.
                    if (it.error is WrongPasswordException) {
                        binding!!.contentPasswordContainer.isGone = false
                        showStyledMessage(
                            getString(R.string.hc_failed_to_authenticate),
                            getString(R.string.hc_please_enter_password)
                        )
                    } else {
                        binding!!.placeholder.showError(R.string.hc_unable_load_try_again, null, null)
                    }
                }

            }

        }
    }

    override fun setupListeners() {
        with(binding!!) {
            // Theme colors come from themeController. Text and button labels use contrastColor so
            // they stay readable on the chosen backgrounds.
            val backgroundColor = themeController.getColor("chatArea.backgroundColor")
            contentPasswordContainer.setBackgroundColor(backgroundColor)
            // SRC_IN keeps the icon's shape but paints it entirely in the outline color derived
            // from the background.
            val iconFilter = PorterDuffColorFilter(
                themeController.getOutlineColor(backgroundColor),
                PorterDuff.Mode.SRC_IN
            )
            val mainTextColor = backgroundColor.contrastColor()
            icon.colorFilter = iconFilter
            title.setTextColor(mainTextColor)

            val buttonTextColor: Int
            val buttonBackgroundColor = themeController.getColor("chatArea.fabDownBackgroundColor")
            buttonTextColor = buttonBackgroundColor.contrastColor()
            // The button background is a rectangle with 24dp corners, filled with the theme's FAB
            // color.
            submitButton.background = DrawableBuilder()
                .rectangle()
                .cornerRadius(requireContext().dpToPx(24))
                .solidColor(buttonBackgroundColor)
                .apply { a.C = buttonTextColor }
                .build()
            submitButton.setTextColor(buttonTextColor)

            // The password field reuses the pre-chat theme's input styling, so it matches the
            // pre-chat form.
            val preChatTheme: HCPreChatTheme = themeController.theme.preChatTheme
            passwordInput.setTextColor(preChatTheme.inputFieldTextColor)
            passwordInput.setBackgroundResource(preChatTheme.inputFieldBackgroundDrawableRes)
            passwordInput.setHintTextColor(preChatTheme.inputFieldTextHintColor)

            placeholder.setupTheme(themeController)
        }
    }

    /**
     * Shows message as a title in the medium font at title size, with an optional subtitle and a
     * lock icon. The !! throws if the font cannot be loaded.
     */
    private fun showStyledMessage(message: String, subtitle: String?) {
        val styledMessage = buildSpannedString {
            inSpans(
                CustomTypefaceSpan.create(
                    requireContext().loadFont(R.font.font_medium)!!
                ),
                AbsoluteSizeSpan(
                    resources.getDimensionPixelSize(R.dimen.hc_text_size_title)
                )
            ) {
                append(message)
            }
        }

        binding!!.placeholder.setText(
            styledMessage,
            subtitle,
            R.drawable.ic_hc_shared_lock
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked second, so if both the host and the parent implement
        // Listener, the parent wins.
        if (context is Listener) {
            listener = context
        }
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHcKbAuthenticationBinding.inflate(
            inflater, container, false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a detached fragment cannot call back into its old host.
        listener = null
    }

    interface Listener {

        fun onAuthenticated()

    }

}
