/*
 * Drives the catalogue as a subscriber and checks it against the database rows: the list and its
 * like icons, the saved like flag, the favourites filter, the detail over the list and its return
 * after recreation. JUnit runs AppTest's fresh install before startAsSubscriber, which opens the
 * catalogue and then reads the rows. So entries holds the allRockets order, which the list is
 * expected to show. Icons are compared by the resource id each drawable was made from.
 */
package mil.welvavio.airem54

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class CatalogueTest : AppTest() {

    private lateinit var entries: List<RocketData>
    private lateinit var catalogue: radicalism

    @Before
    fun startAsSubscriber() {
        catalogue = openCatalogue()
        // Read after openCatalogue, so the loading screen has filled the table first.
        entries = dao.allRockets()
    }

    private fun row(position: Int) =
        catalogue.findViewById<RecyclerView>(R.id.rcv).findViewHolderForAdapterPosition(position)!!.itemView

    private fun shownNames(): List<String> {
        // Runs posted main-thread work first, so a change from a click or a tab is laid out before
        // the rows are read.
        ShadowLooper.idleMainLooper()
        val list = catalogue.findViewById<RecyclerView>(R.id.rcv)
        return (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.ttv).text.toString() }
    }

    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun tap(id: Int) = catalogue.findViewById<android.view.View>(id).performClick()

    @Test
    fun listsEveryAddOnWithItsDescriptionAndLike() {
        assertEquals(entries.map { it.rocketName }, shownNames())
        assertEquals(entries[1].rocketDescription, row(1).findViewById<TextView>(R.id.dtv).text.toString())
        assertEquals(R.drawable.unlike_vector, iconOf(row(1).findViewById(R.id.liuv)))
        // The picture arrives from a library's own thread, so the test polls for up to 5 s.
        assertTrue(waitFor { row(1).findViewById<ImageView>(R.id.iiv).drawable != null })
    }

    @Test
    fun theLikeIconFlipsAndSavesTheLike() {
        val like = row(1).findViewById<ImageView>(R.id.liuv)
        like.performClick()
        assertEquals(R.drawable.like_vector, iconOf(like))
        // Only the tapped row may be in favRockets, which shows that the click writes to the
        // database and not just to the icon.
        assertEquals(listOf(entries[1].rocketName), dao.favRockets().map { it.rocketName })

        like.performClick()
        assertEquals(R.drawable.unlike_vector, iconOf(like))
        assertTrue(dao.favRockets().isEmpty())
    }

    @Test
    fun favouritesShowOnlyLikedRowsAndAnUnlikeThereDropsTheRow() {
        row(0).findViewById<ImageView>(R.id.liuv).performClick()
        row(2).findViewById<ImageView>(R.id.liuv).performClick()

        tap(R.id.fb)
        assertEquals(listOf(entries[0].rocketName, entries[2].rocketName), shownNames())
        // The chosen tab is shown by alpha: 1.0 when active, 0.6 when not.
        assertEquals(1.0f, catalogue.findViewById<TextView>(R.id.fb).alpha)
        assertEquals(0.6f, catalogue.findViewById<TextView>(R.id.mb).alpha)

        // In the favourites list, row 0 is entries[0]; unliking it drops that row at once.
        row(0).findViewById<ImageView>(R.id.liuv).performClick()
        assertEquals(listOf(entries[2].rocketName), shownNames())

        tap(R.id.mb)
        assertEquals(entries.map { it.rocketName }, shownNames())
        assertEquals(1.0f, catalogue.findViewById<TextView>(R.id.mb).alpha)
        // Back in the full list, the icons come from the database: row 0 is unliked and row 2 is
        // liked.
        assertEquals(R.drawable.unlike_vector, iconOf(row(0).findViewById(R.id.liuv)))
        assertEquals(R.drawable.like_vector, iconOf(row(2).findViewById(R.id.liuv)))
    }

    @Test
    fun theDetailShowsTheRowSavesItsStarAndTheListRedrawsWhenItCloses() {
        val view = openDetail(catalogue, 1).requireView()
        assertEquals(entries[1].rocketName, view.findViewById<TextView>(R.id.tv1337).text.toString())
        assertEquals(entries[1].rocketDescription, view.findViewById<TextView>(R.id.tv1488).text.toString())
        assertTrue(waitFor { view.findViewById<ImageView>(R.id.modPicture).drawable != null })

        view.findViewById<ImageView>(R.id.rocketStar).performClick()
        // allRockets()[1] is the opened row, since the list follows that order.
        assertTrue(dao.allRockets()[1].rocketLike)

        view.findViewById<ImageView>(R.id.rocketBack).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(catalogue.supportFragmentManager.findFragmentById(R.id.main))
        // Closing the detail redraws the list, so row 1 shows the star set in the detail.
        assertEquals(R.drawable.like_vector, iconOf(row(1).findViewById(R.id.liuv)))
    }

    @Test
    fun anOpenDetailComesBackWhenTheScreenIsRecreated() {
        openDetail(catalogue, 1)
        catalogue.recreate()
        ShadowLooper.idleMainLooper()
        // recreate makes a new activity, so the test finds the single resumed radicalism instead
        // of using the old reference.
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<radicalism>().single()
        val view = (recreated.supportFragmentManager.findFragmentById(R.id.main) as DetF).requireView()
        assertEquals(entries[1].rocketName, view.findViewById<TextView>(R.id.tv1337).text.toString())
    }

    @Test
    fun unstarringInTheFavouritesDetailReloadsTheFavourites() {
        row(0).findViewById<ImageView>(R.id.liuv).performClick()
        tap(R.id.fb)
        assertEquals(listOf(entries[0].rocketName), shownNames())

        openDetail(catalogue, 0).requireView().findViewById<ImageView>(R.id.rocketStar).performClick()
        // The star writes at once, but the favourites list only empties after back closes the
        // detail.
        assertFalse(dao.allRockets()[0].rocketLike)
        catalogue.onBackPressed()
        assertEquals(emptyList<String>(), shownNames())
    }
}
