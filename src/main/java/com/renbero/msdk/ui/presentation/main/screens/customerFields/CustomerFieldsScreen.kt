/*
 * Renders a screen where the customer fills in extra fields before an action continues. It reads
 * the field definitions from the main state and the current payment method from the
 * payment-methods state. A local validity flag gates the submit button, and entered values and
 * validity are written back onto the current method. On submit, the fields are either sent on
 * their own through the interactor or attached to the held pay request, which is then paid, with a
 * loading event sent first in both cases.
 */
package com.renbero.msdk.ui.presentation.main.screens.customerFields

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.LocalPaymentOptions
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.LocalPaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.MainScreenUiEvent
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.stringResource
import com.renbero.msdk.ui.views.common.ExpandablePaymentOverview
import com.renbero.msdk.ui.views.common.SDKFooter
import com.renbero.msdk.ui.views.common.SDKScaffold
import com.renbero.msdk.ui.views.customerFields.CustomerFields

@Composable
internal fun CustomerFieldsScreen(
    actionType: SDKActionType,
    onCancel: () -> Unit,
    onBack: () -> Unit,
) {
    val mainViewModel = LocalMainViewModel.current
    val mainState = mainViewModel.state
    val paymentMethodsViewModel = LocalPaymentMethodsViewModel.current
    val paymentMethodsState = paymentMethodsViewModel.state
    val currentMethod = paymentMethodsState.currentMethod
    val fields = mainState.fields
    // The flag starts from the method's selected flag, or false when there is no current method,
    // so the button begins enabled only if an earlier edit left the method marked valid. remember
    // keeps the flag across recompositions instead of resetting it to that starting value.
    val isValid = remember {
        mutableStateOf(currentMethod?.selected ?: false)
    }

    // The system back gesture is always intercepted and sent to the same onBack as the toolbar.
    BackHandler(true) {
        onBack.invoke()
    }

    SDKScaffold(
        title = stringResource("title_payment_additional_data"),
        onCancel = onCancel,
        onBack = onBack,
    ) {
        // The payment overview, the spacer below it and the disclaimer further down appear only
        // for actions other than Tokenize.
        if (actionType != SDKActionType.Tokenize) {
            ExpandablePaymentOverview(
                actionType = actionType,
                isExpanded = true,
            )
            Spacer(modifier = Modifier.size(24.dp))
        }
        Box(
            modifier = Modifier.background(
                SDKTheme.colors.background.value,
                shape = SDKTheme.shapes.radius16
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp
                )
            ) {
                if (actionType != SDKActionType.Tokenize) {
                    Spacer(modifier = Modifier.size(20.dp))
                    Text(
                        text = stringResource("title_payment_additional_data_disclaimer"),
                        modifier = Modifier.testTag("ADDITIONAL_DATA_DISCLAIMER_TEXT"),
                        style = SDKTheme.typography.s16Normal,
                    )
                }
                Spacer(modifier = Modifier.size(20.dp))
                // Values stored on the method by earlier edits prefill the fields, or an empty
                // list when there is no current method.
                val currentCustomerFieldsValues = currentMethod?.customerFieldValues ?: listOf()
                // Each change passes the full value list and its validity. The button flag, the
                // stored values and the method's selected flag are all updated from that one
                // validity, which keeps them in step.
                CustomerFields(
                    fields = fields,
                    customFields = LocalPaymentOptions.current.additionalFields,
                    currentValues = currentCustomerFieldsValues,
                    onChange = { fieldValues, validity ->
                        isValid.value = validity
                        currentMethod?.customerFieldValues = fieldValues
                        currentMethod?.selected = validity
                    }
                )
                Spacer(modifier = Modifier.size(16.dp))
                CustomerFieldsButton(
                    actionType = actionType,
                    isEnabled = isValid.value,
                ) {
                    val proxy = mainViewModel.payInteractor
                    // Values are read back from the method at click time, so they are whatever the
                    // last onChange stored.
                    val customerFields = currentMethod?.customerFieldValues ?: listOf()
                    val payRequest = mainState.payRequest
                    // With no pay request held, only the fields are sent. Otherwise they are set
                    // on that request before pay, so the payment carries them.
                    if (payRequest == null) {
                        mainViewModel.sendEvent(MainScreenUiEvent.ShowLoading)
                        proxy.interactor.sendCustomerFields(customerFields)
                    } else {
                        mainViewModel.sendEvent(MainScreenUiEvent.ShowLoading)
                        payRequest.setCustomerFields(customerFields)
                        proxy.pay(payRequest)
                    }
                }
                Spacer(modifier = Modifier.size(20.dp))
            }
        }
        // The footer is placed below the form card, with equal spacing above and below it.
        Spacer(modifier = Modifier.size(24.dp))
        SDKFooter()
        Spacer(modifier = Modifier.size(24.dp))
    }
}
