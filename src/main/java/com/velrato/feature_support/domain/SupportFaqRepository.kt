/*
 * Supplies the support FAQ entries as a mutable list of items.
 */
package com.velrato.feature_support.domain

interface SupportFaqRepository {
    fun getSupportItems(): ArrayList<SupportItem>
}
