/*
 * Maps one AuthSessionDto to its refreshed form. A BooleanRef shared with the caller records
 * whether the update was applied, so the caller can check afterwards.
 */
package app.auth

import app.dto.AuthSessionDto
import app.dto.BinanceSessionDto
import com.velrato.core_network.data.entity.ApiResult
import kotlin.jvm.internal.Ref

class ProviderUpdateLambda(
    val providerId: String,
    val authenticated: Ref.BooleanRef,
    val result: ApiResult,
) : Function1<AuthSessionDto, AuthSessionDto> {
    override fun invoke(p1: AuthSessionDto): AuthSessionDto {
        val session = p1 as AuthSessionDto
        // Only provider 2 sessions whose stored refresh token equals providerId are updated. Any
        // other session is returned unchanged.
        if (session.provider == null || session.provider != 2 || session.binanceRefreshToken != providerId) {
            return session
        }
        authenticated.element = true
        // This cast is unchecked, so result must be a Success that carries a BinanceSessionDto.
        val binance = (result as ApiResult.Success).data as BinanceSessionDto
        return session.copy(token = binance.accessToken, binanceRefreshToken = binance.refreshToken)
    }
}
