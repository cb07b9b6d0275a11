/*
 * Wraps a ScreenRegistry and defines a Destination record that pairs an id with a class name and a
 * dialog flag.
 */
package app.navigation2

import navigation.command.ScreenRegistry

class DestinationRegistry(val registry: ScreenRegistry) {
    data class Destination(val id: Int, val className: String, val isDialog: Boolean)
}
