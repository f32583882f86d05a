package mil.welvavio.airem54

import android.widget.ImageView

/**
 * Callbacks get the row's position and RocketData; sc also gets its ImageView.
 */
interface Clicker {
    fun ic(rocketData: RocketData, position: Int)
    fun sc(position: Int, rocketData: RocketData, iv: ImageView)
}
