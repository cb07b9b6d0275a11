package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Each state carries its own list of prefixes alongside name and abbreviation.
 */
internal class SecondPhoneUsaStatesResponse(val states: List<SecondPhoneUsaStatesJson>) : Response  {
    internal class SecondPhoneUsaStatesJson(val id: Long,
                                   @b_2("name") val name: String,
                                   @b_2("abbreviation") val abbreviation: String,
                                   val prefixes: List<PrefixesJson>)

    /**
     * A prefix keeps both a text form and a numeric Long code.
     */
    internal class PrefixesJson(@b_2("full") val full: String, @b_2("code") val code: Long)
}
