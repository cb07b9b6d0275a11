/*
 * A use case with a Unit input that yields a Result2 holding a list of SubscriptionBillingEntry
 * and holds an ItemStore repository.
 */
package usecase

import app.model3.Result2
import app.storage2.ItemStore
import app.usecase.UseCase
import billing.entry.SubscriptionBillingEntry

class FetchNumbersUseCase(
    val repository: ItemStore
) : UseCase<Unit, Result2<List<SubscriptionBillingEntry>>> {

    override suspend fun execute(input: Unit): Result2<List<SubscriptionBillingEntry>> {
        throw NullPointerException()
    }
}
