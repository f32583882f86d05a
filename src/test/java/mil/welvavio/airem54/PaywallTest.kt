/*
 * Checks the paywall built straight from its class, so what the billing store holds at start
 * decides what it shows. That covers the GIF, video and links for an unpaid user, the store price
 * in its texts, the buy button's outcome, and an immediate move to the catalogue for a held
 * subscription. nextClassName fails with a NullPointerException when nothing was started.
 */
package mil.welvavio.airem54

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.android.billingclient.api.TestStore
import com.bumptech.glide.load.resource.gif.GifDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PaywallTest : AppTest() {

    /**
     * Billing answers come back on the calling thread, so their results are in place when setup
     * returns.
     */
    private fun openPaywall(): scanwords = Robolectric.buildActivity(scanwords::class.java).setup().get()

    private fun nextClassName(activity: scanwords) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun unpaidUserSeesTheGifTheVideoAndTheLinksOpenTheirPages() {
        val paywall = openPaywall()
        val button = paywall.findViewById<ImageView>(R.id.apper)
        // Glide loads the GIF off the main thread, so the test polls for it.
        assertTrue(waitFor { button.drawable is GifDrawable })
        // The video is addressed by an android.resource URI built from the package name and the
        // raw resource id.
        assertEquals("android.resource://${paywall.packageName}/${R.raw.realitytv}",
            shadowOf(paywall.findViewById<VideoView>(R.id.laypou)).videoPath)
        assertEquals(View.GONE, paywall.findViewById<ImageView>(R.id.hyperb).visibility)

        for ((link, address) in listOf(R.id.oceanPriv to R.string.ocPrivac, R.id.oceanTerms to R.string.okTerms)) {
            paywall.findViewById<TextView>(link).performClick()
            val opened = shadowOf(paywall).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // Each link opens a VIEW intent whose data is its string resource, unchanged.
            assertEquals(paywall.getString(address), opened.dataString)
        }
    }

    @Test
    fun buyingWithoutProductDetailsToastsNoSku() {
        val paywall = openPaywall()
        paywall.findViewById<TextView>(R.id.apperTxt).performClick()
        // With nothing sold, the product list is empty, so buying only shows this toast.
        assertEquals("no sku", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun productDetailsPutTheStorePriceInBothTexts() {
        TestStore.sell(eus, "4,99 €")
        val paywall = openPaywall()
        // The app swaps the literal $29.99 in both texts for the store's price string, exactly as
        // the store gives it.
        assertEquals(paywall.getString(R.string.oceanTitle).replace("$29.99", "4,99 €"),
            paywall.findViewById<TextView>(R.id.tTxtT).text.toString())
        assertEquals(paywall.getString(R.string.oceanFull).replace("$29.99", "4,99 €"),
            paywall.findViewById<TextView>(R.id.tTxtF).text.toString())
    }

    @Test
    fun aCancelledPurchaseStaysOnThePaywall() {
        TestStore.sell(eus, "$1.00")
        val paywall = openPaywall()
        paywall.findViewById<TextView>(R.id.apperTxt).performClick()
        // The store is not paying, so the flow is cancelled: no activity is started and no toast
        // is shown.
        assertEquals(null, shadowOf(paywall).nextStartedActivity)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCompletedPurchaseIsAcknowledgedAndOpensTheCatalogue() {
        TestStore.sell(eus, "$1.00")
        TestStore.pay()
        val paywall = openPaywall()
        paywall.findViewById<TextView>(R.id.apperTxt).performClick()
        assertEquals(radicalism::class.java.name, nextClassName(paywall))
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun aHeldSubscriptionOpensTheCatalogueWithoutTheVideo() {
        TestStore.hold(eus)
        val paywall = openPaywall()
        assertEquals(radicalism::class.java.name, nextClassName(paywall))
        // A held subscription moves on during setup, and the video path stays unset.
        assertEquals(null, shadowOf(paywall.findViewById<VideoView>(R.id.laypou)).videoPath)
    }
}
