/*
 * Turns a parsed SVG DOM tree into an SvgDocument of render nodes plus gradient and clip-path
 * definitions. On construction, the text of every style element is merged into one ordered
 * stylesheet and wrapped in a StyleResolver. parse() then reads the size and viewBox and sets the
 * viewport used for percentages. Next it indexes elements by id, builds gradients and clip paths
 * into defs, and only then walks the tree into groups, text and shapes. defs and viewport are
 * lateinit and assigned inside parse(), so every other method relies on parse() having run first;
 * computed style flows from parent to child through withDeclared.
 */
package com.velrato.core.ui.image.svg

import com.velrato.core.ui.image.svg.SvgNode.Group
import com.velrato.core.ui.image.svg.SvgNode.Shape
import com.velrato.core.ui.image.svg.SvgNode.Text
import org.w3c.dom.Element
import app.svg.parse.ColorParser
import app.svg.parse.CssStylesheet
import app.svg.parse.GradientStop
import app.svg.parse.LengthParser
import app.svg.parse.StyleResolver
import app.svg.parse.SvgClipPath
import app.svg.parse.SvgClipShape
import app.svg.parse.SvgDefs
import app.svg.parse.SvgShapeStyle
import app.svg.parse.SvgTextSpan
import app.svg.parse.SvgTextSpanCollector
import app.svg.parse.ViewBox
import app.svg.parse.ViewportContext
import app.svg.parse.getAttributeTrimmed
import app.svg.parse.getChildElements
import app.svg.parse.getLocalTagName
import kotlin.math.roundToInt
import kotlin.math.sqrt

// ── Parser ────────────────────────────────────────────────────────────────────

internal class SvgParser(private val root: Element) {
    /**
     * Style elements are folded in document order, and each one's comments and CDATA markers are
     * replaced by spaces before a hand-written brace scanner splits the text into rules.
     */
    private val styles = root
        .allElements()
        .filter { it.getLocalTagName() == "style" }
        .fold(CssStylesheet.EMPTY) { acc, el ->
            val css = CssStylesheet.COMMENT_REGEX.replace(el.textContent ?: "", " ")
                .replace("<![CDATA[", " ")
                .replace("]]>", " ")
            // Order numbers in this list are local to one style element; the fold shifts them
            // afterwards.
            val rules = ArrayList<CssStylesheet.CssRule>()
            var pos = 0
            while (pos < css.length) {
                // Each pass reads a selector up to the next '{'; trailing text with no brace is
                // ignored.
                val open = css.indexOf('{', pos)
                if (open < 0) break
                val selectorText = css.substring(pos, open).trim()
                // Find the matching closing brace, allowing nested blocks
                val bodyStart = open + 1
                // Depth counting consumes a nested block whole: in "@media x { a { } } b { }"
                // depth goes 1, 2, 1, 0, so the scan stops after the media block's closing brace.
                var depth = 1
                pos = bodyStart
                while (pos < css.length && depth > 0) {
                    when (css[pos]) {
                        '{' -> depth++
                        '}' -> depth--
                    }
                    pos++
                }
                // When the braces balance, the closing brace is excluded: for "a{fill:red}" open
                // is 1, pos ends at 11, and the body is substring(2, 10) = "fill:red". When they
                // never balance, the body runs to the end of the text.
                val body = css.substring(bodyStart, if (depth == 0) pos - 1 else pos)
                // At-rules are skipped
                if (selectorText.startsWith("@")) continue
                val declarations = CssStylesheet.DeclarationParser.parseDeclarations(body)
                // Rules whose body yields no declarations add nothing.
                if (declarations.isEmpty()) continue
                // Each comma-separated part must match SELECTOR_REGEX entirely; a part that
                // doesn't is silently dropped, while the rest of the list is still kept.
                val selectors = selectorText.split(',').mapNotNull { part ->
                    val trimmed = part.trim()
                    if (trimmed.isEmpty()) return@mapNotNull null
                    val match = CssStylesheet.SELECTOR_REGEX.matchEntire(trimmed) ?: return@mapNotNull null
                    // An empty or "*" tag means the selector places no constraint on the tag.
                    val tag = match.groupValues[1].takeIf { it.isNotEmpty() && it != "*" }
                    var id: String? = null
                    val classes = ArrayList<String>()
                    // A token prefixed with '#' sets the id, so the last id wins; every other
                    // token is taken as a class.
                    for (token in CssStylesheet.CLASS_OR_ID_REGEX.findAll(match.groupValues[2])) {
                        if (token.groupValues[1] == "#") id = token.groupValues[2]
                        else classes.add(token.groupValues[2])
                    }
                    CssStylesheet.CssSelector(tag, id, classes)
                }
                // Each selector of a group becomes its own rule sharing the declarations, so "a, b
                // {…}" gets orders n and n+1.
                for (selector in selectors) rules.add(CssStylesheet.CssRule(selector, declarations, rules.size))
            }
            // Rules of later style elements are ordered after the ones already collected
            val offset = acc.rules.size
            // Example: if earlier style elements gave three rules (orders 0–2), this element's
            // rule with order 0 becomes order 3.
            CssStylesheet(acc.rules + rules.map { CssStylesheet.CssRule(it.selector, it.declarations, it.order + offset) })
        }
        .let { StyleResolver(it) }

