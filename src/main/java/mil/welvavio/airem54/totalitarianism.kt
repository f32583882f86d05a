/*
 * Shows a three-second loading screen that fills the rocket database on first run and checks for
 * an owned subscription while it waits. The billing setup callback may set sosizka before the
 * CountDownTimer finishes. onFinish then ends the connection and opens radicalism if sosizka is
 * true and scanwords otherwise, finishing itself either way.
 */
package mil.welvavio.airem54

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class totalitarianism : AppCompatActivity(), PurchasesUpdatedListener {

    lateinit var dots: TextView
    /**
     * The timer runs 3000 ms and ticks every 100 ms; the onTick thresholds use the same
     * milliseconds.
     */
    private val TIMER_LENGTH: Long = 3000L
    private val TIMER_INTERVAL: Long = 100L
    lateinit var trusi: BillingClient
    private var rockets: ArrayList<RocketData>? = null
    /**
     * Written by the billing setup callback and read in onFinish; if setup has not finished within
     * the three seconds, it stays false and scanwords opens.
     */
    var sosizka: Boolean = false
    private var timer: CountDownTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading_kotlin)

        val loadingText :TextView = findViewById(R.id.ldTextView)

        val rocketDatabase = RocketDatabase.getDatabase(this)
        dots = findViewById(R.id.dotsContainer)


        // The database is filled only when the table is empty, so the parsed rows are inserted
        // once; this runs inside onCreate, before the timer starts.
        if (rocketDatabase.rocketDao.rocketCount() == 0) {
            rockets =
                JsonParser.pjts(JsonParser.rjts(this))
            for (rkt in rockets!!.indices) rocketDatabase.rocketDao.putRocket(
                rockets!![rkt]
            )
        }


        trusi =
            BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        kotlin.run {
            trusi.startConnection(object : BillingClientStateListener {
                // No reconnect is attempted, so sosizka keeps whatever value it had before the
                // disconnect.
                override fun onBillingServiceDisconnected() {

                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {

                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val subsc = trusi.queryPurchases(BillingClient.SkuType.SUBS)
                        if (subsc.purchasesList != null) for (purchase in subsc.purchasesList!!) {
                            // Any single owned SUBS purchase with sku eus in state PURCHASED sets
                            // the flag; nothing resets it to false.
                            if (purchase.sku == eus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
                                sosizka = true
                        }
                    }

                }
            })
        }



        timer = object : CountDownTimer(TIMER_LENGTH, TIMER_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks count down from about 3000 ms, so the text is left as it is above 2433 ms,
                // then shows one, two and three dots; below 453 ms no branch matches and three
                // dots remain.
                if (1866 <= millisUntilFinished && millisUntilFinished <= 2433) {
                    dots.setText(".")
                } else if (1265 <= millisUntilFinished && millisUntilFinished <= 1865) {
                    dots.setText("..")
                } else if (453 <= millisUntilFinished && millisUntilFinished <= 1264) {
                    dots.setText("...")
                }
            }


            override fun onFinish() {

                // The billing client is released before the next screen opens.
                trusi.endConnection()



                if (sosizka) {

                    startActivity(
                        Intent(
                            this@totalitarianism,
                            radicalism::class.java
                        )
                    )
                    finish()
                    return
                } else {

                    startActivity(
                        Intent(
                            this@totalitarianism,
                            scanwords::class.java
                        )
                    )
                    finish()
                    return
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Backing out before the timer ends opens nothing; the connection that onFinish ends is ended here.
        timer?.cancel()
        trusi.endConnection()
        super.onDestroy()
    }

    /**
     * Needed because the activity is the client's listener; purchase updates are ignored on this
     * screen.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

    }

}
