package app.usecase

/**
 * A suspending use case. Implementations override either execute or invoke; each one defaults to the other,
 * so callers may use either form.
 */
interface UseCase<in P, out R> {
    suspend fun execute(params: P): R = invoke(params)

    suspend operator fun invoke(params: P): R = execute(params)
}
