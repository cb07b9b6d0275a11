/*
 * Contract for checking email, phone, name and password strings, each answering true when the
 * value is accepted.
 */
package com.velrato.core_resources.domain

interface FieldsValidator {
    fun isEmailValid(value: String): Boolean
    fun isPhoneValid(value: String): Boolean
    fun isNameValid(value: String): Boolean
    fun isPasswordValid(password: String): Boolean
}
