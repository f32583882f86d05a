package mil.welvavio.airem54

import android.widget.ImageView

/**
 * Callbacks get the row's position and RocketData; onLikeClick also gets its like icon.
 */
interface Clicker {
    fun onItemClick(rocketData: RocketData, position: Int)
    fun onLikeClick(position: Int, rocketData: RocketData, likeIcon: ImageView)
}
