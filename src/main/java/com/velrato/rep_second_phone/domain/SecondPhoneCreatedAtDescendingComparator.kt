/*
 * Orders second phones newest first by swapping the arguments passed to compareValues on
 * createdAt.
 */
package com.velrato.rep_second_phone.domain

class SecondPhoneCreatedAtDescendingComparator<T : SecondPhone> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(o2.createdAt, o1.createdAt)
    }
}
