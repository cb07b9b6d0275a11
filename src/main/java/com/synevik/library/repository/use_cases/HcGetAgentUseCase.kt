/*
 * Turns an agent id into a display model for chat screens. The id Int.MIN_VALUE is a sentinel that
 * yields a fixed "Logger Chat" model with its own icon and colour. Any other id, including null,
 * is looked up in the in-memory repository. A miss there produces a grey placeholder whose name is
 * a string resource formatted with the organization name.
 */
package com.synevik.library.repository.use_cases

import android.content.Context
import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import com.synevik.library.R
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.ui.models.chat.HcUserModel

internal class HcGetAgentUseCase(
    private val context: Context,
    private val memoryRepository: InMemoryRepository
) : UseCase {

    fun getAgent(agentId: Int?): HcUserModel {

        // The sentinel check runs before the lookup, so the repository is never queried for
        // Int.MIN_VALUE.
        if (agentId == Int.MIN_VALUE) {
            val model = HcUserModel(
                userName = "Logger Chat",
                backgroundColor = Color.parseColor("#FF6464")
            )
            model.avatarDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_logger)
            return model
        }
        val model = memoryRepository.getAgent(agentId)

        // A failed lookup is never passed on as null, so callers always get a usable model with an
        // avatar.
        return if (model == null) {
            val backgroundColor = Color.parseColor("#f3f3f3")
            HcUserModel(
                userName = context.getString(
                    R.string.hc_impossible_to_load_agent,
                    memoryRepository.getOrganizationName()
                ),
                backgroundColor = backgroundColor,
            ).apply {
                avatarDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.ic_unknown_agent)
            }
        } else {
            model
        }
    }
}
