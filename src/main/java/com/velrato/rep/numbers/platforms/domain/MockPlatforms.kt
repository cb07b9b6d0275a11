/*
 * Holds a fixed in-memory list of platforms whose icons come from the same iconResForCode lookup
 * that toPlatform uses, so these entries look like mapped server entries. The object builds the
 * list once, on first access, and every reader shares that single read-only List instance.
 */
package com.velrato.rep.numbers.platforms.domain

/**
 * Being an object, there is a single instance, and callers reach the list as
 * MockPlatforms.platforms without constructing anything.
 */
object MockPlatforms {
    /**
     * Eighteen entries in display order, ten flagged popular and eight not. Every code here has
     * its own branch in iconResForCode, so none falls back to ic_other, while the lookup also
     * knows eight further codes absent from this list. Name is the display text and code the
     * lowercase key; a new entry whose code is missing from the lookup would silently get the
     * generic icon.
     */
    val platforms: List<Platform> = listOf(
        Platform(
            icon = iconResForCode("telegram"),
            name = "Telegram",
            code = "telegram",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("apple"),
            name = "Apple",
            code = "apple",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("whatsapp"),
            name = "WhatsApp",
            code = "whatsapp",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("revolut"),
            name = "Revolut",
            code = "revolut",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("amazon"),
            name = "Amazon",
            code = "amazon",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("google"),
            name = "Google",
            code = "google",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("facebook"),
            name = "Facebook",
            code = "facebook",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("paypal"),
            name = "PayPal",
            code = "paypal",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("uber"),
            name = "Uber",
            code = "uber",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("twitter"),
            name = "Twitter",
            code = "twitter",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("snapchat"),
            name = "Snapchat",
            code = "snapchat",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("viber"),
            name = "Viber",
            code = "viber",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("instagram"),
            name = "Instagram",
            code = "instagram",
            isPopular = true
        ),
        Platform(
            icon = iconResForCode("binance"),
            name = "Binance",
            code = "binance",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("openai"),
            name = "OpenAI",
            code = "openai",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("wise"),
            name = "Wise",
            code = "wise",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("payoneer"),
            name = "Payoneer",
            code = "payoneer",
            isPopular = false
        ),
        Platform(
            icon = iconResForCode("tiktok"),
            name = "TikTok",
            code = "tiktok",
            isPopular = true
        ),
    )
}
