/*
 * Declares a class with no members or behaviour.
 */
package com.velrato.rep_profile.domain

class ProfilesUserData