    /**
     * Holds every gradient and clipPath found anywhere in the tree; it is read by makeSvgNode and
     * clipPathOf once parse() assigns it.
     */
    private lateinit var defs: SvgDefs

    /**
     * Assigned before gradients are parsed, because gradient lengths, clip shapes and nested svg
     * x/y all resolve against it.
     */
    private lateinit var viewport: ViewportContext

    fun parse(): SvgDocument {
        // Any other root tag aborts parsing with an exception.
        if (root.getLocalTagName() != "svg")
            throw SvgParseException("Root element is <${root.nodeName}>, not <svg>")

        // Parse dimensions
        val svgWidth   = LengthParser.parseLength(root.getAttributeTrimmed("width"))?.takeIf { it > 0f }
        // Missing, unparsable or non-positive sizes become null.
        val svgHeight  = LengthParser.parseLength(root.getAttributeTrimmed("height"))?.takeIf { it > 0f }
        // A viewBox counts only with four numbers and a positive width and height. Otherwise,
        // width="200" height="100" gives ViewBox(0, 0, 200, 100); if either size is missing, there
        // is no viewBox.
        val viewBox = LengthParser.parseNumberList(root.getAttributeTrimmed("viewBox"))
            .takeIf { it.size == 4 && it[2] > 0f && it[3] > 0f }
            ?.let { ViewBox(it[0], it[1], it[2], it[3]) }
            ?: if (svgWidth != null && svgHeight != null)
                ViewBox(0f, 0f, svgWidth, svgHeight)
            else null

        // Viewport for resolving percentages
        val vpWidth  = viewBox?.width ?: svgWidth  ?: 100f
        // With neither a viewBox nor a size, percentages resolve against 100 × 100.
        val vpHeight = viewBox?.height ?: svgHeight ?: 100f
        viewport = ViewportContext(vpWidth, vpHeight)

        // Index all elements with an id, then resolve defs (e.g. xlink:href inheritance)
        val allElements = root.allElements().mapNotNull { el ->
            el.getAttributeTrimmed("id")?.let { id -> id to el }
        }.toMap()

        // Gradients
        val gradientEntries = allElements.entries
            .mapNotNull { (id, el) -> parseGradient(id, el, allElements)?.let { id to it } }
            .toMap()

        // Clip paths
        val clipPathEntries = allElements.entries
            .mapNotNull { (id, el) -> parseClipPath(id, el)?.let { id to it } }
            .toMap()

        // Gradients and clip paths are found by id across the whole tree, not only inside defs;
        // toMap keeps the last element for a duplicate id.
        defs = SvgDefs(gradientEntries, clipPathEntries)

        // Build render nodes
        val rootStyles = styles.computeStyles(root, "svg")
        // The root's own declarations, resolved with the gradient map, seed the style that every
        // descendant inherits.
        val baseStyle  = SvgComputedStyle().withDeclared(rootStyles, gradientEntries)

        // A root with display none yields an empty group, but the document keeps its size and
        // defs.
        val rootGroup = if (rootStyles["display"] == "none") Group(emptyList())
        else {
            val rootChildren = buildNodes(root, baseStyle)
            // opacity and clip-path stay on the group node and are not folded into the inherited
            // style.
            val rootOpacity  = rootStyles["opacity"]?.let { SvgValueParser.parseOpacity(it) } ?: 1f
            val rootClipPath = rootStyles.clipPathOf()
            Group(rootChildren, opacity = rootOpacity, clipPath = rootClipPath)
        }

        // defs are handed over as well, so renderers can look up gradients and clip paths by id.
        return SvgDocument(viewBox, svgWidth, svgHeight, rootGroup, defs)
    }

