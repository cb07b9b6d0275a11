package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * The node setters of lowered layout code (Updater's set, update and init), in a form that Java and
 * Kotlin callers can reach by name.
 */
object ComposerSetters {
    @JvmStatic
    fun <T> set(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    @JvmStatic
    fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).update(value, block)

    @JvmStatic
    fun <T> init(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)
}
