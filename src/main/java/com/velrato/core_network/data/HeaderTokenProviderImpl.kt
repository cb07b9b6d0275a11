package com.velrato.core_network.data

import app.api.UserIdentity

/**
 * Both ids start as empty strings and are kept only in memory.
 */
class HeaderTokenProviderImpl : UserIdentity {

    override var userId: String = ""

    override var appsFlyerUID: String = ""
}
