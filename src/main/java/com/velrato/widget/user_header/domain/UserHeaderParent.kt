/*
 * Lets a host report which screen embeds the user header.
 */
package com.velrato.widget.user_header.domain

interface UserHeaderParent {
    fun getScreen() : UserHeaderParentScreen
}
