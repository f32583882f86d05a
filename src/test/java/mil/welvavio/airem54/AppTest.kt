package mil.welvavio.airem54

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.TestStore
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Each test starts as a fresh install: RocketDatabase's cached instance, the paywall's GEN flag and
 * FileProvider's roots (under the last test's folders) outlive a test in static fields, and the
 * billing store starts empty and unpaid.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val dao: RocketDao get() = RocketDatabase.getDatabase(RuntimeEnvironment.getApplication()).rocketDao

    @Before
    fun freshInstall() {
        val cached = RocketDatabase::class.java.getDeclaredField("rocketDatabase").apply { isAccessible = true }
        (cached.get(null) as RocketDatabase?)?.close()
        cached.set(null, null)
        GEN = false
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        TestStore.empty()
        AppHost.createProviders()
    }

    /** Starts the app as a subscriber, who lands on the catalogue after the loading screen. */
    fun openCatalogue(): radicalism {
        TestStore.hold(eus)
        val loading = AppHost.launch()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return AppHost.next(loading) as radicalism
    }

    /** Taps the catalogue's row at [position], which opens its detail over the list. */
    fun openDetail(catalogue: radicalism, position: Int): DetF {
        catalogue.findViewById<RecyclerView>(R.id.rcv).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        return catalogue.supportFragmentManager.findFragmentById(R.id.main) as DetF
    }

    /** Lets the libraries' own threads, and the app's clock with them, run until [done], up to 5 s. */
    fun waitFor(done: () -> Boolean): Boolean {
        for (step in 1..50) {
            if (done()) return true
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return done()
    }
}
