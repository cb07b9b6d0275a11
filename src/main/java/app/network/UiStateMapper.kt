/*
 * Builds a fresh settings screen state from one second phone, a preformatted date text and a
 * price, resolving texts through the view model's resource provider. As a state reducer it ignores
 * the previous state and returns a new one on each call. The SMS package section is built only
 * when the phone supports SMS and merged inbound package data exists. Each warning text becomes
 * null when its condition fails.
 */
package app.network

import android.telephony.PhoneNumberUtils
import app.locale.formatServerDate
import app.locale.formatTwoDecimals
import app.locale.formatUpToFour
import app.model3.SecondPhone
import app.model3.mergeInboundSms
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsViewModel

class UiStateMapper(
	private val secondPhone: SecondPhone,
	private val viewModel: SecondPhoneSettingsViewModel,
	private val dateText: String,
	private val price: Double,
	private val showRenewalWarning: Boolean
) : (UiState) -> UiState {
	override fun invoke(oldState: UiState) : UiState {
		return UiState(
			name = secondPhone.name,
			countryCode = secondPhone.countryCode,
			typeDisplay = when (secondPhone.type.ordinal) {
				// The type label is chosen by enum ordinal, and any ordinal beyond 2 throws.
				0 -> viewModel.resProvider.getString(R.string.temporary)
				1 -> viewModel.resProvider.getString(R.string.permanent)
				2 -> viewModel.resProvider.getString(android.R.string.unknownName)
				else -> throw NoWhenBranchMatchedException()
			},
			phoneNumberFormatted = PhoneNumberUtils.formatNumber("+${secondPhone.phone}") ?: "",
			hasCalls = secondPhone.voice,
			hasSms = secondPhone.sms,
			expiresText = dateText,
			isExpired = secondPhone.isExpired,
			priceText = formatTwoDecimals(price),
			autoRenew = secondPhone.autoRenew,
			isNotificationsEnabled = secondPhone.isNotificationsEnabled,
			smsPackage = if (secondPhone.sms) {
				// A null merge result leaves the SMS section null, even for a phone with SMS
				// enabled.
				mergeInboundSms(secondPhone.packages)?.let { sms ->
					val total = sms.total
					val smsCostText = secondPhone.inSmsPrice?.let { formatUpToFour(it) }
					val remaining = sms.remaining
					val isUsedUp = remaining <= 0
					// Negative remaining is clamped only for display: remaining -3 shows counter
					// "0" but still counts as used up.
					val remainingCount = if (remaining < 0) 0 else remaining

					SmsPackageUi(
						counterText = "$remainingCount",
						totalText = viewModel.resProvider.getQuantityString(R.plurals.sms_left, total, total),
						validUntilText = viewModel.resProvider.getFormattedString(R.string.valid_until, formatServerDate(sms.expiresAt)),
						tooltipText = if (smsCostText != null) {
							// Total selects the plural form and is also passed as a format
							// argument; without a per-SMS price the free tooltip is used instead.
							viewModel.resProvider.getQuantityString(R.plurals.sms_tooltip, total, smsCostText, total)
						} else {
							viewModel.resProvider.getQuantityString(R.plurals.sms_tooltip_free, total, total)
						},
						usedUpText = if (isUsedUp && smsCostText != null) {
							// The used-up text appears only when there is a per-SMS price to
							// quote.
							viewModel.resProvider.getFormattedString(R.string.sms_used_up, smsCostText)
						} else null,
						isUsedUp = isUsedUp
					)
				}
			} else null,
			renewalDateText = viewModel.resProvider.getFormattedString(if (secondPhone.autoRenew) R.string.renewal_date else R.string.expiry_date, dateText),
			lowBalanceWarningText = viewModel.resProvider.getString(R.string.low_balance_warning).takeIf { secondPhone.autoRenew && !showRenewalWarning },
			autoRenewOffWarningText = viewModel.resProvider.getString(R.string.expire_without_auto_renew).takeIf { !secondPhone.autoRenew && !secondPhone.isExpired },
			isRenewNowVisible = secondPhone.isRenewAvailable
		)
	}
}
