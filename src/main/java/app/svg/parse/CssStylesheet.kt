package app.svg.parse

/**
 * CSS stylesheet of a `<style>` element: rules with their selectors,
 * declarations and specificity.
 */
internal class CssStylesheet(
    val rules: List<CssRule>,
) {
    class CssRule(
        val selector: CssSelector,
        val declarations: Map<String, String>, // property -> value
        val order: Int, // source order among all rules
    )

    internal data class CssSelector(
        val tag: String?, // null = any tag (universal)
        val id: String?, // null = no ID
        val classes: ArrayList<String>, // empty = no classes
    ) {
        /**
         * An id outweighs a class, and a class outweighs a tag. For example, "rect.a.b" scores 201
         * and "#x.a" scores 10100.
         */
        val specificity: Int = classes.size * 100 + (if (id != null) 10000 else 0) + (if (tag != null) 1 else 0)

        override fun toString(): String = "Selector(tag=$tag, id=$id, classes=$classes)"
    }

    companion object {
        val EMPTY = CssStylesheet(emptyList())

        // Comments /* ... */
        val COMMENT_REGEX = Regex("/\\*.*?\\*/", RegexOption.DOT_MATCHES_ALL)

        // Simple selector: optional tag or `*`, followed by `.class` / `#id` parts
        val SELECTOR_REGEX = Regex("^([A-Za-z][\\w-]*|\\*)?((?:[.#][\\w-]+)*)$")

        val CLASS_OR_ID_REGEX = Regex("([.#])([\\w-]+)")
    }

    /**
     * Parses a `;`-separated declaration block into a property -> value map.
     */
    object DeclarationParser {
        fun parseDeclarations(declarations: String?): Map<String, String> {
            if (declarations.isNullOrBlank()) return emptyMap()

            val result = LinkedHashMap<String, String>()
            for (decl in declarations.split(';')) {
                val colonIdx = decl.indexOf(':')
                // An index of 0 means the key is empty, and -1 means there is no colon.
                if (colonIdx <= 0) continue // no colon or empty key

                // Property names are lowercased, but value case is kept.
                val prop = decl.substring(0, colonIdx).trim().lowercase()
                var value = decl.substring(colonIdx + 1)

                // Strip !important
                value = value.replace("!important", "", ignoreCase = true).trim()

                if (prop.isNotEmpty() && value.isNotEmpty()) {
                    // A repeated property overwrites the earlier value. LinkedHashMap keeps the
                    // slot where it was first inserted.
                    result[prop] = value
                }
            }

            return result
        }
    }
}
