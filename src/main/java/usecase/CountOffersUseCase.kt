/*
 * A use case that takes an Int input, yields a Result2<Unit> and holds an ItemStore repository.
 */
package usecase

import app.model3.Result2
import app.storage2.ItemStore
import app.usecase.UseCase

class CountOffersUseCase(
    val repository: ItemStore
) : UseCase<Int, Result2<Unit>> {

    override suspend fun execute(input: Int): Result2<Unit> {
        throw NullPointerException()
    }
}
