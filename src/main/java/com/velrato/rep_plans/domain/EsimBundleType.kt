/*
 * Coverage of a bundle: one country, a region, or the whole world; EsimBundle.bundleType works it
 * out from the bundle's fields.
 */
package com.velrato.rep_plans.domain

enum class EsimBundleType {
    Local,
    Regional,
    Global
}
