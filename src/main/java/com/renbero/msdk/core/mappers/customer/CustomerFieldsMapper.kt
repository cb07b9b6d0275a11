/*
 * Converts a customer field from the init response into a domain CustomerField, defaulting absent
 * flags to false and the label to the name. It also resolves a validator and an error text that it
 * looks up in the translations map given to the instance.
 */
package com.renbero.msdk.core.mappers.customer

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitCustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldOption
import com.renbero.msdk.core.domain.entities.customer.FieldServerType
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.validator.ValidatorMapper

internal class CustomerFieldsMapper(
    val translations: Map<String, Any>,
) : Mapper<ApiInitCustomerField, CustomerField> {

    private val _validatorMapper = ValidatorMapper()
    /**
     * Maps validator names to the translation keys of their error texts, and any other validator
     * falls back to the general key.
     */
    private val _validatorErrorMessages = mapOf(
        "Email" to "message_invalid_email",
        "MobilePhone" to "message_invalid_phone",
        "Birthday" to "message_invalid_date_of_birth",
    )

    override fun transform(from: ApiInitCustomerField): CustomerField {
        // For example, "MobilePhone" gives message_invalid_phone, while null, empty or "Zip" gives
        // message_general_invalid. The translation under that key must be a String or absent,
        // because the cast below throws on other types.
        val errorKey = if (from.validator.isNullOrEmpty()) "message_general_invalid" else _validatorErrorMessages[from.validator] ?: "message_general_invalid"
        return CustomerField(
            name = from.name,
            isRequired = from.required ?: false,
            isHidden = from.hidden ?: false,
            isTokenize = from.tokenize ?: false,
            serverType = from.type?.let { FieldServerType.from(it) } ?: FieldServerType.TEXT,
            hint = from.hint,
            label = from.label ?: from.name,
            validatorName = from.validator,
            validator = from.validator?.let { _validatorMapper.transform(it) },
            errorMessage = translations[errorKey] as String?,
            errorMessageKey = errorKey,
            options = from.options?.map { item -> CustomerFieldOption(name = item.name, value = item.value) }
        )
    }
}
