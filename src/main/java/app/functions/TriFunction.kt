package app.functions

import androidx.compose.runtime.Composable

/**
 * A three-argument function whose body is composable: the onboarding list items and screen
 * content classes implement it.
 */
interface TriFunction<in P1, in P2, in P3, out R> {
    @Composable
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
