/*
 * Exposes the repository's operation-state flow as a use case with no parameters; invoking it
 * returns the StateFlow from getState.
 */
package auth

import app.model3.OperationState
import app.repository2.ProgressNavigator
import app.usecase.UseCase
import kotlinx.coroutines.flow.StateFlow

class BinanceAuthUseCase(
    val binanceAuthRepository: ProgressNavigator,
) : UseCase<Unit, StateFlow<OperationState>> {

    override suspend fun invoke(params: Unit): StateFlow<OperationState> {
        return binanceAuthRepository.getState()
    }
}
