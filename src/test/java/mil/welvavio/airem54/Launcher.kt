package mil.welvavio.airem54

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android would (Robolectric is this machine's Android), lets its clock run past
 * the loading screen and prints the screen it lands on. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        AppHost.createProviders()
        var activity = AppHost.launch()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        while (true) {
            activity = AppHost.next(activity) ?: break
            ShadowLooper.idleMainLooper()
        }
        println("Activity: " + activity.javaClass.name)
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
