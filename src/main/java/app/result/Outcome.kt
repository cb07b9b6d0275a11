package app.result

/**
 * Result of running a block: [Success] with its value or [Failure] with what it threw.
 */
sealed class Outcome<out T>
