package com.velrato.core.navigation.args

/** The kind of discount a congratulation announces (the dialog picks its text by ordinal). */
enum class CongratDiscountArgs {
    MobileData,
    PhoneNumber,
    VirtualNumberWeekly,
    TopUp,
}
