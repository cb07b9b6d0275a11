package com.velrato.app.db

import androidx.room.RoomDatabase
import com.velrato.core.data.local.database.SecondPhonesDao
import app.profile.ContactDao
import app.profile.ProfileDao
import app.profile.RecordFlowStore
import app.profile.RecordStore
import app.profile.RecordWriter

/**
 * Room implements these getters; in AppDatabase_Impl each returns one lazily built instance for
 * the database's lifetime.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun profileDao(): RecordFlowStore
    abstract fun contactDao(): ContactDao
    abstract fun userDataDao(): ProfileDao
    abstract fun secondPhoneNameDao(): RecordStore
    abstract fun coreDao(): SecondPhonesDao
    abstract fun secondPhoneDao(): RecordWriter
}
