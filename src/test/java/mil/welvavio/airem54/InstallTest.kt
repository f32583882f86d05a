/*
 * Checks the install button of the detail for row 2. It asks for storage permissions when they are
 * not held. Once they are held, it copies the row's add-on file from the tourism assets folder to
 * external files and opens it if the game's package is installed, or opens the game's store page
 * if it is not. downloadAndInstall is the two-tap path that both install tests share.
 */
package mil.welvavio.airem54

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.Button
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

class InstallTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var catalogue: radicalism
    private lateinit var entry: RocketData

    private fun openDetail(): View {
        catalogue = openCatalogue()
        // Read after openCatalogue has filled the table; index 2 matches the position opened next.
        entry = dao.allRockets()[2]
        return openDetail(catalogue, 2).requireView()
    }

    /**
     * Granted on the application before the detail opens, so the detail asks for nothing.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)

    /** Downloads, waits for the install label, taps again and gives what was started. */
    private fun downloadAndInstall(button: Button): Intent {
        button.performClick()
        assertEquals(app.getString(R.string.downloading), button.text.toString())
        assertNull(shadowOf(catalogue).nextStartedActivity)
        // Two seconds of main-looper time pass before the label is expected to read install.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.install), button.text.toString())
        button.performClick()
        return shadowOf(catalogue).nextStartedActivity
    }

    @Test
    fun storagePermissionsAreAskedForWhenNotGranted() {
        openDetail()
        assertArrayEquals(arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE),
            shadowOf(catalogue).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun withTheGameTheAddOnFileIsCopiedAndOpenedThroughTheFileProvider() {
        grantStorage()
        // A package info holding only a name is enough for the app to find the game.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.mojang.minecraftpe" })
        val detail = openDetail()
        assertNull(shadowOf(catalogue).lastRequestedPermission)

        val opened = downloadAndInstall(detail.findViewById(R.id.wb))
        val asset = app.assets.open("tourism/${entry.rocketFile}").readBytes()
        assertArrayEquals(asset, File(app.getExternalFilesDir(null), entry.rocketFile).readBytes())
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The authority is the package name plus .kotlin, a provider that AppHost created from the
        // manifest before the test.
        assertEquals("${app.packageName}.kotlin", opened.data!!.authority)
        // Reading the content URI must give the add-on's bytes through that provider.
        assertArrayEquals(asset, app.contentResolver.openInputStream(opened.data!!)!!.readBytes())
        assertTrue(opened.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun withoutTheGameTheButtonOpensTheGamesStorePage() {
        grantStorage()
        val opened = downloadAndInstall(openDetail().findViewById(R.id.wb))
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("play.google.com", opened.data!!.host)
        assertEquals("com.mojang.minecraftpe", opened.data!!.getQueryParameter("id"))
        // Without the game, nothing is copied to external files.
        assertFalse(File(app.getExternalFilesDir(null), entry.rocketFile).exists())
    }
}
