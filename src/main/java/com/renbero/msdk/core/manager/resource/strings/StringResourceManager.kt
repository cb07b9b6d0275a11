/*
 * Declares lookups of translated texts by key, either as plain strings or as link messages.
 */
package com.renbero.msdk.core.manager.resource.strings

import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage

internal interface StringResourceManager {

  fun getStringByKey(key: String): String?

  fun getLinkMessageByKey(key: String): LinkMessage?
}
