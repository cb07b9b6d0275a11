package app.usecase

/**
 * A synchronous use case. Implementations override either execute or invoke; each one defaults to the other,
 * so callers may use either form.
 */
interface UseCase2<in P, out R> {
    fun execute(params: P): R = invoke(params)

    operator fun invoke(params: P): R = execute(params)
}
