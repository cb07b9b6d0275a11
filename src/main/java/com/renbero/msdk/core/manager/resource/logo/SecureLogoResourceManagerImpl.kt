/*
 * Reads secure logos from the session repository, listing every key or returning the URL for one
 * key, with null when the key is absent.
 */
package com.renbero.msdk.core.manager.resource.logo

import com.renbero.msdk.core.data.repository.session.SessionRepository

internal class SecureLogoResourceManagerImpl(
  private val sessionRepository: SessionRepository,
) : SecureLogoResourceManager {
  override fun getAllKeys(): List<String> = sessionRepository.secureLogos.keys.toList()

  override fun getLogoUrl(key: String): String? = sessionRepository.secureLogos[key]
}
