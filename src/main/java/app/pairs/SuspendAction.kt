/*
 * A single suspending operation whose result is untyped, run by callers as one step.
 */
package app.pairs

interface SuspendAction {
  suspend fun run(): Any?
}
