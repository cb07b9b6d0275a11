/*
 * Maps captured type constructors to their projections and rewrites star projections as
 * out-variant ones; keys that are not captured constructors yield null.
 */
package app.types

import app.capturing.CapturedTypeConstructor
import app.typemodel.TypeConstructor
import app.typemodel.TypeProjection
import app.typemodel.TypeProjectionImpl

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.k_2

 class OutProjectionSubstitutor : k_2() {
    override fun h(key: TypeConstructor): TypeProjection? {
        val projection = key as? CapturedTypeConstructor ?: return null
        // Only star projections are rewritten; others pass through unchanged.
        return if (projection.typeProjection.isStarProjection()) {
            val type = projection.typeProjection.getType()
            TypeProjectionImpl(type, Variance.OUT_VARIANCE)
        } else {
            projection.typeProjection
        }
    }
}
