/*
 * Checks the result screen and what follows from it. openResult parses a fixed two-bird answer
 * with Gson into the activity's dataMemory and navigates there from home. The tests then read the
 * top bird, expand and collapse the info card, switch birds through the extended list and toggle
 * saving. The saved list in dataMemory outlives rebuilds of the screen. Leaving the screen writes
 * that list to the database, and the write finishes later, so the tests wait for savedBirds to
 * fill.
 */
package com.example.birdsong

import androidx.viewpager2.widget.ViewPager2
import com.example.birdsong.databinding.CellTextBinding
import com.example.birdsong.databinding.CollectionFraggmentBinding
import com.example.birdsong.databinding.ExtResultFragmentBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.databinding.ResultCellBinding
import com.example.birdsong.databinding.ResultFragmentBinding
import com.example.birdsong.network.model.Data
import com.example.birdsong.ui.fragment.homepage.HomeFragmentDirections
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    @get:Rule
    val app = AppRule()

    /** Puts a parsed server answer where LoadingFragment keeps it and opens the result screen. */
    private fun openResult(): ResultFragmentBinding {
        app.launchHome()
        // Image URLs point at the running bird API server's /images path, so the pictures load
        // from this machine.
        val host = "http://localhost:${app.server.port()}"
        app.activity.dataMemory.birdResponse = Gson().fromJson(
            """{"results":[
              {"name":"European Robin","family":"Muscicapidae","confidence":0.9,"full_desc":"A small songbird.",
               "wiki_link":"https://en.wikipedia.org/wiki/European_robin","images":["$host/images/1.png","$host/images/2.png"],"type":2},
              {"name":"House Sparrow","family":"Passeridae","confidence":0.4,"full_desc":"A stout, brown and grey bird.",
               "wiki_link":"https://en.wikipedia.org/wiki/House_sparrow","images":["$host/images/4.png"],"type":2}]}""",
            Data::class.java
        )
        app.nav.navigate(HomeFragmentDirections.actionHomeFragmentToResultFragment())
        app.idle()
        return ResultFragmentBinding.bind(app.fragment.requireView())
    }

    @Test
    fun pickedAndSavedBirdIsStoredOnLeavingAndListedInCollection() {
        val result = openResult()
        assertEquals("European Robin", result.birdName.text.toString())
        // The description text is full_desc and wiki_link joined by a newline.
        assertEquals("A small songbird.\nhttps://en.wikipedia.org/wiki/European_robin", result.birdDescription.text.toString())
        // The slider's first child is its pager, with one page per image URL: two for the robin.
        assertEquals(2, (result.backgroundImage.getChildAt(0) as ViewPager2).adapter!!.itemCount)
        // Read before expanding, so the test can check that collapsing restores the original
        // height.
        val collapsed = result.cardInfo.measuredHeight
        result.btExtend.performClick()
        app.idle()
        // Expanded, the card is two thirds of the screen height with integer division (1920 px
        // gives 1280), and the description allows 100 lines instead of 5.
        assertEquals(app.activity.resources.displayMetrics.heightPixels * 2 / 3, result.cardInfo.height)
        assertEquals(100, result.birdDescription.maxLines)
        result.btExtend.performClick()
        app.idle()
        assertEquals(collapsed, result.cardInfo.height)
        assertEquals(5, result.birdDescription.maxLines)

        result.moreResult.performClick()
        app.idle()
        val list = ExtResultFragmentBinding.bind(app.fragment.requireView()).recyclerView
        assertEquals(2, list.childCount)
        val second = ResultCellBinding.bind(list.getChildAt(1))
        assertEquals("House Sparrow", second.tvName.text.toString())
        // Tapping a row returns to the result screen, which now shows the bird of that row.
        second.root.performClick()
        app.idle()

        assertEquals(R.id.resultFragment, app.destination)
        val picked = ResultFragmentBinding.bind(app.fragment.requireView())
        assertEquals("House Sparrow", picked.birdName.text.toString())
        picked.saveResult.performClick()
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(R.id.homeFragment, app.destination)
        // Back reaches home before the database write ends, so the test waits for saved birds to
        // appear.
        app.await { app.savedBirds().isNotEmpty() }
        assertEquals(listOf("House Sparrow"), app.savedBirds().map { it.name })

        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btPhoto.performClick()
        app.idle()
        val collection = CollectionFraggmentBinding.bind(app.fragment.requireView())
        app.await { collection.recyclerView.childCount == 1 }
        val row = CellTextBinding.bind(collection.recyclerView.getChildAt(0))
        assertEquals("House Sparrow", row.tvName.text.toString())
        assertEquals("A stout, brown and grey bird.", row.tvDescription.text.toString())
        // The row shows the stored description and the placeholder text "Image".
        assertEquals("Image", row.placeholder.text.toString())
    }

    @Test
    fun saveTogglesAndEveryFourthSaveAsksForAReview() {
        val result = openResult()
        // This is the activity's own list, so the assertions below see each change the save button
        // makes.
        val saved = app.activity.dataMemory.listSavedBird
        fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }
        // Review requests are counted against the log as it stands now, so requests logged in
        // earlier steps are ignored.
        val before = reviewRequests()

        result.saveResult.performClick()
        assertEquals("Saved", result.saveResult.text.toString())
        assertEquals(listOf("European Robin"), saved.map { it.name })
        result.saveResult.performClick()
        assertEquals("Add to Collection", result.saveResult.text.toString())
        assertEquals(0, saved.size)
        // Saves 1 and 5 ask for a review, 2 to 4 do not.
        repeat(7) { result.saveResult.performClick() }
        app.idle()
        assertEquals(before + 2, reviewRequests())

        // The label follows the saved list when the screen is built again; the back button saves it
        // to the database and returns home.
        result.moreResult.performClick()
        app.idle()
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        val again = ResultFragmentBinding.bind(app.fragment.requireView())
        assertEquals("Saved", again.saveResult.text.toString())
        again.backButton.performClick()
        app.idle()
        assertEquals(R.id.homeFragment, app.destination)
        app.await { app.savedBirds().isNotEmpty() }
        // Only one entry is stored although the robin was saved five times, because what gets
        // stored is the final list.
        assertEquals(listOf("European Robin"), app.savedBirds().map { it.name })
    }
}
