/*
 * One step in a chain of message handlers: it runs the user-update use case with no data and a
 * false flag, then passes the message on through the base class.
 */
package com.synevik.library.repository.remote.messages.chains

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import kotlinx.coroutines.flow.MutableSharedFlow

internal class CreateCustomerHandler(
    private val updateUserUseCase: HcUpdateUserUseCase
) : BaseMessageHandler() {

    override suspend fun handle(
        message: MessageOutModel,
        flow: MutableSharedFlow<Any>,
        owner: LifecycleOwner
    ): Boolean {
        // This runs and finishes before the rest of the chain sees the message.
        updateUserUseCase.execute(null, false)

        return super.handle(message, flow, owner)
    }
}
