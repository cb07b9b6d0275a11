/*
 * Lets a fling report progress through a callback; the plain performFling passes the shared
 * FlingBehaviorLambda instance as that callback.
 */
package app.lambdas3

interface AnimatedFlingBehavior : FlingBehavior {
    suspend fun performFlingWithCallback(scrollScope: ScrollScope, f: Float, function1: (Float) -> Unit): Float

    override suspend fun performFling(v: ScrollScope, f: Float): Float =
        performFlingWithCallback(v, f, FlingBehaviorLambda.INSTANCE)
}
