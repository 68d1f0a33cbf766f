// Stand-ins: androidx.savedstate's registry and provider.
package h0

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

typealias c_2 = SavedStateRegistry

interface b_2 : SavedStateRegistry.SavedStateProvider {
    fun a(): Bundle

    override fun saveState() = a()
}
