package app.nav.result

/** The navigator seen from the side that observes route results (SplashNavigation's receiver): the RouteNavigator. */
typealias ResultNavigator = RouteNavigator
