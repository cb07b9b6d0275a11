/*
 * Shows a user header whose content comes entirely from UserHeaderViewModel. Taps on the subtitle
 * and footer go to the view model's header navigator. Each state the view model emits is drawn by render,
 * which sets visibility, text and icon. The two phone icons are loaded once, when the view is
 * created, and reused on every render. On each resume the fragment tells the view model which
 * screen the host parent is showing.
 */
package com.velrato.feature_header

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.velrato.feature_header.databinding.FragmentHeaderBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_user.domain.UserDynamicStatusRepository
import com.velrato.widget.user_header.domain.UserHeaderParent
import com.velrato.widget.user_header.presentation.UserHeaderViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeaderFragment : Hilt_HeaderFragment() {

    val viewModel: UserHeaderViewModel by viewModels()

    private val viewBindingDelegate = FragmentViewBindingDelegate(FragmentHeaderBinding::class.java, this)
    private val binding by viewBindingDelegate

    /**
     * Cached drawables filled in onViewCreated; render only chooses between them and never loads
     * resources itself.
     */
    private var leftIcon: Drawable? = null
    private var rightIcon: Drawable? = null

    override fun onResume() {
        super.onResume()
        (parentFragment as? UserHeaderParent)?.let { parent ->
            viewModel.dispatch(UserHeaderViewModel.Action.ChangeCurrentScreen(parent.getScreen()))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData delivers values only once the view lifecycle is started, which is after the
        // drawables below are loaded.
        viewModel.state.observe(viewLifecycleOwner, ::render)
        // The status line opens the second-phone screen and the footer closes the header, as
        // the Compose header's status row and cancel link do; the icon has no action there.
        binding.subtitleText.setOnClickListener { view ->
            viewModel.userHeaderNavigator.navigateToSecondPhone()
        }

        binding.footerText.setOnClickListener {
            viewModel.userHeaderNavigator.navigateBack()
        }
        leftIcon = resources.getDrawable(R.drawable.ic_phone_base, null)
        rightIcon = resources.getDrawable(R.drawable.ic_phone_premium, null)
    }

    private fun render(state: UserHeaderViewModel.ViewState) {
        if (state.showUserStatus) {
            binding.root.isVisible = true
            binding.subtitleText.isVisible = true
            binding.iconImage.isVisible = true

            // Only the basic (first) status selects leftIcon. Any other status falls through to
            // rightIcon.
            val resId = if (state.userStatus.type == UserDynamicStatusRepository.STATUSES.first().type) leftIcon else rightIcon
            // An empty subtitle leaves the previously shown text in place rather than clearing it.
            if (state.userStatus.name.isNotEmpty()) binding.subtitleText.text = state.userStatus.name
            binding.iconImage.setImageDrawable(resId)
            binding.footerText.isVisible = !state.isLoggedIn

            return
        }

        // Hiding the root hides everything, but the child visibilities set above are left as they
        // were for the next visible render.
        binding.root.isVisible = false
    }
}
