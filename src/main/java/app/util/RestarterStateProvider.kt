package app.util

import android.os.Bundle

import androidx.savedstate.SavedStateRegistry

import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Saved state provider with two modes: kind 0 saves the state of an activity,
 * kind 1 registers itself with a registry and records the classes to restore.
 */
class RestarterStateProvider : SavedStateRegistry.SavedStateProvider {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(registry: SavedStateRegistry) {
        kind = 1
        target = LinkedHashSet<String>()
        // Registering under this key means saveState() is called when the registry saves state.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    constructor(activity: FragmentActivity) {
        kind = 0
        target = activity
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                // Kind 0 calls markStopped() and returns an empty bundle.
                val bundle = Bundle()
                (target as FragmentActivity).markStopped()
                return bundle
            }
            else -> {
                val bundle = Bundle()
                @Suppress("UNCHECKED_CAST")
                bundle.putStringArrayList("classes_to_restore", ArrayList(target as LinkedHashSet<String>))
                return bundle
            }
        }
    }
}
