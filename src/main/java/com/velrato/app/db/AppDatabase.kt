/*
 * Declares the Room database's DAO accessors, each returning one DAO type that the implementation
 * class builds and caches. Callers pick a DAO by its return type: for example, profileDao() yields
 * a SecondPhoneNameDao and userDataDao() yields a ProfileDao.
 */
package com.velrato.app.db

import androidx.room.RoomDatabase
import com.velrato.core.data.local.database.SecondPhonesDao
import app.profile.ContactDao
import app.profile.ProfileDao
import app.profile.RecordStore
import app.profile.RecordWriter
import app.profile.SecondPhoneNameDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun profileDao(): SecondPhoneNameDao
    abstract fun contactDao(): ContactDao
    abstract fun userDataDao(): ProfileDao
    abstract fun secondPhoneNameDao(): RecordStore
    abstract fun coreDao(): SecondPhonesDao
    abstract fun secondPhoneDao(): RecordWriter
}
