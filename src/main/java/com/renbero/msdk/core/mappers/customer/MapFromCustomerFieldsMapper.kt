/*
 * Flattens entered customer field values into a JSON field map for a request. Values whose names
 * classify as billing or identify go, without their prefix, into nested "billing" and "identify"
 * objects. All other non-empty values stay at the top level under their own name.
 */
package com.renbero.msdk.core.mappers.customer

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.field.FieldTypeObject
import com.renbero.msdk.core.mappers.Mapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class MapFromCustomerFieldsMapper :
  Mapper<List<CustomerFieldValue>, Map<String, JsonElement>> {

  override fun transform(from: List<CustomerFieldValue>): Map<String, JsonElement> {
    val fields = mutableMapOf<String, JsonElement>()
    val billingFields = mutableMapOf<String, JsonElement>()
    val identifyFields = mutableMapOf<String, JsonElement>()

    // Empty values are skipped, so they reach no map and cannot create a nested object on their
    // own.
    from.filter { fieldValue -> fieldValue.value.isNotEmpty() }.forEach { fieldValue ->
      val fieldTypeObject = FieldTypeObject.from(fieldValue.name)
      when (fieldTypeObject) {
        FieldTypeObject.BILLING -> {
          // replace removes every occurrence of the prefix, not only the leading one, so
          // "billing_city" becomes "city".
          val key = fieldValue.name.replace(PREFIX_BILLING, "")
          billingFields[key] = JsonPrimitive(fieldValue.value)
        }

        FieldTypeObject.IDENTIFY -> {
          val key = fieldValue.name.replace(PREFIX_IDENTIFY, "")
          identifyFields[key] = JsonPrimitive(fieldValue.value)
        }

        else -> fields[fieldValue.name] = JsonPrimitive(fieldValue.value)
      }
    }

    // A nested object is added only when it has entries, and it replaces any top-level value
    // already stored under that key.
    if (billingFields.isNotEmpty()) {
      fields[KEY_BILLING] = JsonObject(billingFields)
    }

    if (identifyFields.isNotEmpty()) {
      fields[KEY_IDENTIFY] = JsonObject(identifyFields)
    }

    return fields
  }

  companion object {
    private const val PREFIX_IDENTIFY: String = "identify_"
    private const val PREFIX_BILLING: String = "billing_"

    private const val KEY_BILLING: String = "billing"
    private const val KEY_IDENTIFY: String = "identify"
  }
}
