package app.json2

import app.logging.JsonLogger
import kotlinx.serialization.json.JsonNull

// Drops NaN and infinite numbers, which JSON cannot hold, from the map and its nested maps and lists.
fun Map<*, *>.sanitizeMap(logger: JsonLogger): LinkedHashMap<Any?, Any?> {
    // LinkedHashMap keeps the original key order.
    val cleaned = LinkedHashMap<Any?, Any?>()
    forEach { (key, value) ->
        val sanitized = sanitizeValue(value, logger)
        if (sanitized != null) {
            cleaned[key] = sanitized
        } else {
            // Only this entry is dropped; the rest of the map is kept.
            logger.log("Removed invalid JSON numeric value (NaN or infinity) for key: $key")
        }
    }
    return cleaned
}

// Returns null for a value that has to be removed; a null value becomes JsonNull.
private fun sanitizeValue(value: Any?, logger: JsonLogger): Any? {
    return when (value) {
        // Null becomes JsonNull, so a null result only ever means "remove".
        null -> JsonNull
        is Float -> if (value.isNaN() || value.isInfinite()) null else value
        is Double -> if (value.isNaN() || value.isInfinite()) null else value
        is Map<*, *> -> value.sanitizeMap(logger)
        is List<*> -> {
            // Removed items are left out, so later items move to lower indices.
            val cleaned = ArrayList<Any?>()
            value.forEach { item ->
                val sanitized = sanitizeValue(item, logger)
                if (sanitized == null) {
                    // List items have no key, so the log names none.
                    logger.log("Removed invalid JSON numeric value (NaN or infinity)", null, null)
                }
                if (sanitized != null) {
                    cleaned.add(sanitized)
                }
            }
            cleaned
        }
        else -> value
    }
}
