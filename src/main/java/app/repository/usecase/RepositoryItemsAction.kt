/*
 * A non-suspending use case that returns UserApi.getStateFlow directly, asking the repository
 * again on each execute call.
 */
package app.repository.usecase

import app.discount.SecondPhoneUsaState
import app.usecase.UseCase2
import data.api.UserApi
import flow.CountriesFlowType

class RepositoryItemsAction(
  private val repository: UserApi
) : UseCase2<Unit, CountriesFlowType<List<SecondPhoneUsaState>>> {
  override fun execute(param: Unit): CountriesFlowType<List<SecondPhoneUsaState>> {
    return repository.getStateFlow()
  }
}
