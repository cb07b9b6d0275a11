package com.velrato.core.domain.entry

/** The same type as com.velrato.rep_profile.domain.PurchaseSource, which the older screens use. */
typealias PurchaseSource = com.velrato.rep_profile.domain.PurchaseSource
