/*
 * Sends the current user's email, id and two custom fields to the SyneVik SDK, then opens its
 * chat screen, so support sees who is writing.
 */
package com.velrato.feature_synevik

import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.rep_user.domain.UserRepository
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser

class SyneVikManager(
    private val userRepository: UserRepository,
    private val resourceProvider: ResourceProvider,
) {

    fun showSupportChat() {
        // Without user data, the email is sent empty and the server id as "0". The second-phone
        // count is sent as text.
        SyneVik.updateUser(
            HCUser.Builder()
                .withEmail(userRepository.userData?.email.orEmpty())
                .withUserId(userRepository.userId)
                .withCustomData(
                    mapOf(
                        "server_user_id" to (userRepository.userData?.id ?: "0"),
                        "secondphones_count" to userRepository.level.toString()
                    )
                )
                .build()
        )
        SyneVik.showChatScreen()
    }

}
