/*
 * Declares a single suspending run action with no arguments and no result.
 */
package app.callback

interface SuspendAction {
    suspend fun run()
}