    // ── Group building ────────────────────────────────────────────────────────

    private fun buildNodes(parent: Element, style: SvgComputedStyle): List<SvgNode> =
        parent.getChildElements().mapNotNull { child ->
            child.makeSvgNode(style)
        }

    /**
     * Returns null for any tag outside the supported sets (for example defs, clipPath, style,
     * gradients), which skips that element and its whole subtree.
     */
    private fun Element.makeSvgNode(style: SvgComputedStyle): SvgNode? {
        val name = getLocalTagName()
        if (name !in containerElements && name !in shapeElements && name != "text") return null

        val declared = styles.computeStyles(this, name)
        // display is compared after trimming here, and a hidden element drops its whole subtree.
        if (declared["display"]?.trim() == "none") return null

        // The child's style is the parent's computed style overlaid with its own declarations.
        val s = style.withDeclared(declared, defs.gradients)

        val mat = SvgTransform.parse(getAttributeTrimmed("transform"))
        // For a nested svg, its x/y become a translation combined with its transform through
        // then().
        val localMat = if (name == "svg") {
            val tx = viewport.estimateX(getAttributeTrimmed("x"))
            val ty = viewport.estimateY(getAttributeTrimmed("y"))
            mat.then(SvgTransform.translate(tx, ty))
        } else mat

        // Like the root, each node carries its own opacity and clip path, defaulting to 1 and
        // none.
        val opacity  = declared["opacity"]?.let { SvgValueParser.parseOpacity(it) } ?: 1f
        val clipPath = declared.clipPathOf()

        return when {
            name in containerElements -> {
                // Containers with no renderable children are dropped entirely.
                val children = buildNodes(this, s)
                if (children.isEmpty()) null
                else Group(children, transform = localMat, opacity = opacity, clipPath = clipPath)
            }

            name == "text" -> {
                // The collector appends the raw text segments of this text element and its tspans,
                // in document order.
                val rawSpans = ArrayList<SvgTextSpanCollector.TextSegment>()
                SvgTextSpanCollector.collectTextSpans(this, s, styles, defs.gradients, viewport, rawSpans)

                val spans = ArrayList<SvgTextSpan>()
                var pendingSpacePosition = SvgTextSpanCollector.TextPosition.EMPTY_POSITION
                // Starting as true trims the leading whitespace of the first segment.
                var endedWithSpace = true

                for (rs in rawSpans) {
                    // Whitespace runs collapse to one space, and a leading space is dropped after
                    // a trailing one: "Hello " then "  world" become "Hello " and "world".
                    val cleaned = SvgTextSpanCollector.WHITESPACE_PATTERN
                        .replace(rs.text, " ")
                        .let { if (endedWithSpace) it.trimStart(' ') else it }

                    // Positions are merged, so the x/y/dx/dy of skipped empty or invisible
                    // segments carry over to the next span that is emitted.
                    pendingSpacePosition = pendingSpacePosition.mergeWith(rs.position)
                    val style = rs.style
                    if (cleaned.isEmpty() || !style.visible) {
                        // Hidden text still decides whether the next segment's leading space is
                        // dropped.
                        if (cleaned.isNotEmpty()) endedWithSpace = cleaned.last() == ' '
                        continue
                    }
                    endedWithSpace = cleaned.last() == ' '
                    spans += SvgTextSpan(
                        text     = cleaned,
                        x        = pendingSpacePosition.x, y = pendingSpacePosition.y,
                        dx       = pendingSpacePosition.dx, dy = pendingSpacePosition.dy,
                        fontSize = style.fontSize,
                        bold     = style.fontWeight >= 600,
                        anchor   = style.textAnchor,
                        fill     = style.fill,
                        fillOpacity = style.fillOpacity
                    )
                    // A position is used by one span only and is then reset.
                    pendingSpacePosition = SvgTextSpanCollector.TextPosition.EMPTY_POSITION
                }

                // Trailing spaces are stripped from the final span; any span left empty is
                // removed, and the check repeats on the new last span.
                while (spans.isNotEmpty()) {
                    val last = spans.last()
                    val trimmed = last.text.trimEnd(' ')
                    if (trimmed.isEmpty()) { spans.removeAt(spans.lastIndex); continue }
                    spans[spans.lastIndex] = last.copy(text = trimmed)
                    break
                }

                // A text element with no visible characters produces no node.
                if (spans.isEmpty()) null else Text(spans, localMat, opacity, clipPath)
            }

            // Shapes render only when visible, and a null from parseShape drops the element.
            s.visible -> {
                val geometry = parseShape(this, name, viewport) ?: return null
                Shape(
                    geometry,
                    SvgShapeStyle(
                        s.fill, s.fillOpacity, s.fillRule, s.stroke, s.strokeOpacity,
                        s.strokeWidth, s.strokeLineCap, s.strokeLineJoin, s.strokeMiterLimit
                    ),
                    transform = localMat, opacity = opacity, clipPath = clipPath
                )
            }

            else -> null
        }
    }

