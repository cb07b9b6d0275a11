/*
 * Defines the list's rows, section titles and platform rows, each with a key built from its
 * content.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.platform

import app.country.PlatformRowUiState

internal sealed interface ListItem {
    val key: String

    data class Title(val text: Int) : ListItem {
        override val key: String
            get() = "title-$text"
    }

    data class Platform(val row: PlatformRowUiState) : ListItem {
        override val key: String
            get() = "platform-${row.code}"
    }
}
