/*
 * Turns a stored image or file reference into a CDN URL sized for how it will be shown.
 * buildImageUrl returns full image URLs unchanged; otherwise it looks for a UUID with extractUuid
 * and builds a UUID-based URL, or falls back to putting the raw path after a fixed base URL. The
 * type number picks the transform (crop, resize, plain, inline) and the fallback base.
 */
package com.synevik.library.utils.constants

/**
 * Used with String.matches, so the whole input must match; a URL with text around it falls through
 * to the type rules.
 */
private const val fullUrlRegex = "(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?"

private const val CLOUDINARY_URL_STRIPPED = "https://ucr.cdn.example/https://res.cloudinary.com/sample-cloud/"
private const val CLOUDINARY_URL_RAW = "https://ucr.cdn.example/https://res.cloudinary.com/sample-cloud/raw/upload/"

/**
 * Builds the CDN URL for an image source of the given type; full image URLs are returned as they are.
 */
@Suppress("SpellCheckingInspection")
fun buildImageUrl(
    type: Int,
    src: String?,
    extension: String?,
): String? {
    // Null and blank sources give null for every type, before the type is looked at.
    val rawSrc = src ?: return null
    if (rawSrc.isBlank()) return null
    // A full image URL is returned as it is, whatever the type.
    if (rawSrc.matches(fullUrlRegex.toRegex())) return rawSrc

    when (type) {
        0 -> {
            if (rawSrc.isBlank()) return null
            if (!rawSrc.matches(fullUrlRegex.toRegex())) {
                val uuid = rawSrc.extractUuid()
                // Type 0 asks for a 144x144 crop centred on the image.
                if (uuid != null) return "https://ucarecdn.com/%s/-/scale_crop/144x144/center/".format(uuid)
                return "https://ucr.cdn.example/-/scale_crop/144x144/center/https://res.cloudinary.com/sample-cloud/%s"
                    .format(rawSrc)
            }
            return src
        }
        1 -> {
            if (rawSrc.isBlank()) return null
            val uuid = rawSrc.extractUuid()
            if (uuid != null) return "https://ucarecdn.com/%s/-/resize/x390/".format(uuid)
            // Without a UUID, types 1 and 2 join the path to the stripped base, while types 3 and
            // 4 use the raw upload base.
            return "$CLOUDINARY_URL_STRIPPED%s".format(rawSrc)
        }
        2 -> {
            if (rawSrc.isBlank()) return null
            val uuid = rawSrc.extractUuid()
            if (uuid != null) return "https://ucarecdn.com/%s/".format(uuid)
            return "$CLOUDINARY_URL_STRIPPED%s".format(rawSrc)
        }
        3 -> {
            if (rawSrc.isBlank()) return null
            val uuid = rawSrc.extractUuid()
            if (uuid != null) return "https://ucarecdn.com/%s/".format(uuid)
            return "$CLOUDINARY_URL_RAW%s".format(rawSrc)
        }
        4 -> {
            // A null extension becomes empty, so the URL then ends right after "inline/yes/"; the
            // fallback URL ignores the extension.
            val attExtension = extension ?: ""
            if (rawSrc.isBlank()) return null
            val uuid = rawSrc.extractUuid()
            if (uuid != null) {
                return "https://ucarecdn.com/%s/-/inline/yes/%s"
                    .format(uuid, attExtension)
            }
            return "$CLOUDINARY_URL_RAW%s".format(rawSrc)
        }
        else -> return null
    }
}

/**
 * Returns the first lowercase 8-4-4-4-12 hex group found anywhere in the string, without what
 * follows it; "files/123e4567-e89b-12d3-a456-426614174000/a.png" gives the bare UUID, and
 * uppercase hex never matches.
 */
@Suppress("SpellCheckingInspection")
fun String?.extractUuid(): String? {
    if (this == null) return null
    val match = "([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})\\S*".toRegex()
        .find(this)
        ?.groups
        ?.get(1)
        ?.value
    return match
}
