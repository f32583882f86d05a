/*
 * Room database for the rocket_data table, built lazily as one instance for the whole process.
 * getDatabase does a lock-free check of the volatile field first, then builds inside synchronized,
 * so callers on different threads share a single instance.
 */
package mil.welvavio.airem54

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RocketData::class], version = 4)
abstract class RocketDatabase: RoomDatabase() {

    abstract val rocketDao: RocketDao

    companion object {
        @Volatile
        private var rocketDatabase: RocketDatabase? = null

        fun getDatabase(context: Context): RocketDatabase {
            return rocketDatabase ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                rocketDatabase?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    RocketDatabase::class.java,
                    "rocket_database"
                ).allowMainThreadQueries().build()

                // The instance is stored before it is returned, so later callers skip the lock.
                rocketDatabase = instance; instance
            }
        }
    }
}
