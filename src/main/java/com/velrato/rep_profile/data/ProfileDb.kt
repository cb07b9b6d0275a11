/*
 * Room entity that stores one eSIM profile per row, keyed by its ICCID. It keeps data usage as
 * megabyte counts, dates as nullable strings and a nested Profile.SubscriptionUser column.
 * ProfilesDao reads these rows, replaces them and deletes them by icc.
 */
package com.velrato.rep_profile.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.velrato.rep_profile.domain.Profile

/**
 * With no explicit tableName, the table is named ProfileDb, which is the name the DAO queries use.
 * Because icc is the primary key, inserting a profile whose icc already exists overwrites that row
 * under the DAO's REPLACE strategy.
 */
@Entity
@TypeConverters
data class ProfileDb(
    @PrimaryKey val icc: String, //	string	ICCID of new eSIM
    val id: Int,
    val countryCode: String?,
    val regionId: Int, //	integer	Id of region by which this bundle has been purchased
    val bundleId: Int,
    val lpa: String, //LPA которое можно передать на esim утилиту и она его подхватит
    val lpaDisplay: String, //LPA которое можно просто где то показать
    val code: String, //LPA activation code
    val balance: Double, //	number	Current balance of eSIM
    val title: String, //	string	Title of eSIM
    @ColumnInfo val customTitle: String?, //	string	Custom eSIM title, it is being set by user
    val image: String, //	string	Image URL
    val active: Boolean, //	boolean	eSIM is currently active
    val expired: Boolean, //	boolean	eSIM is expired
    @ColumnInfo val duration: Int, //	integer	Expiry period in days
    val tcPhoneNumber: String?,
    @ColumnInfo val mbTotal: Long, //	integer	Data pool on eSIM in MBs
    @ColumnInfo val mbUsed: Long, //	integer	Used data on eSIM in MBs
    @ColumnInfo val endDate: String?, //	string($date)	Expiry of eSIM
    @ColumnInfo val providerType: String, //	string	Type of eSIM
    @ColumnInfo val currency: String,
    @ColumnInfo val subscriptionUser: Profile.SubscriptionUser?,
    @ColumnInfo val isWorldwide: Boolean,
    val startDate: String?,
    val purchaseDate: String?,
    @ColumnInfo val price: Double,
    @ColumnInfo val isExpireViewed: Boolean,
    @ColumnInfo val coverage: String
) {
    companion object
}
