/*
 * Activity that lists rockets from the database and switches between all rockets and liked ones
 * using the mb and fb buttons. Each switch reloads the adapter from the DAO. A like tap toggles
 * rocketLike and saves it with uRocket. In the all view it only swaps the icon; in the liked view
 * it reloads the liked list so the row drops out. A row tap adds a DetF fragment to R.id.main.
 */
package mil.welvavio.airem54

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

class radicalism : AppCompatActivity(), View.OnClickListener {

    lateinit var rcv: RecyclerView
    lateinit var list: List<RocketData>
    lateinit var adapter: RocketAdapter
    /**
     * 0 shows all rockets and 1 shows only liked ones; onLikeClick and method branch on it.
     */
    private var mode = 0
    lateinit var database: RocketDatabase
    lateinit var mb: Button
    lateinit var fb: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setUpCatalogue()
    }

    private fun setUpCatalogue() {
        database = RocketDatabase.getDatabase(this)
        list = database.rocketDao.allRockets()
        mb = findViewById(R.id.mb)
        mb.setOnClickListener(this)
        fb = findViewById(R.id.fb)
        fb.setOnClickListener(this)

        rcv = findViewById(R.id.rcv)
        adapter = RocketAdapter(object : Clicker {
            override fun onLikeClick(position: Int, rocketData: RocketData, likeIcon: ImageView) {
                // In the all view the row stays in place, so the icon is changed directly instead
                // of rebinding the row.
                if (mode == 0) {
                    if (rocketData.rocketLike) {
                        rocketData.rocketLike = !rocketData.rocketLike
                        database.rocketDao.uRocket(rocketData)
                        likeIcon.setImageResource(R.drawable.unlike_vector)
                    } else {
                        rocketData.rocketLike = !rocketData.rocketLike
                        database.rocketDao.uRocket(rocketData)
                        likeIcon.setImageResource(R.drawable.like_vector)
                    }
                } else {
                    rocketData.rocketLike = !rocketData.rocketLike
                    database.rocketDao.uRocket(rocketData)
                    adapter.notifyItemRemoved(position)
                    adapter.list = database.rocketDao.favRockets()
                }

            }

            override fun onItemClick(rocketData: RocketData, position: Int) {

                Log.d("logs", "cmiefhj")
                // addToBackStack lets Back remove the fragment and show the list again.
                supportFragmentManager.beginTransaction()
                    .add(R.id.main, DetF(rocketData, position))
                    .addToBackStack(null)
                    .commit()
            }
        })
        adapter.list = list
        rcv.adapter = adapter

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.fb -> {
                mode = 1
                // Alpha marks the active button: 1.0 for the active one, 0.6 for the other.
                mb.alpha = 0.6f
                fb.alpha = 1.0f
                adapter.list = database.rocketDao.favRockets()

            }

            R.id.mb -> {
                mode = 0
                mb.alpha = 1.0f
                fb.alpha = 0.6f
                list = database.rocketDao.allRockets()
                adapter.list = list

            }

        }
    }

    /**
     * Refreshes rows for the current mode: in mode 0 only the row at position is redrawn, and in
     * mode 1 the liked list is read again.
     */
    fun method(position: Int) {
        when (mode) {
            0 -> {
                mode = 0
                adapter.notifyItemChanged(position)
            }

            1 -> {
                mode = 1
                mb.alpha = 0.6f
                fb.alpha = 1.0f
                adapter.list = database.rocketDao.favRockets()
            }


        }
    }

}
