/*
 * Types of the choose-a-number screen: its pager tabs (by country, by phone service), in page
 * order.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by

object SecondPhoneChooseByContract {
    enum class Tab {
        Countries,
        Phones
    }
}
