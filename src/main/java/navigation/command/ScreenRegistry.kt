/*
 * Builds a destination-keyed lookup of screen specs and validates it in init, so an invalid set
 * makes the constructor throw IllegalArgumentException.
 */
package navigation.command

import app.navigation.ScreenSpec
import app.navigation.routeHashCode
import com.velrato.core.navigation.Route
import com.google.common.collect.ImmutableSet
import kotlin.reflect.KClass

// Indexes the screen specs by destination and rejects duplicate destinations and colliding ids.
class ScreenRegistry(specs: ImmutableSet<ScreenSpec>) {
    val specs = specs.toList()

    /**
     * associateBy keeps the last spec per destination, so a duplicate makes this map smaller than
     * the list, which init detects.
     */
    val specsByKey: Map<KClass<out Route>, ScreenSpec> =
        this@ScreenRegistry.specs.associateBy { spec -> spec.destinations }

    /**
     * init runs after both properties are initialized because it is declared below them.
     */
    init {
        if (specsByKey.size != this@ScreenRegistry.specs.size) {
            val duplicateDestinations = this@ScreenRegistry.specs
                .groupBy { it.destinations }
                .filterValues { it.size > 1 }
                .keys
                .map { it.qualifiedName }
            // require(false) always throws, carrying the qualified names of every duplicated
            // destination.
            require(false) {
                "Duplicate ScreenSpec registrations for $duplicateDestinations"
            }
        }

        // Groups the distinct destination classes by routeHashCode; a group of two or more means
        // different destinations share one id.
        val collisions = specsByKey.keys
            .groupBy { it.routeHashCode() }
            .filterValues { it.size > 1 }
        if (collisions.isNotEmpty()) {
            require(false) {
                "Colliding destination ids for ${collisions.values.map { ids -> ids.map { it.qualifiedName } }}"
            }
        }
    }
}
