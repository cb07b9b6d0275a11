/*
 * Identifies a typed attribute by a non-blank name plus its TypeInfo; equals and hashCode both use
 * name and type, so same-named keys of different types stay distinct in hash-based stores.
 */
package app.attributes

import io.ktor.util.reflect.TypeInfo

class AttributeKey<T : Any> constructor(
    val name: String,
    val type: TypeInfo
) {
    init {
        require(name.isNotBlank()) { "Name can't be blank" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttributeKey<*>) return false
        if (name == other.name && type == other.type) return true
        return false
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "AttributeKey: $name"
}
