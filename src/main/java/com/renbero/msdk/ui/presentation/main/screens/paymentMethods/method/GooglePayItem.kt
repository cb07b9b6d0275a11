/*
 * Renders the Google Pay entry of the payment method list in Compose. It builds a Wallet payments
 * client for the test or production environment, plus an activity-result launcher and a request
 * action that starts Google Pay. Unless Google Pay is forced, it asks the client once whether the
 * device can pay and hands the result to TaskResultListener along with viewMode. FieldsCheck,
 * together with the forced flag and mainEnabled, decides whether to show a selectable item with
 * field content or a bare PaymentButton.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method

import Ji.LocalsHolder
import Ji.SDKAdditionalField
import Pi.GooglePayRequestBuilder
import app.payment.ui2.FieldsAction
import app.payment.ui2.FilledFieldsPayAction
import app.payment.ui2.GooglePayRequestAction
import app.payment.ui2.HiddenFieldsPayAction
import app.payment.ui2.ItemContentFactory
import app.payment.ui2.PaymentResultCallback
import app.payment.ui2.TaskResultListener
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.paymentmethod.ui.PaymentMethodItem
import payment.method.PaymentMethodItems
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment
import com.renbero.msdk.core.googlePay.GooglePayHelper
import com.renbero.msdk.ui.PaymentActivity
import app.theme.LocalSwitchDimens
import app.payment.helpers.allHidden
import app.payment.helpers.hasVisibleFields
import app.payment.helpers.toHiddenFieldEntries
import app.payment.helpers.visibleFields
import app.payment.ui3.PaymentButton

/**
 * The branches are tried in order: visible unfilled fields, then filled fields, then all-hidden
 * fields. Each of the last two is split by whether Google Pay is forced or mainEnabled is true. If
 * no condition holds, nothing is drawn.
 */
