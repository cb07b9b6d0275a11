/*
 * Callbacks the main second-phone screen raises for user actions and list loading: selection,
 * paging, tabs, taps on phones and verifications, removal, renewal and retry. Every method has an
 * empty default body. An implementer overrides only the events it cares about, and the rest do
 * nothing.
 */
package com.velrato.feature.second_phone.sp_main.presentation

import com.velrato.core_resources.widgets.ActiveExpiredSegmentView
import com.velrato.feature.second_phone.sp_main.data.AvailableSecondPhone
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone.domain.entity.VerificationNumber

interface SecondPhoneMainScreenEvents {
    fun onBackPressed() {  }
    fun onAvailableNumberSelected(availableSp: AvailableSecondPhone) {}
    fun onNumbersLoaded(numbers: List<AvailableSecondPhone>) {}
    fun onLoadMore() {}
    fun onEmptyStateAction() {}
    fun onAddNumberClicked() {}
    /**
     * Reselecting the current tab is reported apart from switching tabs.
     */
    fun onTabReselected(tab: ActiveExpiredSegmentView.Tab) {}
    fun onTabChanged(tab: ActiveExpiredSegmentView.Tab) {}
    fun onBuyMore() { }
    fun onPhoneClicked(phone: SecondPhone) { }
    fun onVerificationNumberClicked(verification: VerificationNumber) { }
    fun onVerificationCodeRequested(verification: VerificationNumber) { }
    fun onVerificationEditClicked() {  }

    fun onPhoneRemoved(phone: SecondPhone) {

    }

    fun onPhoneRenewed(phone: SecondPhone) {

    }

    fun onRetry() {

    }

    /** The screen's sheet was dismissed. */
    fun onDismiss() {}

}
