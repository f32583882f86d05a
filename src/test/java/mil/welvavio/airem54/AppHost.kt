package mil.welvavio.airem54

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The part that Android does for the app and Robolectric leaves to its caller: creating the
 * manifest's content providers, and starting the activities that the app's intents name.
 */
object AppHost {

    fun createProviders() {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    /** Starts the activity that the manifest names MAIN/LAUNCHER. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** Starts the activity of this app that [activity] asked for last, if it asked for one. */
    fun next(activity: Activity): Activity? =
        shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let(::start)
}
