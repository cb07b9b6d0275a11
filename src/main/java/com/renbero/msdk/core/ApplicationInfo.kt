package com.renbero.msdk.core

/** The host application that embeds the SDK. */
class ApplicationInfo(
    val name: String? = null,
    val version: String? = null,
    val bundleId: String? = null,
)
