/*
 * Wraps a map keyed by class; equality, hash and string form all come from that map, and EMPTY is
 * one shared instance with no entries.
 */
package app.imagerequest

/**
 * A collection of tags keyed by their class.
 */
class Tags(
    val tags: Map<Class<*>, Any>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags && tags == other.tags
    }

    override fun hashCode(): Int = tags.hashCode()

    override fun toString(): String = "Tags(tags=$tags)"

    companion object {
        @JvmField val EMPTY = Tags(emptyMap())
    }
}
