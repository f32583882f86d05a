/*
 * Shows a list of RocketData in a RecyclerView, one row per item with an asset image, title,
 * description and like icon. Assigning list swaps the data and redraws every row. Taps on a row or
 * on its like icon go to the shared Clicker together with the row's position at the moment of the
 * tap.
 */
package mil.welvavio.airem54

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

class RocketAdapter(var clicker: Clicker): RecyclerView.Adapter<RocketAdapter.RocketHolder>() {

    var list: List<RocketData> = listOf()
        set(value) {
            field = value
            // The new list is not compared with the old one, so every visible row is rebound.
            notifyDataSetChanged()
        }

    class RocketHolder(itemView: View, var clicker: Clicker) : RecyclerView.ViewHolder(itemView) {

        var rocketPicture: ImageView? = itemView.findViewById(R.id.iiv)
        var rocketDescription: TextView? = itemView.findViewById(R.id.dtv)
        var rocketTitle: TextView? = itemView.findViewById(R.id.ttv)
        var likeIcon: ImageView? = itemView.findViewById(R.id.liuv)

        fun bind(rocketData: RocketData) {
            Picasso.get().load("file:///android_asset/garland/${rocketData.rocketImage}")
                .into(rocketPicture)
            rocketDescription?.text = rocketData.rocketDescription
            rocketTitle?.text = rocketData.rocketName


            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // adapterPosition is read when the tap happens rather than at bind time, so it
                    // matches the row's position at that moment.
                    clicker.onItemClick(rocketData, adapterPosition)
                }
            })

            likeIcon?.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    clicker.onLikeClick(adapterPosition, rocketData, likeIcon!!)
                }
            })

            // Holders are recycled, so the icon must be set on every bind; without the else
            // branch, a reused row could keep the liked icon of an earlier rocket.
            if (rocketData.rocketLike) likeIcon?.setImageResource(R.drawable.like_vector) else likeIcon?.setImageResource(R.drawable.unlike_vector)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RocketHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rocket_item_layout, parent, false)
        return RocketHolder(view, clicker)
    }

    override fun onBindViewHolder(holder: RocketHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
