/*
 * Maps one value per call, with kind choosing between a map entry to StateHolder conversion, JSON
 * element descriptor registration, hiding the sign-in password, and, for any other kind, card
 * holder name validation.
 */
package app.attributes

import com.renbero.msdk.core.validators.custom.CardHolderNameValidator
import app.descriptors.SerialDescriptorBuilder
import app.json.DeferredDescriptor
import app.json.JsonArraySerializer
import app.json.JsonLiteralSerializer
import app.json.JsonNullSerializer
import app.json.JsonObjectSerializer
import app.json.JsonPrimitiveSerializer
import app.payment.helpers.LocalizedStrings
import app.signin.SignInUiState

class NameValidator(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val (key, value) = value as Map.Entry<MapKey, Any?>

            // The key's text is used directly, with no ContentTypes conversion as in
            // NameSanitizer.
            StateHolder(key.text, value)
        }
        1 -> with(value as SerialDescriptorBuilder) {
            // Registers the five JSON element names in this fixed order, each with a new
            // serializer wrapped in DeferredDescriptor.
            element("JsonPrimitive", DeferredDescriptor(JsonPrimitiveSerializer()))
            element("JsonNull", DeferredDescriptor(JsonNullSerializer()))
            element("JsonLiteral", DeferredDescriptor(JsonLiteralSerializer()))
            element("JsonObject", DeferredDescriptor(JsonObjectSerializer(0)))
            element("JsonArray", DeferredDescriptor(JsonArraySerializer()))
            Unit
        }
        // Hides the password by copying the state with showPassword set to false; the remaining
        // fields carry over unchanged.
        2 -> {
            (value as SignInUiState).copy(showPassword = false)
        }
        else -> if (CardHolderNameValidator().isValid(value as String)) null else LocalizedStrings.getLocalizedString("message_card_holder")
    }
}
