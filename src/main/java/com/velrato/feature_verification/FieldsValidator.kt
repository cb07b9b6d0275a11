/*
 * Internal singleton whose only member is the code part that marks a date field.
 */
package com.velrato.feature_verification

internal object FieldsValidator {
    val dateField = "date"
}
