/*
 * Empty holder whose private constructor and bare companion object expose no directions.
 */
package com.velrato.feature_splash.presentation

class SplashFragmentDirections private constructor() {
    companion object
}