@Composable
internal fun GooglePayItem(
    method: PaymentMethodItems.GooglePayPaymentMethod,
    showInitiallySelected: Boolean,
    isClickable: Boolean,
    onToggleSelection: () -> Unit,
    onActionClicked: (FieldsAction) -> Unit,
) {
    val paymentMethod = method.paymentMethod
    val mainViewModel = LocalsHolder.LocalMainViewModel.current
    val paymentViewModel = mainViewModel.paymentViewModel

    val viewModel = LocalsHolder.LocalNavigationViewModel.current
    val customerFields = remember { paymentMethod.customerFields }
    val additionalFields = viewModel.additionalFields

    // Remembered without keys, so isPreselected keeps the first isEnabled value even if the method
    // later changes.
    val isPreselected = remember { mutableStateOf(method.isEnabled) }

    val forcePaymentViaGooglePay =
        viewModel.paymentInfo.forcePaymentMethod == PaymentMethodType.GOOGLE_PAY.value
    // A null mainEnabled counts as false, which sends filled or hidden fields to the wrapping pay
    // actions instead of the direct launch.
    val mainEnabled = paymentViewModel.mainEnabled ?: false
    val subtitleText = viewModel.subtitle
    val helperText = viewModel.helperText

    // viewMode starts true when Google Pay is forced, because no readiness query runs then.
    // Otherwise it starts false and is passed to TaskResultListener with the isReadyToPay task.
    val viewMode = remember { mutableStateOf(forcePaymentViaGooglePay) }
    val isExpandedMode = remember { mutableStateOf(false) }

    // Both the helper and the readiness JSON below are rebuilt on every recomposition; only the
    // payments client is remembered.
    val googlePayHelper = GooglePayHelper(
        subtitleText,
        helperText,
        availableCardTypes = ArrayList(paymentMethod.availableCardTypes),
    )

    val activity = LocalContext.current as PaymentActivity
    // Because there are no remember keys, the environment read on first composition sticks. Any
    // value other than TEST selects production.
    val paymentsClient = remember {
        Wallet.getPaymentsClient(
            activity,
            Wallet.WalletOptions.Builder()
                .setEnvironment(
                    if (viewModel.environment == GooglePayEnvironment.TEST) WalletConstants.ENVIRONMENT_TEST
                    else WalletConstants.ENVIRONMENT_PRODUCTION
                )
                .build()
        )
    }

    // Tags every PaymentMethodAction with this method before passing it up. The lambda is
    // re-created only when the callback or the method changes.
    val onAction = remember(onActionClicked, method) {
        { action: PaymentMethodAction -> onActionClicked(action.withMethod(method)) }
    }

    val googlePayRequestBuilder = GooglePayRequestBuilder()
    // The result callback, the request action and the item content all share the same
    // isExpandedMode state.
    val paymentLauncher = rememberLauncherForActivityResult(
        googlePayRequestBuilder,
        remember(onAction) { PaymentResultCallback(0, onAction, isExpandedMode) }
    )

    val launchGooglePay = remember(paymentLauncher, subtitleText, helperText, viewModel, method) {
        GooglePayRequestAction(paymentLauncher, subtitleText, helperText, viewModel, method, isExpandedMode)
    }

    val isReadyToPayRequest = googlePayHelper.createReadyToPayRequest()
    // The same allowedPaymentMethods array goes to the item content and, as a string, to every
    // PaymentButton.
    val paymentMethods = isReadyToPayRequest.getJSONArray("allowedPaymentMethods")

    // LaunchedEffect(Unit) runs the readiness query once while this item stays in composition.
    if (!forcePaymentViaGooglePay) {
        LaunchedEffect(Unit) {
            val isReadyToPayParams = IsReadyToPayRequest.fromJson(isReadyToPayRequest.toString())
            paymentsClient.isReadyToPay(isReadyToPayParams).addOnCompleteListener(
                TaskResultListener(
                    viewMode
                )
            )
        }
    }

    val filledFieldsCheck = FieldsCheck(customerFields, additionalFields)

    // Toggles selection once when the item should start open but cannot be clicked. Example:
    // forced is true, a visible field is still empty and isClickable is false, so
    // onToggleSelection runs. The effect re-runs whenever any of the three keys changes.
    LaunchedEffect(forcePaymentViaGooglePay, showInitiallySelected, isClickable) {
        if ((forcePaymentViaGooglePay || showInitiallySelected) && customerFields.hasVisibleFields() && !filledFieldsCheck && !isClickable) {
            onToggleSelection()
        }
    }

    // Visible fields still missing values show the full item, whose content gathers input and can
    // launch Google Pay.
    if (customerFields.hasVisibleFields() && !filledFieldsCheck) {
        PaymentMethodItem(
            method,
            isClickable,
            onToggleSelection,
            showInitiallySelected,
            painterResource(id = LocalSwitchDimens.current.googlePayLogo.value),
            null,
            items = {
                ItemContentFactory(
                    customerFields,
                    additionalFields,
                    method,
                    paymentMethods,
                    launchGooglePay,
                    isPreselected,
                    viewMode,
                    isExpandedMode
                )
            },
        )
    } else if (filledFieldsCheck && (forcePaymentViaGooglePay || mainEnabled)) {
        // Fill the customer fields from the matching additional fields before paying
        method.customerFieldValues = customerFields.map { field ->
            CustomerFieldValue(
                field.name,
                additionalFields.firstOrNull { it.type?.value == field.name }?.value ?: ""
            )
        }
        // The button shows as submitting only while viewMode is true and the item is not expanded.
        PaymentButton(
            allowedPaymentMethods = paymentMethods.toString(),
            onAction = launchGooglePay,
            isSubmitting = viewMode.value && !isExpandedMode.value
        )
    } else if (filledFieldsCheck) {
        // Filled fields without force or mainEnabled route the launch through
        // FilledFieldsPayAction, which is remembered on its inputs.
        PaymentButton(
            allowedPaymentMethods = paymentMethods.toString(),
            onAction = remember(method, customerFields, additionalFields, launchGooglePay) {
                FilledFieldsPayAction(method, additionalFields, customerFields, launchGooglePay)
            },
            isSubmitting = viewMode.value && !isExpandedMode.value
        )
    } else if (customerFields.allHidden() && (forcePaymentViaGooglePay || mainEnabled)) {
        // Builds values for all-hidden fields from the additional fields and the method's existing
        // values, then launches directly. Like the filled branch above, this write repeats on
        // every recomposition.
        method.customerFieldValues = customerFields
            .toHiddenFieldEntries(additionalFields, method.customerFieldValues)
            .map { CustomerFieldValue(it.name, it.value) }
        PaymentButton(
            allowedPaymentMethods = paymentMethods.toString(),
            onAction = launchGooglePay,
            isSubmitting = viewMode.value && !isExpandedMode.value
        )
    } else if (customerFields.allHidden()) {
        // All-hidden fields without force or mainEnabled go through HiddenFieldsPayAction instead
        // of the direct launch.
        PaymentButton(
            allowedPaymentMethods = paymentMethods.toString(),
            onAction = remember(method, customerFields, additionalFields, launchGooglePay) {
                HiddenFieldsPayAction(method, additionalFields, customerFields, launchGooglePay)
            },
            isSubmitting = viewMode.value && !isExpandedMode.value
        )
    }
}

/**
 * True when there are visible customer fields and each of them has a non-empty additional field
 * of the same name.
 */
private fun FieldsCheck(
    customerFields: List<CustomerField>,
    additionalFields: List<SDKAdditionalField>,
): Boolean {
    // With no visible fields the result is false, even when the list is empty. Example: visible
    // fields email and phone, with additional email "a" and phone "", gives false because phone
    // has no non-empty match.
    return when {
        customerFields.hasVisibleFields() -> {
            customerFields.visibleFields().all { field ->
                additionalFields.any { it.type?.value == field.name && !it.value.isNullOrEmpty() }
            }
        }

        else -> false
    }
}
