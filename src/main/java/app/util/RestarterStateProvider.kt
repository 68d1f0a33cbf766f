package app.util

import android.os.Bundle

import app.util.k_2

import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Saved state provider with two modes: kind 0 saves the state of an activity,
 * kind 1 registers itself with a registry and records the classes to restore.
 */
class RestarterStateProvider : h0.b_2 {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(registry: h0.c_2) {
        kind = 1
        target = LinkedHashSet<String>()
        // Registering under this key means a() is called when the registry saves state.
        registry.f("androidx.savedstate.Restarter", this)
    }

    constructor(activity: k_2) {
        kind = 0
        target = activity
    }

    override fun a(): Bundle {
        when (kind) {
            0 -> {
                // Kind 0 calls k() and returns an empty bundle.
                val bundle = Bundle()
                (target as k_2).k()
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
