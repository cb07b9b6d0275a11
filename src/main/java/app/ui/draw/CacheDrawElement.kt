/*
 * Builds and refreshes a CacheDrawModifierNodeImpl from a draw block. create wraps the block with
 * a fresh CacheDrawScope, and update swaps the new block into the existing node and then calls M0.
 * Two elements are equal only when they hold the same block instance.
 */
package app.ui.draw

import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element for [CacheDrawModifierNodeImpl].
 */
class CacheDrawElement(
    val block: CacheDrawScope.() -> DrawResult
) : ModifierNodeElement<CacheDrawModifierNodeImpl>() {
    override fun create(): CacheDrawModifierNodeImpl = CacheDrawModifierNodeImpl(CacheDrawScope(), block)
    override fun update(node: CacheDrawModifierNodeImpl) {
        node.block = block
        node.M0()
    }
    override fun equals(other: Any?): Boolean = this === other || (other is CacheDrawElement && block === other.block)
    override fun hashCode(): Int = block.hashCode()
}
