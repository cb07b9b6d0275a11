/*
 * Declares an empty singleton object with no constants or members.
 */
package com.velrato.feature_auth

object AuthConsts
