/*
 * Chooses the mobile services provider, Google or Huawei; ConnectOptions defaults to Google.
 */
package com.melbevex.android.sdk.core

enum class MobileServices {
    Google,
    Huawei
}
