package com.velrato.core.domain.usecase.review

import app.repository2.ActiveState
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import app.usecase.UseCase
import java.security.MessageDigest

/**
 * Checks whether [email] is a registered reviewer account and updates the review mode state.
 *
 * On positive match:
 * - Activates the persisted review-mode flag
 * - Fetches fresh remote-config
 *
 * On negative match:
 * - Clears review-mode flag if it was previously set
 */
class DetectReviewAccountUseCase(
    private val remoteConfigRepository: EsimRemoteConfigRepo,
    private val reviewModeRepository: ActiveState
) : UseCase<String, Boolean> {

    override suspend fun invoke(email: String): Boolean {
        val hashes = remoteConfigRepository.reviewAccountHashes()
        // Trimming and lowercasing make case and surrounding spaces irrelevant; stored hashes must
        // be lowercase hex SHA-256 of such a normalized email.
        val normalized = email.trim().lowercase()
        val normHash = MessageDigest.getInstance("SHA-256")
            .digest(normalized.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        val isReviewer = normHash in hashes

        // Writes only to set the flag or clear a set one, so ordinary users cause no write.
        if (isReviewer || reviewModeRepository.isActive()) {
            reviewModeRepository.setActive(isReviewer)
        }

        if (isReviewer) {
            remoteConfigRepository.refresh()
        }

        return isReviewer
    }
}