    /**
     * An unknown or missing clip-path id gives null rather than an error.
     */
    private fun Map<String, String>.clipPathOf(): SvgClipPath? {
        val id = SvgValueParser.parseUrlId(this["clip-path"])
        if (id != null) return defs.clipPaths[id]
        return null
    }

    // ── Gradient parsing ──────────────────────────────────────────────────────

    private fun parseGradient(id: String, el: Element, elementsById: Map<String, Element>): SvgGradient? {
        // Only gradient elements yield a result; the caller offers every id-bearing element.
        val tag = el.getLocalTagName()
        if (tag != "linearGradient" && tag != "radialGradient") return null

        // Follow the href chain so that attributes and stops can be inherited
        val chain = ArrayList<Element>()
        var current: Element? = el
        // The href chain stops at a missing target, a repeated element or 16 entries; xlink:href
        // is read before href.
        while (current != null && current !in chain && chain.size < 16) {
            chain.add(current)
            val href = (current.getAttributeTrimmed("xlink:href") ?: current.getAttributeTrimmed("href"))
                ?.removePrefix("#")
                ?.takeIf { it.isNotEmpty() }
            current = if (href != null) elementsById[href] else null
        }

        // Attributes are looked up across the chain; units default to objectBoundingBox unless the
        // value is exactly userSpaceOnUse.
        val units = if (SvgLengthUtils.findAttributeValue("gradientUnits", chain) == "userSpaceOnUse") SvgUnits.UserSpaceOnUse
                    else SvgUnits.ObjectBoundingBox
        val transform = SvgTransform.parse(SvgLengthUtils.findAttributeValue("gradientTransform", chain))
        val spread = when (SvgLengthUtils.findAttributeValue("spreadMethod", chain)) {
            "reflect" -> SvgSpread.Reflect
            "repeat" -> SvgSpread.Repeat
            else -> SvgSpread.Pad
        }

        // Stops come from the first element in the chain that has any
        val stopSource = chain.firstOrNull { candidate ->
            candidate.getChildElements().any { it.getLocalTagName() == "stop" }
        }
        // lastOffset enforces non-decreasing offsets: offsets 0.5 then 0.2 become 0.5 and 0.5.
        val stops = if (stopSource == null) emptyList() else {
            var lastOffset = 0f
            stopSource.getChildElements()
                .filter { it.getLocalTagName() == "stop" }
                .map { stop ->
                    val stopStyles = styles.computeStyles(stop, "stop")
                    // A missing or unparsable offset counts as 0 before the clamp.
                    val offset = LengthParser.parsePercentage(stop.getAttributeTrimmed("offset"))
                    // Offsets are clamped to [0, 1] and never decrease
                    lastOffset = maxOf((offset ?: 0f).coerceIn(0f, 1f), lastOffset)
                    // Both an absent and an unparsable stop-color fall back to opaque black.
                    val color = stopStyles["stop-color"]
                        ?.let { ColorParser.parseColor(0xFF000000.toInt(), it) }
                        ?: 0xFF000000.toInt()
                    val stopOpacity = stopStyles["stop-opacity"]?.let { SvgValueParser.parseOpacity(it) } ?: 1f
                    // Example: an opaque colour with stop-opacity 0.5 gives 255 × 0.5 = 127.5,
                    // rounded to an alpha of 128.
                    val alpha = ((color ushr 24) * stopOpacity).roundToInt().coerceIn(0, 255)
                    // The infix calls evaluate left to right, so the new alpha replaces the top
                    // byte while the RGB bits are kept.
                    GradientStop(alpha shl 24 or (color and 0xFFFFFF), lastOffset)
                }
        }

        // The viewport's width and height are the reference lengths for resolving percentages.
        val height = viewport.height
        val width = viewport.width
        // Linear gradient defaults are x1 0%, y1 0%, x2 100%, y2 0%, which give a left-to-right
        // gradient.
        return if (tag == "linearGradient") {
            SvgGradient.Linear(
                id,
                SvgLengthUtils.resolveLength(SvgLengthUtils.findAttributeValue("x1", chain) ?: "0%", units, width),
                SvgLengthUtils.resolveLength(SvgLengthUtils.findAttributeValue("y1", chain) ?: "0%", units, height),
                SvgLengthUtils.resolveLength(SvgLengthUtils.findAttributeValue("x2", chain) ?: "100%", units, width),
                SvgLengthUtils.resolveLength(SvgLengthUtils.findAttributeValue("y2", chain) ?: "0%", units, height),
                units, transform, spread, stops
            )
        } else {
            // A radius percentage resolves against sqrt((w² + h²) / 2); for 100 × 100 that is 100,
            // so the default 50% gives 50.
            SvgGradient.Radial(
                id,
                SvgLengthUtils.resolveLength(SvgLengthUtils.findAttributeValue("cx", chain) ?: "50%", units, width),
                SvgLengthUtils.resolveLength(SvgLengthUtils.findAttributeValue("cy", chain) ?: "50%", units, height),
                SvgLengthUtils.resolveLength(
                    SvgLengthUtils.findAttributeValue("r", chain) ?: "50%", units,
                    sqrt((height * height + width * width) / 2f)
                ),
                units, transform, spread, stops
            )
        }
    }

