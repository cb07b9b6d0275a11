package com.velrato.core.navigation

/**
 * How a route is shown: pushed on the stack, replacing the top entry, or as the new root.
 */
enum class NavMode {
    Push,
    Replace,
    NewRoot
}
