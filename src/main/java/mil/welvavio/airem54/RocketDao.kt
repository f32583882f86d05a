/*
 * Room queries and writes for the rocket_data table, covering all rows or only liked ones, either
 * directly or as LiveData.
 */
package mil.welvavio.airem54

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RocketDao {

    @Insert
    fun putRocket(value: RocketData)

    @Update
    fun uRocket(value: RocketData)

    /**
     * Room stores the Boolean rocketLike as an integer, so 1 means liked.
     */
    @Query("SELECT * FROM rocket_data WHERE rocketLike = 1")
    fun favRockets(): List<RocketData>

    @Query("SELECT * FROM rocket_data")
    fun allRockets(): List<RocketData>

    @Query("SELECT * FROM rocket_data WHERE rocketLike = 1")
    fun favLive(): LiveData<List<RocketData>>

    @Query("SELECT COUNT(*) FROM rocket_data")
    fun rocketCount(): Int

}
