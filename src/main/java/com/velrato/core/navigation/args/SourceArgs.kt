package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a purchase or screen was opened from, handed on between screens; the values match
 * AnalyticsManager.Source one to one (see toAnalyticsSource).
 */
@Parcelize
enum class SourceArgs : Parcelable {
    ColdStart,
    Search,
    AddNewNumber,
    Reactivate,
    RestoreNumber,
    TopUp,
    Restore,
    SecondPhoneHome,
    Call,
    Deeplink,
    Promo
}
