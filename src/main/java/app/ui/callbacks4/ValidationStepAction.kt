/*
 * Acts as a two-argument callback in one of two modes fixed by the public constructor used: the
 * requirement constructor sets kind 0 and the payment constructor sets kind 1. Mode 0 combines a
 * field code and value with the requirement's code and the document's type into an OnFieldChange
 * action for callback. Mode 1 mutates the payment method in place. It then notifies callback with
 * null and passes onComplete the result of CardInputSection's completeness check.
 */
package app.ui.callbacks4

import payment.method.PaymentMethodModel
import com.velrato.feature_verification.verification_process.validation.VerificationAction
import payments.card.form.CardInputSection
import ui.verification.DocumentUiState
import ui.verification.RequirementUiState

/**
 * Handles requirement field changes and payment method changes.
 */
class ValidationStepAction private constructor(private val kind: Int, private val target: Any, private val callback: Function1<Any?, Unit>, private val onComplete: Any) : Function2<Any?, Any?, Unit> {
    constructor(paymentMethod: PaymentMethodModel, callback: Function1<Any?, Unit>, onComplete: Function1<Any?, Unit>) : this(1, paymentMethod, callback, onComplete)

    constructor(callback: Function1<Any?, Unit>, requirement: RequirementUiState, document: DocumentUiState) : this(0, requirement, callback, document)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val requirement = target as RequirementUiState
                val document = onComplete as DocumentUiState
                val fieldCode = p1 as String
                val value = p2 as String
                callback.invoke(
                    VerificationAction.OnFieldChange(
                        requirement.code,
                        document.type,
                        fieldCode,
                        value
                    )
                )
            }
            else -> {
                val paymentMethod = target as PaymentMethodModel
                val onComplete = onComplete as Function1<Any?, Unit>
                val text = p1 as String
                val number = p2 as Boolean
                // Both fields are set before either callback runs, so callback and
                // isMethodComplete both see the new text and expanded flag.
                paymentMethod.secondaryText = text
                paymentMethod.isExpanded = number
                callback.invoke(null)
                onComplete.invoke(CardInputSection.isMethodComplete(paymentMethod))
            }
        }
    }
}
