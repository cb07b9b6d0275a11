/*
 * Holds the 3-D Secure page to show, or null when there is none.
 */
package com.renbero.msdk.ui.presentation.main

import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage

class ThreeDSecurePageState(
    val page: ThreeDSecurePage? = null,
)
