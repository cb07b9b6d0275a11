/*
 * Keeps separate domain lists for debug and release.
 */
package app.dto

data class AlternativeDomainsConfigDto(
    val debug: List<String>,
    val release: List<String>
) {
    companion object {
        /**
         * EMPTY has no domains in either list.
         */
        val EMPTY = AlternativeDomainsConfigDto(
            debug = emptyList(),
            release = emptyList()
        )
    }
}
