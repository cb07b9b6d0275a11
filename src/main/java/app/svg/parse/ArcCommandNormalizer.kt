package app.svg.parse

/**
 * Rewrites the parameters of arc commands (`A`/`a`) as tokens separated by single spaces.
 * The large-arc and sweep flags may be written without separators, so each of them
 * is read as a single `0` or `1` character.
 */
internal object ArcCommandNormalizer {

    /**
     * Input without any `a` or `A` is returned unchanged. Each arc command's parameter sets are
     * rewritten, and all other text is copied through.
     */
    fun normalizeArcs(path: String): String {
        // Fast path: check if there are any arc commands to process
        if (!path.any { it == 'a' || it == 'A' }) return path

        val sb = StringBuilder(path.length + 16)
        var i = 0
        while (i < path.length) {
            val c = path[i]
            // Check if this is an arc command
            if (c == 'a' || c == 'A') {
                sb.append(c)
                i++
                // Process arc parameter sets (7 params each: rx ry rotation large-arc sweep x y)
                var paramSets = 0
                while (true) {
                    val params = mutableListOf<String>()
                    var scanPos = i
                    for (p in 0 until 7) {
                        while (scanPos < path.length && (path[scanPos].isWhitespace() || path[scanPos] == ',')) scanPos++
                        val end = when (p) {
                            3, 4 -> {
                                // A flag is exactly one `0` or `1` character. Anything else gives
                                // an empty token, which ends the set.
                                if (scanPos < path.length && (path[scanPos] == '0' || path[scanPos] == '1')) scanPos + 1 else scanPos
                            }
                            else -> LengthParser.scanNumberEnd(scanPos, path)
                        }
                        if (end == scanPos) break
                        params.add(path.substring(scanPos, end))
                        scanPos = end
                    }
                    // An incomplete set ends the command without moving i, so the unread text is
                    // copied through the else branch as it stands. For example, "a1,1 0 01 5 5"
                    // becomes "a1 1 0 0 1 5 5".
                    if (params.size < 7) break
                    // Consecutive parameter sets of one command are joined by single spaces.
                    if (paramSets > 0) sb.append(' ')
                    sb.append(params.joinToString(" "))
                    i = scanPos
                    paramSets++
                }
            } else {
                // Outside arcs, a whole number token is copied at once. Any other character is
                // copied singly.
                val end = LengthParser.scanNumberEnd(i, path)
                if (end > i) {
                    sb.append(path, i, end)
                    i = end
                } else {
                    sb.append(c)
                    i++
                }
            }
        }
        return sb.toString()
    }
}
