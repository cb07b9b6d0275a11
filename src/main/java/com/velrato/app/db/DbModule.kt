/*
 * Builds the Room database stored in the file esim-db and derives every DAO from it. Each DAO
 * provider therefore needs an AppDatabase from provideAppDatabase first. The imported migrations
 * array is spread into addMigrations, and Room runs the matching steps when it opens a database
 * older than the current schema.
 */
package com.velrato.app.db

import android.content.Context
import androidx.room.Room
import com.velrato.app.db.migrations.migrations
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DbModule {

    /**
     * No fallback is set on the builder. If an installed database has no migration path to the
     * current version, Room throws on open rather than wiping the data.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context) = Room.databaseBuilder(
        appContext,
        AppDatabase::class.java, "esim-db"
    ).addMigrations(*migrations).build()

    @Provides
    fun provideProfilesDao(
        appDatabase: AppDatabase
    ) = appDatabase.userDataDao()

    @Provides
    fun provideProfileNamesDao(
        appDatabase: AppDatabase
    ) = appDatabase.secondPhoneNameDao()

    @Provides
    fun provideSecondPhonesDao(
        appDatabase: AppDatabase
    ) = appDatabase.coreDao()

    @Provides
    fun provideSecondPhoneNamesDao(
        appDatabase: AppDatabase
    ) = appDatabase.profileDao()

    @Provides
    fun provideSpContactsDao(
        appDatabase: AppDatabase
    ) = appDatabase.contactDao()

    @Provides
    fun provideUserDao(
        appDatabase: AppDatabase
    ) = appDatabase.secondPhoneDao()
}
