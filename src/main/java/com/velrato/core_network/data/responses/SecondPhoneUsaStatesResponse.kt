/*
 * Gson model for a list of states, each carrying an id, name, abbreviation and prefixes;
 * unannotated fields such as states and prefixes use their property names as JSON keys.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class SecondPhoneUsaStatesResponse(val states: List<SecondPhoneUsaStatesJson>) : Response  {
    class SecondPhoneUsaStatesJson(val id: Long,
                                   @SerializedName("name") val name: String,
                                   @SerializedName("abbreviation") val abbreviation: String,
                                   val prefixes: List<PrefixesJson>)

    class PrefixesJson(@SerializedName("full") val full: String, @SerializedName("code") val code: Long)
}
