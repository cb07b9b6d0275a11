package app.navigation

/** A screen registration (route type -> fragment/activity destination), under the name the registry uses. */
typealias ScreenSpec = NavigationNode
