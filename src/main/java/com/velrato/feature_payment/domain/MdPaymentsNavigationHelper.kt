/*
 * Opens the mobile-data payment dialog that the A/B test variant asks for; the tracking variant
 * also logs which variant the user got.
 */
package com.velrato.feature_payment.domain

import androidx.fragment.app.FragmentManager
import com.velrato.feature_payment.data.PaymentDialogsArgs

interface MdPaymentsNavigationHelper {
    fun showPaymentDialog(fragmentManager: FragmentManager, args: PaymentDialogsArgs, listener: PaymentDialogsClickListener)
    fun showPaymentDialogWithTracking(fragmentManager: FragmentManager, args: PaymentDialogsArgs, listener: PaymentDialogsClickListener)
}
