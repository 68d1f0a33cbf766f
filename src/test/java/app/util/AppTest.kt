/*
 * Robolectric tests run a MainActivity and CompatUtils together on the JVM. Before each test the
 * raw track is registered with ShadowMediaPlayer and CompatUtils' shared static player is cleared,
 * so the first resume of each test builds a new player. Each test then drives the activity's
 * lifecycle through its controller and inspects the player, the saved-state bundle or the views
 * directly.
 */
package app.util

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle.State
import com.fodsn.app.starlight.R
import com.fodsn.app.starlight.views_controllers.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: every read builds and sets up (create, start, resume) a fresh
     * MainActivity, so each test reads it once into a local.
     */
    private val controller get() = Robolectric.buildActivity(MainActivity::class.java).setup()

    @Before
    fun track() {
        // ShadowMediaPlayer can only prepare a data source it has been given info for;
        // MediaInfo(1000, 0) gives the track a 1000 ms duration and no preparation delay.
        val uri = "android.resource://${context.packageName}/${R.raw.milkywaybgm_mix}"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), ShadowMediaPlayer.MediaInfo(1000, 0))
        // mediaPlayer is static in CompatUtils and outlives each test, so it is reset here and the
        // assertions below see only the player this test's resume created.
        CompatUtils.mediaPlayer = null
    }

    @Test
    fun startPlaysTheTrackLoopingAndResumesTheSamePlayer() {
        val started = controller
        val player = CompatUtils.mediaPlayer!!
        assertTrue(player.isPlaying && player.isLooping)
        assertEquals(CompatUtils.musicVolume, shadowOf(player).leftVolume)
        // The player is paused by hand first, so the later pause and resume of the activity must
        // restart this same instance rather than build another one, as assertSame checks.
        player.pause()
        started.pause().resume()
        assertSame(player, CompatUtils.mediaPlayer)
        assertTrue(player.isPlaying)
    }

    @Test
    fun savingStateStopsTheActivityAndSavesTheClassesToRestore() {
        val started = controller
        val activity = started.get()
        // Adding a class name to the provider's target set must make it appear under the Restarter
        // key once state is saved.
        @Suppress("UNCHECKED_CAST")
        (RestarterStateProvider(activity.savedStateRegistry).target as MutableSet<String>).add("a.B")
        val out = Bundle()
        // Saving state must also move the lifecycle down to CREATED, which is the stopped state,
        // not just fill the bundle.
        started.saveInstanceState(out)
        assertEquals(State.CREATED, activity.lifecycle.currentState)
        // SavedStateRegistry nests every provider's bundle under this key; inside it the lifecycle
        // provider must save nothing and the Restarter provider must list the class names.
        val saved = out.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")!!
        assertTrue(saved.getBundle("android:support:lifecycle")!!.isEmpty)
        assertEquals(listOf("a.B"), saved.getBundle("androidx.savedstate.Restarter")!!.getStringArrayList("classes_to_restore"))
    }

    @Test
    fun getDrawableLoadsOrFailsAsThePlatform() {
        assertNotNull(CompatUtils.getDrawable(context, android.R.drawable.ic_delete))
        // CompatUtils.getDrawable must pass on the platform's Resources.NotFoundException for an
        // id with no drawable instead of returning null.
        assertThrows(Resources.NotFoundException::class.java) { CompatUtils.getDrawable(context, 0x7f0f0000) }
    }

    @Test
    fun tooltipIsSetThenClearedByEmptyText() {
        val view = View(context)
        CompatUtils.setTooltipText(view, "hint")
        assertEquals("hint", view.tooltipText)
        // Empty text must clear the tooltip to null rather than store an empty string.
        CompatUtils.setTooltipText(view, "")
        assertNull(view.tooltipText)
    }

    @Test
    fun suppressLayoutOnAndOff() {
        // Looked up as a Java method taking (ViewGroup, primitive boolean) and invoked with a null
        // receiver, which reflection allows only for a static method.
        val suppress = CompatUtils::class.java.getMethod("suppressLayout", ViewGroup::class.java, Boolean::class.java)
        val group = FrameLayout(context)
        suppress(null, group, true)
        assertTrue(group.isLayoutSuppressed)
        suppress(null, group, false)
        assertFalse(group.isLayoutSuppressed)
        // The third call runs with soundEnabled off and Build.VERSION.SDK_INT forced to 28 through
        // reflection; the group must still end up suppressed.
        CompatUtils.soundEnabled = false
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        suppress(null, group, true)
        assertTrue(group.isLayoutSuppressed)
    }
}
