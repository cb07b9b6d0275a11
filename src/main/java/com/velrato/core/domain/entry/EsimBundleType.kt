package com.velrato.core.domain.entry

/** The same type as com.velrato.rep_plans.domain.EsimBundleType, which the older screens use. */
typealias EsimBundleType = com.velrato.rep_plans.domain.EsimBundleType
