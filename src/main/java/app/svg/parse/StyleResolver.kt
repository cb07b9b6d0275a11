package app.svg.parse

import com.velrato.core.ui.image.svg.SvgValueParser
import org.w3c.dom.Element
import java.util.LinkedHashMap

/**
 * Resolves the effective style of an element from, in cascade order: SVG
 * presentation attributes, matching stylesheet rules, and the element's own
 * `style` attribute.
 */
internal class StyleResolver(val sheet: CssStylesheet) {
    fun computeStyles(element: Element, tag: String): LinkedHashMap<String, String> {
        val styles = LinkedHashMap<String, String>()
        // Presentation attributes go in first so stylesheet rules and inline style override them.
        for (attr in SvgValueParser.PRESENTATION_ATTRIBUTES) {
            val value = element.getAttributeTrimmed(attr)
            if (!value.isNullOrEmpty()) styles[attr] = value
        }

        if (sheet.rules.isNotEmpty()) {
            val classAttr = element.getAttributeTrimmed("class")
            // With no class attribute the set is empty, so only rules requiring no classes can
            // match.
            val classes = classAttr?.split(WHITESPACE_PATTERN)?.filter { it.isNotEmpty() }?.toSet().orEmpty()
            val id = element.getAttributeTrimmed("id")
            val matched = sheet.rules.filter { rule ->
                (rule.selector.tag == null || rule.selector.tag == tag) &&
                    (rule.selector.id == null || rule.selector.id == id) &&
                    rule.selector.classes.all { it in classes }
            }
            val merged = linkedMapOf<String, String>()
            // Ascending specificity, then source order, so later putAll calls win: the most
            // specific rule, and among equals the last one.
            matched.sortedWith(compareBy({ it.selector.specificity }, { it.order }))
                .forEach { merged.putAll(it.declarations) }
            styles.putAll(merged)
        }

        // Inline style applies last and overrides everything else; an absent style attribute
        // passes null.
        styles.putAll(CssStylesheet.DeclarationParser.parseDeclarations(element.getAttributeTrimmed("style")))
        return styles
    }

    private companion object {
        /** One or more whitespace separators, for splitting a `class` attribute into class names. */
        private val WHITESPACE_PATTERN = Regex("\\s+")
    }
}
