/*
 * One payment session of the SDK: the in-memory session state that the init response fills
 * (translations, secure logos, ...) and the managers that read it. The payment screen keeps the
 * current session in PaymentActivity.msdkSession.
 */
package com.renbero.msdk.core

import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.repository.session.SessionRepositoryImpl
import com.renbero.msdk.core.data.source.memory.session.InMemorySessionStorageImpl
import com.renbero.msdk.core.manager.resource.strings.StringResourceManager
import com.renbero.msdk.core.manager.resource.strings.StringResourceManagerImpl

class MSDKCoreSession {

    private val sessionRepository: SessionRepository = SessionRepositoryImpl(InMemorySessionStorageImpl())

    internal val stringResourceManager: StringResourceManager = StringResourceManagerImpl(sessionRepository)
}
