/*
 * Describes one named field with an optional validator and default label, hint, placeholder and
 * error texts.
 */
package com.renbero.msdk.core.domain.entities.clarification

import com.renbero.msdk.core.validators.Validator
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because the validator object is transient, only validatorName is serialized and decoding leaves
 * validator null.
 */
@Serializable
open class ClarificationField(
    val name: String,
    val validatorName: String? = null,
    @Transient
    val validator: Validator? = null,
    val defaultLabel: String? = null,
    val defaultHint: String? = null,
    val defaultPlaceholder: String? = null,
    val defaultErrorMessage: String? = null,
) {
    companion object {
        /**
         * Builds a field from just a name, with every other property null.
         */
        fun fromName(name: String): ClarificationField {
            return ClarificationField(name)
        }
    }
}
