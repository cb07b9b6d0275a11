package app.api

/**
 * Mutable host configuration.
 *
 * [API_HOST] is the primary host; [baseUrl] starts out equal to it.
 * [excludedHosts] is a list of hosts, of which [filterExcludedHosts] drops the primary one.
 */
internal object ApiConfig {
    const val API_HOST = "api.service.example"

    @JvmField
    var baseUrl: String = API_HOST
    @JvmField
    var excludedHosts: List<String> = emptyList()

    /** Returns a copy of [excludedHosts] minus the primary [API_HOST]. */
    fun filterExcludedHosts(): ArrayList<String> {
        // Keeps the original order. The result is empty when excludedHosts is empty or holds only
        // API_HOST.
        return ArrayList(excludedHosts.filter { it != API_HOST })
    }
}
