/*
 * Maps a platform entry's code to the drawable resource for its icon. Matching is on the exact
 * string, so any other spelling or casing gets the generic icon. Some codes are aliases that share
 * one drawable, for example "paysend" and "paysendcom", or "cash-app" and "cashapp". Codes listed
 * explicitly with the generic icon resolve the same way as the else branch.
 */
package app.locale

import androidx.annotation.DrawableRes
import app.model3.PlatformEntry

/**
 * The result is always a drawable id, so callers can pass it straight to image loading without a
 * null check. Unknown codes never throw.
 */
@DrawableRes
fun PlatformEntry.getIconRes(): Int {
    // Adding a platform needs a new branch here. Without one, its code silently falls through to
    // R.drawable.ic_platform_other.
    return when(code) {
        "twitch" -> R.drawable.ic_platform_twitch
        "twitter" -> R.drawable.ic_platform_twitter2
        "telegram" -> R.drawable.ic_platform_telegram
        "signal" -> R.drawable.ic_platform_signal
        "discord" -> R.drawable.ic_platform_discord
        "viber" -> R.drawable.ic_platform_viber
        "paypal" -> R.drawable.ic_platform_paypal
        "revolut" -> R.drawable.ic_platform_revolut
        "snapchat" -> R.drawable.ic_platform_snapchat
        "tiktok" -> R.drawable.ic_platform_tiktok
        "tinder" -> R.drawable.ic_platform_tinder
        "uber" -> R.drawable.ic_platform_uber
        "whatsapp" -> R.drawable.ic_platform_whatsapp
        "wise" -> R.drawable.ic_platform_wise
        "airbnb" -> R.drawable.ic_platform_airbnb
        "amazon" -> R.drawable.ic_platform_amazon
        "apple" -> R.drawable.ic_platform_apple
        "binance" -> R.drawable.ic_platform_binance
        "google" -> R.drawable.ic_platform_google
        "facebook" -> R.drawable.ic_platform_facebook
        "instagram" -> R.drawable.ic_platform_instagram
        "microsoft" -> R.drawable.ic_platform_microsoft
        "olx" -> R.drawable.ic_platform_olx
        "openai" -> R.drawable.ic_platform_openai
        "finom" -> R.drawable.ic_platform_finom
        "payoneer" -> R.drawable.ic_platform_payoneer
        "paysend" -> R.drawable.ic_paysend
        "paysendcom" -> R.drawable.ic_paysend
        "worldfirst" -> R.drawable.ic_platform_worldfirst
        "weavepay" -> R.drawable.ic_platform_weavepay
        "wallester" -> R.drawable.ic_platform_wallester
        "yoomoney" -> R.drawable.ic_platform_yoomoney
        "zen" -> R.drawable.ic_platform_zen_money

        "afterpay" -> R.drawable.ic_platform_afterpay
        "arival" -> R.drawable.ic_service_arrival
        "billbird" -> R.drawable.ic_platform_billbird

        "bunq" -> R.drawable.ic_platform_bunq
        "cash-app" -> R.drawable.ic_platform_cash_app
        "cashapp" -> R.drawable.ic_platform_cash_app
        "in3" -> R.drawable.ic_platform_in3
        "mubi" -> R.drawable.ic_platform_mubi
        "venmo" -> R.drawable.ic_platform_venmo

        "ca24", "loqr", "play", "san_pl", "transferm", "unverified" -> R.drawable.ic_platform_other

        else -> R.drawable.ic_platform_other
    }
}
