package app.coroutine2

/**
 * An action that runs as a suspending call and returns its result.
 */
interface SuspendAction 
{
    // Suspends the caller until the action finishes; the result may be null.
    suspend fun execute(): Any?
}
