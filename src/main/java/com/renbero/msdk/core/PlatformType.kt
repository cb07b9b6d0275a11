/*
 * An internal enum listing three platform kinds, hidden outside the module.
 */
package com.renbero.msdk.core

internal enum class PlatformType {
    ANDROID,
    IOS,
    JAVA
}
