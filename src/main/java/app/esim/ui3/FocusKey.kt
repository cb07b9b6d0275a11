/*
 * Identifies a focus target by an item id plus an optional address field.
 */
package app.esim.ui3

import com.velrato.second_phone_verification.meldarex.data.AddressField

data class FocusKey(val itemId: String, val field: AddressField?)
