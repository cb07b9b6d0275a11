/*
 * Shows and manages the settings of one second phone number. The SecondPhone from the arguments is
 * paired with whether the coin balance covers its price, and the pair is handed to
 * SPSettingsViewModel. The view model's state LiveData then drives every view. Click handlers only
 * call the view model, open CheckPhoneActivationDialog or show a toast, and leave all display
 * changes to the next state emission.
 */
package com.velrato.feature_second_phone.settings.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.navigation.mapper.toSPSettingsFragmentArgs
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.R
import com.velrato.core_resources.FormatUtils
import com.velrato.feature_second_phone.databinding.FragmentSpSettingsBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_second_phone.domain.SecondPhone
import dagger.hilt.android.AndroidEntryPoint

@Suppress("DEPRECATION")
@AndroidEntryPoint
class SPSettingsFragment : Hilt_SPSettingsFragment(R.layout.fragment_sp_settings) {

    private val binding by FragmentViewBindingDelegate(FragmentSpSettingsBinding::class.java, this)
    private val viewModel by viewModels<SPSettingsViewModel>()
    private val args by lazy { requireRouteFromFragment<SecondPhoneRoute.Settings>().toSPSettingsFragmentArgs() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var phone: SecondPhone? = null
        // The phone comes from the route the screen was opened with.
        args.phone.let {
            phone = it
        }
        phone?.let {
            val state = viewModel.getUserCoinsBalanceUseCase.userRepository.getUserDataFlow().value
            with (viewModel) {
                // A null balance state counts as 0.0 coins, so any positive price is unaffordable.
                // For example, a balance of 50.0 against a coin price of 100 gives false, which later
                // makes the button coral and priced in dollars.
                val hasEnoughBalance = (state?.coinsBalance ?: 0.0) >= it.coinsPrice
                val extended = SPSettingsViewModel.ExtendedPhone(it, hasEnoughBalance)
                dispatch(SPSettingsViewModel.Action.UpdatePhone(extended))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The separator is sized to the status bar height, and requestLayout makes the new height
        // take effect.
        binding.separatorView.layoutParams.height = getStatusBarHeight()
        binding.separatorView.requestLayout()
        viewModel.state.observe(viewLifecycleOwner) {
            binding.apply {
                val phone: SecondPhone? = it.phone?.phone

                // Without a phone the button text below still runs and falls into the dollar
                // branch.
                if (phone != null) {
                    phone.apply {
                        // A phone with an id means a plan is active. The auto-renew switch and its
                        // label then appear, while the purchase text and button become invisible
                        // but keep their space.
                        val hasPhone = id != null
                        nameText.text = name ?: friendlyPhoneNumber
                        // expiredAt holds the expiry date as shown (dd.MM.yyyy); an unreadable one
                        // hides the label.
                        val expiresAt = runCatching { FormatUtils.dateFormat.parse(expiredAt)?.time }.getOrNull()
                        hintText.text = if (hasPhone) "Discard plan" else "Manage plans"
                        labelText.isVisible = hasPhone
                        firstSwitch.isVisible = hasPhone
                        secondLabelText.isVisible = expiresAt != null
                        // Remaining days come from integer division, which truncates toward zero:
                        // expiresAt 2.5 days ahead gives 216000000 / 86400000 = 2. When expiresAt
                        // is null the label is hidden, so the 0L fallback only avoids a null.
                        val days = (expiresAt ?: 0L).let { expires ->
                            val milis = expires - System.currentTimeMillis()
                            (milis / (1000 * 60 * 60 * 24)).toInt()
                        }
                        secondLabelText.text = "Expires $days days left"

                        textText.isInvisible = hasPhone
                        proceedButton.isInvisible = hasPhone
                        // The button is disabled when the price is not positive, and it is drawn at
                        // half alpha while disabled.
                        proceedButton.isEnabled = price > 0
                        proceedButton.alpha = if (proceedButton.isEnabled) 1.0f else 0.5f

                        // The auto-renew switch shows the phone's autoRenew flag.
                        firstSwitch.isChecked = autoRenew
                    }
                }
                binding.proceedButton.apply {
                    val extended = it.phone
                    // An affordable phone is priced in whole coins (coinsPrice) on a green
                    // background; otherwise the dollar price is shown on coral. For example, a
                    // coinsPrice of 120.7 with enough balance reads "Activate for 120 coins".
                    val pr = if (extended?.isEnoughBalance == true) {
                        "${extended.phone.coinsPrice.toInt()} coins"
                    } else {
                        "$${extended?.phone?.price}"
                    }
                    text = "Activate for $pr"
                    setBackgroundResource(
                        if (extended?.isEnoughBalance == true) R.color.green_match else R.color.coral_main)
                }

            }
        }
        // Every error event shows the same generic toast, whatever the event holds.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        }

        binding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.firstSwitch.setOnClickListener {
            // The click has already toggled the switch, so it is flipped back and only a later
            // state emission changes it. The current coin balance, which may be null, is passed to
            // the dialog.
            binding.firstSwitch.isChecked = !binding.firstSwitch.isChecked
            CheckPhoneActivationDialog.showDialog(childFragmentManager, viewModel.getUserCoinsBalanceUseCase.userRepository.getUserDataFlow().value?.coinsBalance)
        }
        // Tapping any of these labels forwards to the switch, so it opens the same dialog.
        binding.secondLabelText.setOnClickListener {
            binding.firstSwitch.performClick()
        }
        binding.infoText.setOnClickListener {
            binding.firstSwitch.performClick()
        }
        binding.labelText.setOnClickListener {
            binding.firstSwitch.performClick()
        }
        binding.secondSwitch.setOnClickListener {
            // isChecked already holds the toggled value, which names the requested state in the
            // toast. The switch is then reverted, so a plain tap never changes the watermark
            // setting.
            val digits = binding.secondSwitch.isChecked
            val requestedState = if (digits) "On" else "Off"
            Toast.makeText(requireContext(), "Tap and hold digits to turn $requestedState", Toast.LENGTH_SHORT).show()
            binding.secondSwitch.isChecked = !digits
        }
        binding.backBtn.apply {
            // The back button shows only when withBack is true.
            isVisible = args.withBack
        }
        binding.arrowImage.clipToOutline = true
    }

}
