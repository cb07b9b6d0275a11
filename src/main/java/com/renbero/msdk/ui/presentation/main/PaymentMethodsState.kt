/*
 * Screen state for payment methods: the full list and the selected method, both null until their
 * events set them.
 */
package com.renbero.msdk.ui.presentation.main

import androidx.compose.runtime.Immutable

import com.renbero.msdk.ui.base.mvi.UiState
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

@Immutable
data class PaymentMethodsState(
    val currentMethod: UIPaymentMethod? = null,
    val paymentMethods: List<UIPaymentMethod>? = null
) : UiState
