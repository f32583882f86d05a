/*
 * Exercises the Room DAO on a fresh database without opening any screen, using two rows with fixed
 * ids 0 and 1. It covers the cached instance, insert and count, ordered and liked queries, update
 * by id, a duplicate insert and the LiveData of liked rows.
 */
package mil.welvavio.airem54

import android.database.sqlite.SQLiteConstraintException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class StorageTest : AppTest() {

    private val stone = RocketData(0, "Stone", "Tools", "stone.png", "stone.mcaddon")
    private val ocean = RocketData(1, "Ocean", "Blocks", "ocean.png", "ocean.mcaddon")

    @Test
    fun theGeneratedDaoInsertsUpdatesAndQueries() {
        val app = RuntimeEnvironment.getApplication()
        // getDatabase hands back its cached instance, which AppTest closes and clears before each
        // test.
        assertSame(RocketDatabase.getDatabase(app), RocketDatabase.getDatabase(app))
        dao.putRocket(stone)
        dao.putRocket(ocean)
        assertEquals(2, dao.rocketCount())
        assertEquals(listOf(stone, ocean), dao.allRockets())

        dao.uRocket(ocean.copy(rocketLike = true))
        assertEquals(listOf(ocean.copy(rocketLike = true)), dao.favRockets())
        assertEquals(listOf(stone, ocean.copy(rocketLike = true)), dao.allRockets())
    }

    @Test
    fun anExistingIdentifierIsNotInsertedAgainAndAMissingOneIsNotUpdated() {
        dao.putRocket(stone)
        // An insert with an existing id throws instead of replacing the row; updating the missing
        // id 1 changes nothing.
        assertThrows(SQLiteConstraintException::class.java) { dao.putRocket(stone.copy(rocketName = "Other")) }
        dao.uRocket(ocean.copy(rocketLike = true))
        assertEquals(listOf(stone), dao.allRockets())
    }

    @Test
    fun favLiveGivesTheLikedRowsAsTheyChange() {
        dao.putRocket(stone)
        dao.putRocket(ocean)
        var liked: List<RocketData>? = null
        dao.favLive().observeForever { liked = it }
        // Room computes the LiveData off the main thread, so the test polls; its first value is an
        // empty list.
        assertTrue(waitFor { liked == emptyList<RocketData>() })

        dao.uRocket(stone.copy(rocketLike = true))
        assertTrue(waitFor { liked == listOf(stone.copy(rocketLike = true)) })
    }
}
