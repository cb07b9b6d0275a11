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
                .withEmail(userRepository.getUserData()?.email.orEmpty())
                .withUserId(userRepository.getUserId())
                .withCustomData(
                    mapOf(
                        "server_user_id" to (userRepository.getUserData()?.id ?: "0"),
                        "secondphones_count" to userRepository.getSecondPhonesCount().toString()
                    )
                )
                .build()
        )
        SyneVik.showChatScreen()
    }

}
