/*
 * Declares an empty singleton object that has no members.
 */
package com.velrato

object PushIntentHelper
