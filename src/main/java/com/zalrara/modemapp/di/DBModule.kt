/*
 * Gives Hilt one app-wide Room database, stored in the file app_db.db in the app's database
 * directory.
 */
package com.zalrara.modemapp.di

import android.content.Context
import androidx.room.Room
import com.zalrara.modemapp.db.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DBModule {


    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // Room opens the file lazily, on the first DAO call rather than here.
        return Room.databaseBuilder(context, AppDatabase::class.java, "app_db.db")
            .build()
    }
}
