/*
 * Shows a paywall screen with a looping raw video and a GIF, offers the single product eus, and
 * opens radicalism once that product is owned or newly bought. onCreate builds the BillingClient,
 * then connects. When setup reports balla, owned purchases of type sBe are checked; if none match
 * and GEN is false, the video starts, hyperb is hidden and details for eus are requested.
 * onSkuDetailsResponse stores those details and fills the price texts, which the purchase click
 * needs before it can launch the billing flow. New purchases are acknowledged before mineSH runs.
 */
package mil.welvavio.airem54

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.bumptech.glide.Glide
import mil.welvavio.airem54.databinding.IndiLayBinding

class scanwords : AppCompatActivity(), SkuDetailsResponseListener {

    /**
     * Set only in onSkuDetailsResponse and null until details for eus arrive; onPurchaseClick
     * checks it, so the later !! uses see a stored value.
     */
    private var skuDetails: SkuDetails? = null

    private lateinit var billingClient: BillingClient

    private lateinit var roNind: IndiLayBinding

    private fun openLink(resVal: Int) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(resVal))
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roNind = IndiLayBinding.inflate(layoutInflater)
        setContentView(roNind.root)
        roNind.oceanPriv.setOnClickListener {
            openLink(R.string.ocPrivac)
        }
        roNind.oceanTerms.setOnClickListener {
            openLink(
                R.string.okTerms
            )
        }
        Glide.with(this).asGif().load(R.drawable.buttonmods).into(roNind.apper)
        roNind.apperTxt.setOnClickListener {
            onPurchaseClick()
        }
        // Runs for purchases made through launchBillingFlow. Only OK results with a non-null list
        // are read, and only entries whose sku is eus and whose state is PURCHASED are
        // acknowledged, so a PENDING purchase is left alone here.
        val purchaseUpdateListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {

                        if (purchase.sku == eus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                                .newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()


                            // mineSH runs only inside this callback and only when the reply code
                            // equals balla, so a failed acknowledgement leaves the user on this
                            // screen.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                                if (it.responseCode == balla) {
                                    mineSH()
                                }
                            }
                        }
                    }
                }
            }

        // The listener is built first so setListener can take it; the library requires
        // enablePendingPurchases before build.
        billingClient =
            BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(purchaseUpdateListener)
                .build()
        kotlin.run {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // The same listener is passed again, so setup and the owned-purchase check
                    // rerun after each reconnect.
                    billingClient.startConnection(this)
                }

                override fun onBillingSetupFinished(gr: BillingResult) {

                    if (gr.responseCode == balla) {
                        // The purchases of type sBe are read synchronously, and the list is walked
                        // only when it is non-empty.
                        val purchasesResult = billingClient.queryPurchases(sBe)

                        if (!purchasesResult.purchasesList.isNullOrEmpty()) {
                            val purchassesResult = billingClient.queryPurchases(sBe)
                            val purchasesList = purchassesResult.purchasesList
                            if (purchasesList != null) {
                                for (purchase in purchasesList) {
                                    // A match leaves the screen through mineSH and sets GEN, which
                                    // skips the video and the product query below.
                                    if (purchase.sku == eus && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        mineSH()
                                        GEN = true
                                    }
                                }
                            }
                        }
                        // GEN is read after the loop, so a true value set earlier also skips the
                        // paywall setup, even with no match in this list.
                        if (!GEN) {
                            video()
                            roNind.hyperb.visibility = View.GONE
                            run {
                                val skuList: MutableList<String> = ArrayList()
                                skuList.add(eus)
                                val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(
                                    sBe
                                )
                                // The activity is the response listener, so the result arrives in
                                // onSkuDetailsResponse.
                                billingClient.querySkuDetailsAsync(
                                    params.build(),
                                    this@scanwords
                                )
                            }
                        }
                    }

                }


            })
        }

    }


    /**
     * A click before details are stored only shows a toast; nothing is queued for later.
     */
    private fun onPurchaseClick() {
        if (skuDetails != null) {
            startPurchase()
        } else {
            showNoSku()
        }
    }

    private fun startPurchase() {
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build())
    }

    private fun showNoSku() {
        Toast.makeText(this, "no sku", Toast.LENGTH_LONG).show()
    }

    private fun video() {
        // Builds an android.resource URI from the package name and the raw resource id, which the
        // VideoView plays directly.
        val videoPath = "android.resource://" + packageName + "/" + R.raw.realitytv
        roNind.laypou.setVideoPath(videoPath)
        // The MediaPlayer is only available once the video is prepared, so looping and playback
        // are set here.
        roNind.laypou.setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.start()
        }
    }

    /**
     * Finishing removes this screen, so back does not return to the paywall after radicalism
     * opens.
     */
    internal fun mineSH() {
        startActivity(Intent(this@scanwords, radicalism::class.java))

        finish()
    }

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: List<SkuDetails>?
    ) {
        val responseCode = billingResult.responseCode
        // The request asks only for eus; each matching entry overwrites skuDetails and refreshes
        // both price texts.
        if (responseCode == balla && skuDetailsList != null) {
            for (skudetail in skuDetailsList) {
                if (skudetail.sku == eus) {
                    skuDetails = skudetail
                    showPrices()
                }
            }
        }
    }

    private fun showPrices() {

        roNind.tTxtT.text = getTitlePriceText()
        roNind.tTxtF.text = getFullPriceText()
    }

    private fun getFullPriceText(): String {
        // String.replace swaps the literal $29.99 for the store's formatted price, e.g. "Only
        // $29.99" with price "€4,99" gives "Only €4,99"; text without that literal is shown
        // unchanged.
        return getString(R.string.oceanFull).replace("$29.99", skuDetails!!.price)
    }


    private fun getTitlePriceText(): String {
        // Same replacement on oceanTitle, reached only through showPrices after skuDetails is set.
        return getString(R.string.oceanTitle).replace("$29.99", skuDetails!!.price)
    }

}
