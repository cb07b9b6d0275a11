/*
 * A use case that takes no input and returns the Result2 from UserApi.getSettings unchanged.
 */
package app.repository.usecase

import app.discount.SecondPhoneUsaState
import app.model3.Result2
import app.usecase.UseCase
import data.api.UserApi

class RepositoryChatsAction(
  private val repository: UserApi
) : UseCase<Unit, Result2<List<SecondPhoneUsaState>>> {
  override suspend fun execute(param: Unit): Result2<List<SecondPhoneUsaState>> {
    return repository.getSettings()
  }
}
