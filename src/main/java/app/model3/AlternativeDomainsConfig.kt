/*
 * Pairs a debug list and a release list of domain strings.
 */
package app.model3

data class AlternativeDomainsConfig(
    val debug: List<String>,
    val release: List<String>,
): Model
