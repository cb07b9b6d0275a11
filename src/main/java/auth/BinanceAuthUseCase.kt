package auth

import app.model3.OperationState
import repository.OperationStateRepository
import result.Response
import usecase.UseCase

class BinanceAuthUseCase(
    val binanceAuthRepository: OperationStateRepository,
) : UseCase<Unit, Response<OperationState>> {

    /**
     * The Unit param is ignored, and the repository's state is returned as is.
     */
    override fun fetchAuthToken(param: Unit): Response<OperationState> {
        return binanceAuthRepository.getState()
    }
}
