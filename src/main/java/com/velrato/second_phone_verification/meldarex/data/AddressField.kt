/*
 * The fields of an address requirement that the verification screen edits one by one, in the
 * order the screen shows them (the country is chosen from a list in place of COUNTRY_CODE).
 */
package com.velrato.second_phone_verification.meldarex.data

enum class AddressField {
    FIRST_NAME,
    LAST_NAME,
    STREET_ADDRESS,
    COUNTRY_CODE,
    POSTAL_CODE,
    LOCALITY,
}
