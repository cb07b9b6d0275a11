/*
 * Cannot be instantiated, because its constructor is private, and its companion declares no
 * members.
 */
package com.velrato.app

class NavGraphDirections private constructor() {
  companion object
}
