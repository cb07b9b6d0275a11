/*
 * Holds one FAQ entry: its numeric id, title and description text.
 */
package com.velrato.feature_support.domain

data class SupportItem(
    val id: Int,
    val title: String,
    val description: String,
)