    // ── Clip-path parsing ─────────────────────────────────────────────────────

    private fun parseClipPath(id: String, el: Element): SvgClipPath? {
        // Only clipPath elements yield a result.
        if (el.getLocalTagName() != "clipPath") return null

        // Units default to userSpaceOnUse unless the value is exactly objectBoundingBox.
        val units     = if (el.getAttributeTrimmed("clipPathUnits") == "objectBoundingBox") SvgUnits.ObjectBoundingBox
                        else SvgUnits.UserSpaceOnUse
        // The clipPath element's own style provides the clip-rule its children inherit; gradients
        // play no part here.
        val inherited = SvgComputedStyle().withDeclared(styles.computeStyles(el, "clipPath"), emptyMap())

        // Every child whose geometry parseShape accepts becomes a clip shape; other tags drop out
        // through the null.
        val shapes = el.getChildElements().mapNotNull { child ->
            val childName = child.getLocalTagName()
            val childDeclared = styles.computeStyles(child, childName)
            // Unlike makeSvgNode, the display value is not trimmed here.
            if (childDeclared["display"] == "none") return@mapNotNull null
            val geometry = parseShape(child, childName, viewport) ?: return@mapNotNull null
            SvgClipShape(
                geometry  = geometry,
                transform = SvgTransform.parse(child.getAttributeTrimmed("transform")),
                clipRule  = inherited.withDeclared(childDeclared, emptyMap()).clipRule
            )
        }

        // The clipPath's own transform is kept separately from each shape's transform.
        val ownTransform = SvgTransform.parse(el.getAttributeTrimmed("transform"))
        return SvgClipPath(id, units, ownTransform, ArrayList(shapes))
    }

    companion object {
        /**
         * These tags become Group nodes whose children are built recursively.
         */
        val containerElements = setOf("g", "svg", "a", "switch")
        /**
         * These tags are passed to parseShape for geometry.
         */
        val shapeElements = setOf("path", "rect", "circle", "ellipse", "line", "polyline", "polygon")
    }
}
