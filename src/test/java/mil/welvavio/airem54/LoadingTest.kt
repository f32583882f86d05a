/*
 * Checks the loading screen. It fills the database once from what JsonParser reads and parses, and
 * shows dots timed on the main looper's clock. It then starts the paywall unless a purchased eus
 * subscription is held, and it starts nothing once backed out and destroyed. The parser is also
 * fed broken input directly.
 */
package mil.welvavio.airem54

import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.android.billingclient.api.TestStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class LoadingTest : AppTest() {

    @Test
    fun firstStartFillsTheDatabaseFromGlossJsonOnce() {
        val expected = JsonParser.pjts(JsonParser.rjts(RuntimeEnvironment.getApplication()))
        assertEquals(3, expected.size)

        AppHost.launch()
        // The table equals the parsed list, row for row, as soon as launch returns.
        assertEquals(expected, dao.allRockets())

        AppHost.launch()
        // A second launch adds nothing, so the count stays at 3.
        assertEquals(expected.size, dao.rocketCount())
    }

    @Test
    fun unpaidUserSeesTheDotsThenLandsOnThePaywall() {
        val loading = AppHost.launch()
        val dots = loading.findViewById<TextView>(R.id.dotsContainer)
        // The clock moves 1000, 500 and 700 ms, and one more dot must show after each step.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertEquals(".", dots.text.toString())
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals("..", dots.text.toString())
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        assertEquals("...", dots.text.toString())

        // By 3200 ms the paywall has been started and the loading screen is finishing.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
        assertEquals(scanwords::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertTrue(loading.isFinishing)
    }

    @Test
    fun backingOutOfTheLoadingScreenOpensNothingLater() {
        val loading = AppHost.launch()
        loading.onBackPressed()
        // After back and destroy, 3 s of clock may start no activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(loading)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNull(shadowOf(loading).nextStartedActivity)
    }

    @Test
    fun pendingOrOtherSubscriptionsDoNotCount() {
        TestStore.hold("another_product")
        // Only a purchased eus counts: another product, or an eus in another state, still leads to
        // the paywall.
        TestStore.hold(eus, state = 2) // pending
        val loading = AppHost.launch()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(scanwords::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
    }

    @Test
    fun brokenJsonGivesWhatWasParsedWithoutThrowing() {
        val oneGood = """[{"gvb8k13_list":[
            {"gvb8k13t3":"A","gvb8k13d4":"B","gvb8k13i1":"c.png","gvb8k13f2":"d.mcaddon"},
            {"gvb8k13t3":"no other fields"}]}]"""
        // The entry missing fields is left out while the first keeps id 0; text that is not JSON,
        // or an empty array, gives an empty list.
        assertEquals(listOf(RocketData(0, "A", "B", "c.png", "d.mcaddon")), JsonParser.pjts(oneGood))
        assertTrue(JsonParser.pjts("not json").isEmpty())
        assertTrue(JsonParser.pjts("[]").isEmpty())
    }
}
