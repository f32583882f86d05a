package mil.welvavio.airem54

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_rockets")
data class RocketData (
    @PrimaryKey
    val identifier: Int,
    val rocketName: String,
    val rocketDescription: String,
    val rocketImage: String,
    val rocketFile: String,
    var rocketLike: Boolean = false
)
