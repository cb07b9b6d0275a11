/*
 * Reads session repository translations by key and returns a value only when it has the requested
 * type.
 */
package com.renbero.msdk.core.manager.resource.strings

import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage

internal class StringResourceManagerImpl(
  private val sessionRepository: SessionRepository,
) : StringResourceManager {

  override fun getStringByKey(key: String): String? {
    val value = sessionRepository.translations[key]
    // A key holding another type, such as a LinkMessage, yields null, and so does a missing key.
    return value as? String
  }

  override fun getLinkMessageByKey(key: String): LinkMessage? {
    val value = sessionRepository.translations[key]
    return value as? LinkMessage
  }
}
