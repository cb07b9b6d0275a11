/*
 * Body carrying a single custom title string, without a phone and without a Request supertype.
 */
package com.velrato.core_network.data.body

class UpdateTitleBody(
    val customTitle: String,
)
