/*
 * Maps stored card type codes 0 to 6 to enum values, with NONE standing for a null code.
 */
package com.renbero.msdk.core.domain.interactors.pay.card

enum class StoredCardType(val value: Int?) {
    NONE(null),
    TYPE_0(0),
    TYPE_1(1),
    TYPE_2(2),
    TYPE_3(3),
    TYPE_4(4),
    TYPE_5(5),
    TYPE_6(6);

    companion object {
        fun from(value: Int?): StoredCardType {
            // Null matches NONE, and any code without a match, such as 7 or -1, also falls back to
            // NONE.
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
