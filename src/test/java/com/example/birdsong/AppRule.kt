package com.example.birdsong

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import birdapi.BirdApiServer
import com.android.billingclient.api.Purchase
import com.example.birdsong.localdatabase.database.AppDatabase
import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.utils.PreferenceKey
import com.example.birdsong.utils.Prefs
import com.example.birdsong.utils.RemoteModel
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.util.zip.CRC32
import kotlin.concurrent.thread
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test helper: each test gets a fresh install (Robolectric's new application), the bird API stand-in on a
 * free port that the app's setting points at, and the process-wide state of the last test cleared.
 */
class AppRule : ExternalResource() {
    lateinit var server: BirdApiServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    override fun before() {
        // Port 0 asks for any free port, and the URL below uses the port that was bound.
        server = BirdApiServer.start(0)
        // Set before launch so the app started in this test talks to this test's server.
        System.setProperty("birdsong.api.url", "http://localhost:${server.port()}/")
        System.clearProperty("birdsong.remoteconfig")
        // This clears Room's cached singleton, so each test opens the new application's database
        // and not the last test's.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // The remote values are fixed here, so tests do not depend on whatever the last test or
        // remote config left.
        RemoteModel.imageFreeCount = 3
        RemoteModel.audioFreeCount = 1
        RemoteModel.iapType = 1
        RemoteModel.use_full_ads = 1
    }

    override fun after() {
        // Only the server is stopped; the activity controller is left as the test left it.
        server.stop()
    }

    /** Starts MainActivity as the launcher does and lets it settle past the splash. */
    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // This advances one second of main looper time, so the splash can navigate before the test
        // looks.
        idle()
        return activity
    }

    /** Starts the app as its third open (two opens stored before), so it settles on home with no paywall by itself. */
    fun launchHome(): MainActivity {
        Prefs.init(RuntimeEnvironment.getApplication())
        // With two opens stored, the splash counts this start as the third.
        Prefs.set(PreferenceKey.COUNT_OPEN_APP, 2)
        return launch()
    }

    /** A purchase (state 0: purchased) arriving from the store through MainActivity's billing listener: the test's own call. */
    fun purchase(state: Int = 0) {
        activity.onPurchaseCompleted(Purchase(
            """{"orderId":"GPA.1","packageName":"com.example.birdsong","productId":"one_year","purchaseState":$state,"purchaseToken":"token"}""",
            "signature"
        ))
        idle()
    }

    fun idle(seconds: Long = 1) {
        // This moves the paused main looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Waits for work on other threads (network, Room) to post back to the main thread. */
    fun await(until: () -> Boolean) {
        // After 15 seconds of real time it returns without failing, so the caller must assert the
        // condition itself.
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
    }

    /** The rows of the app's bird table, read through its DAO on a worker thread as Room requires. */
    fun savedBirds(): List<RBirdInfo> {
        var rows = listOf<RBirdInfo>()
        // join waits for the worker thread, so rows holds its result before it is returned.
        thread { rows = AppDatabase.getInstance(activity).birdDao().getAllBird() }.join()
        return rows
    }

    /** The catalogue bird the stand-in picks as best match for these uploaded bytes (its rule: CRC32 modulo the catalogue). */
    fun birdFor(upload: ByteArray): String {
        val crc = CRC32().apply { update(upload) }.value
        val birds = File("stubs/server/birdapi/birds.jsonl").readLines().filter { it.isNotBlank() }
        return JsonParser.parseString(birds[(crc % birds.size).toInt()]).asJsonObject["name"].asString
    }

    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    val destination: Int get() = nav.currentDestination!!.id
}
