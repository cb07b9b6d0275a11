/*
 * Declares getters that hand out telephony dependencies: an incoming call listener, an access
 * token use case, the call repository, and a provider and manager per call service. No
 * implementation or required call order is defined here.
 */
package app.telephony.di

import com.velrato.core.domain.usecase.user.GetCallAccessTokensUseCase
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallManager
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallProvider
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexCallManager
import com.velrato.feature_second_phone_call.calls.melbevex.MelbevexCallProvider
import app.notifications.IncomingCallListener2
import app.telephony.repository.CallRepository

/**
 * Accessor set for telephony objects, with a Melbevex and a Meldarex pair of provider and manager
 * getters.
 */
interface TelephonyComponent {
    fun getTelephonyConfig(): IncomingCallListener2

    /**
     * Supplies the use case for fetching call access tokens under a current-user name.
     */
    fun getCurrentUserUseCase(): GetCallAccessTokensUseCase
    fun getCallRepository(): CallRepository
    fun getMelbevexCallProvider(): MelbevexCallProvider
    fun getMeldarexCallProvider(): MeldarexCallProvider
    fun getMelbevexCallManager(): MelbevexCallManager
    fun getMeldarexCallManager(): MeldarexCallManager
}
