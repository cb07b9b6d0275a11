// Stand-in for the Qonversion SDK's QUserPropertyKey (not served here).
package com.qonversion.android.sdk.dto.properties

enum class QUserPropertyKey { CustomUserId, AppsFlyerUserId, AppSetId }
