/*
 * Empty class with no members and no Room converter functions.
 */
package com.velrato.rep_profile.data

class CoverageConverter {
}
