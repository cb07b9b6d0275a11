package app.svg.parse

object SvgPatterns {
    /**
     * The start of an SVG document: an optional XML declaration, comments and a doctype, then the svg root
     * element; anything may follow, as the text checked may be cut short.
     */
    val svgDocument = Regex("""(?s)(<\?xml[^>]*\?>\s*)?(<!--.*?-->\s*|<!DOCTYPE[^>]*>\s*)*<svg[\s/>].*""")
}
