/*
 * One catalogue rocket stored as a rocket_data row keyed by identifier; Serializable lets it go
 * into a Bundle.
 */
package mil.welvavio.airem54

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "rocket_data")
data class RocketData (
    @PrimaryKey
    val identifier: Int,
    val rocketName: String,
    val rocketDescription: String,
    val rocketImage: String,
    val rocketFile: String,
    var rocketLike: Boolean = false
) : Serializable
