/*
 * Internal singleton whose only member is a private string constant.
 */
package com.velrato.feature_verification

internal object FieldsValidator {
    val dateField = "date"
}
