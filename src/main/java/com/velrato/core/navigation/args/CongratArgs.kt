package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the congratulation dialog announces: a product, a discount, a bonus amount, or nothing known. */
sealed interface CongratArgs : Parcelable {

    @Parcelize
    data class Product(val type: ProductType, val name: String) : CongratArgs {
        enum class ProductType { MobileData, PhoneNumber }
    }

    /** detail is the discount's period count (for example weeks of a weekly number discount). */
    @Parcelize
    data class Discount(val type: CongratDiscountArgs, val percent: Int, val detail: Int) : CongratArgs

    @Parcelize
    data class Bonus(val amount: Double) : CongratArgs

    @Parcelize
    data object Unknown : CongratArgs
}
