package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

/**
 *  ACS entity
 *
 * @param paReq ACS Page request string
 * @param acsUrl URL for get ACS Page
 * @param md MD parameter of the ACS request
 * @param termUrl Url for ACS return
 * @see AcsPage
 */
@Serializable
class Acs(
    val paReq: String? = null,
    val acsUrl: String? = null,
    val md: String? = null,
    val termUrl: String? = null
)
