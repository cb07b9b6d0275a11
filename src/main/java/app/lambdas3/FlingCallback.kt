/*
 * Extends z1.d_2 with a suspending fetchNext that returns an untyped value.
 */
package app.lambdas3

interface FlingCallback : z1.d_2 {
    suspend fun fetchNext(): Any?
}
