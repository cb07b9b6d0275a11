/*
 * Plain body holding a list of profile strings, with no Gson annotations.
 */
package com.velrato.core_network.data.body

class ProfilesBody(
    val profiles: List<String>
)
