/*
 * Turns server platform JSON into the domain Platform, deciding the icon locally from the platform
 * code instead of taking it from the response.
 */
package com.velrato.rep.numbers.platforms.domain

import com.velrato.core_network.data.responses.PlatformJson

fun PlatformJson.toPlatform(): Platform {
    // Only the icon is derived; name, code and popularity are copied unchanged.
    val icon = iconResForCode(code)
    return Platform(
        icon = icon,
        name = name,
        code = code,
        isPopular = isPopular
    )
}

/**
 * Matches exact lowercase codes, so an unknown code or different casing gets the generic ic_other
 * drawable; for example "tiktok" yields ic_tiktok but "TikTok" yields ic_other.
 */
fun iconResForCode(code: String): Int {
    return when (code) {
        "telegram" -> R.drawable.ic_telegram
        "apple" -> R.drawable.ic_apple
        "whatsapp" -> R.drawable.ic_whatsapp
        "revolut" -> R.drawable.ic_revolut
        "amazon" -> R.drawable.ic_amazon
        "google" -> R.drawable.ic_google
        "facebook" -> R.drawable.ic_facebook
        "paypal" -> R.drawable.ic_paypal
        "uber" -> R.drawable.ic_uber
        "twitter" -> R.drawable.ic_twitter
        "snapchat" -> R.drawable.ic_snapchat
        "viber" -> R.drawable.ic_viber
        "instagram" -> R.drawable.ic_instagram
        "binance" -> R.drawable.ic_binance
        "openai" -> R.drawable.ic_openai
        "wise" -> R.drawable.ic_wise
        "payoneer" -> R.drawable.ic_payoneer
        "tiktok" -> R.drawable.ic_tiktok
        "airbnb" -> R.drawable.ic_airbnb
        "microsoft" -> R.drawable.ic_microsoft
        "olx" -> R.drawable.ic_olx
        "signal" -> R.drawable.ic_signal
        "tinder" -> R.drawable.ic_tinder
        "twitch" -> R.drawable.ic_twitch
        "discord" -> R.drawable.ic_discord
        "finom" -> R.drawable.ic_finom
        else -> R.drawable.ic_other
    }
}
