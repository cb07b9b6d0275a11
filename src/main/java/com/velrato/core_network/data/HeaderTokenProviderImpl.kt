package com.velrato.core_network.data

import app.api.UserIdentity
import com.velrato.core_network.domain.HeaderTokenProvider

/**
 * Both ids start as empty strings and are kept only in memory, as are the tokens (none at first)
 * and the refresh callback that the user repository installs.
 */
class HeaderTokenProviderImpl : UserIdentity, HeaderTokenProvider {

    override var userId: String = ""

    override var appsFlyerUID: String = ""

    override var userTokenFirebase: String? = null

    override var userTokenTelegram: String? = null

    override var userTokenBinance: String? = null

    override var userTempToken: String? = null

    override var tokenRefreshCallback: (() -> Pair<Boolean, String>)? = null
}
