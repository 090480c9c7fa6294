/*
 * Robolectric tests of the saved-bird collection, driven through the real MainActivity and its
 * navigation. Each test starts on home with a fresh install from AppRule. Birds are saved through
 * the activity's shared list into Room, and the collection is then opened from the bottom bar. The
 * tests check the detail screen, deletion behind a confirm dialog, a row whose image column is not
 * a list, and the empty state with its paywall or camera button. The waits on row counts are
 * needed because the database work finishes on other threads.
 */
package com.example.birdsong

import android.content.DialogInterface
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.birdsong.databinding.CellTextBinding
import com.example.birdsong.databinding.CollectionFraggmentBinding
import com.example.birdsong.databinding.DetailFragmentBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.localdatabase.database.AppDatabase
import com.example.birdsong.network.model.Result
import com.example.birdsong.utils.common.FileCategory
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @get:Rule
    val app = AppRule()

    /**
     * Builds a Result whose image URLs point to the local API's images path, one URL per name
     * given; the description and wiki link later fill the detail text.
     */
    private fun bird(name: String, type: FileCategory, vararg images: String) = Result(
        null, 0.8, "Family", "About $name.", images.map { "http://localhost:${app.server.port()}/images/$it.png" },
        name, "https://en.wikipedia.org/wiki/$name", type.category
    )

    /** Saves the birds the way leaving the result screen does, then opens the collection from home. */
    private fun openCollection(vararg birds: Result): CollectionFraggmentBinding {
        app.launchHome()
        // Seeds the activity's in-memory list, then insertListOfBirds writes it to the database;
        // the test waits for the background insert before it navigates.
        app.activity.dataMemory.listSavedBird.addAll(birds)
        app.activity.insertListOfBirds()
        app.await { app.savedBirds().size == birds.size }
        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btPhoto.performClick()
        app.idle()
        val collection = CollectionFraggmentBinding.bind(app.fragment.requireView())
        // Rows appear only after the collection has loaded from the database, so the test waits
        // until all of them are laid out.
        app.await { collection.recyclerView.childCount == birds.size }
        return collection
    }

    /**
     * Binds the cell of the child at that index, which works only for rows that are already laid
     * out.
     */
    private fun row(collection: CollectionFraggmentBinding, index: Int) =
        CellTextBinding.bind(collection.recyclerView.getChildAt(index))

    @Test
    fun savedBirdOpensInDetail() {
        val collection = openCollection(bird("Robin", FileCategory.IMAGE_ONLY, "1", "2"))
        row(collection, 0).root.performClick()
        app.idle()
        assertEquals(R.id.detailFragment, app.destination)

        val detail = DetailFragmentBinding.bind(app.fragment.requireView())
        assertEquals("Robin", detail.birdName.text.toString())
        assertEquals("About Robin.\nhttps://en.wikipedia.org/wiki/Robin", detail.birdDescription.text.toString())
        assertEquals(2, (detail.backgroundImage.getChildAt(0) as ViewPager2).adapter!!.itemCount)
        // The collapsed height is recorded first so that the second toggle can be compared with
        // it.
        val collapsed = detail.cardInfo.measuredHeight
        detail.btExtend.performClick()
        app.idle()
        // When extended, the card takes two thirds of the screen height under integer division, so
        // a 1920 px tall screen gives 1280, and the description may show up to 100 lines.
        assertEquals(app.activity.resources.displayMetrics.heightPixels * 2 / 3, detail.cardInfo.height)
        assertEquals(100, detail.birdDescription.maxLines)
        detail.btExtend.performClick()
        app.idle()
        assertEquals(collapsed, detail.cardInfo.height)
        assertEquals(5, detail.birdDescription.maxLines)

        detail.backButton.performClick()
        app.idle()
        assertEquals(R.id.collectionFragment, app.destination)
    }

    @Test
    fun deleteAsksFirstThenRemovesTheBirdFromDatabaseAndList() {
        val collection = openCollection(bird("Robin", FileCategory.IMAGE_ONLY, "1"), bird("Wren", FileCategory.AUDIO_ONLY, "3"))
        // Pairs each row's name with its label: image-only becomes Image and audio-only becomes
        // Sound.
        val labels = (0..1).associate { row(collection, it).tvName.text.toString() to row(collection, it).placeholder.text.toString() }
        assertEquals(mapOf("Robin" to "Image", "Wren" to "Sound"), labels)

        row(collection, 0).btDelete.performClick()
        // The negative button cancels the delete, so both rows stay in the table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.idle()
        assertEquals(2, app.savedBirds().size)

        // The first row's name is read before deleting because the display order is not assumed;
        // the set difference checks that exactly this name left the table.
        val first = row(collection, 0).tvName.text.toString()
        row(collection, 0).btDelete.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await { app.savedBirds().size == 1 }
        assertEquals(listOf(first), listOf("Robin", "Wren") - app.savedBirds().map { it.name }.toSet())
        assertEquals(1, collection.recyclerView.childCount)
        assertEquals(View.GONE, collection.tvEmpty.visibility)

        row(collection, 0).btDelete.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await { app.savedBirds().isEmpty() }
        assertEquals(0, collection.recyclerView.childCount)
        // Removing the last row switches to the empty message and its camera button.
        assertEquals(View.VISIBLE, collection.tvEmpty.visibility)
        assertEquals(View.VISIBLE, collection.btToCamera.visibility)
    }

    @Test
    fun aBirdStoredWithOnePlainImageValueIsListed() {
        app.launchHome()
        // The image column holds a plain value, with a quote in it, instead of a JSON list.
        thread { AppDatabase.getInstance(app.activity).openHelper.writableDatabase.execSQL(
            "INSERT INTO bird_info (uid, name, image) VALUES (?, ?, ?)", arrayOf("1", "Robin", "robin \"1\".png")) }.join()
        // The row must still load and show its name even though its image column does not parse as
        // a JSON list.
        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btPhoto.performClick()
        app.idle()
        val collection = CollectionFraggmentBinding.bind(app.fragment.requireView())
        app.await { collection.recyclerView.childCount == 1 }
        assertEquals("Robin", row(collection, 0).tvName.text.toString())
    }

    @Test
    fun emptyCollectionOffersPaywallOrCameraForPremium() {
        app.launchHome()
        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btPhoto.performClick()
        app.idle()
        val empty = CollectionFraggmentBinding.bind(app.fragment.requireView())
        assertEquals(View.VISIBLE, empty.tvEmpty.visibility)

        // A user who has not bought premium gets the second paywall here, the variant for iapType
        // 1 that AppRule sets.
        empty.btToCamera.performClick()
        app.idle()
        assertEquals(R.id.secondIapFragment, app.destination)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()

        // After the purchase the same button leads to the camera; the binding is taken again from
        // the current view after the back navigation.
        app.purchase()
        CollectionFraggmentBinding.bind(app.fragment.requireView()).btToCamera.performClick()
        app.idle()
        assertEquals(R.id.cameraFragment, app.destination)
    }
}
