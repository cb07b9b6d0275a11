/*
 * Loads a square size whose sides both equal the larger display dimension in pixels; for example,
 * 1080 by 2400 gives 2400 by 2400.
 */
package layout.size

import android.content.Context
import kotlin.math.max

internal data class ContextSizeProvider(
    private val context: Context,
) : DataLoader<Size> {
    override suspend fun load(): Size {
        val metrics = context.resources.displayMetrics
        val dim = max(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.Px(dim)
        return Size(dimension, dimension)
    }
}
