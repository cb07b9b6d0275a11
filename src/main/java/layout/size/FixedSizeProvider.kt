/*
 * Returns the size it was built with on every load.
 */
package layout.size

internal data class FixedSizeProvider(val size: Size) : DataLoader<Size> {
    override suspend fun load(): Size {
        return size
    }
}
