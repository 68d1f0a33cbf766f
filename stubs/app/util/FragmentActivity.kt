// Stand-in: the app's fragment-hosting activity base, owning lifecycle and saved state.
package app.util

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

open class FragmentActivity : Activity(), SavedStateRegistryOwner {
    override val lifecycle = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    override val savedStateRegistry get() = savedStateController.savedStateRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        savedStateController.performRestore(savedInstanceState)
        super.onCreate(savedInstanceState)
        ReportFragment.injectIfNeededIn(this)
        savedStateRegistry.registerSavedStateProvider("android:support:lifecycle", RestarterStateProvider(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        savedStateController.performSave(outState)
    }

    fun markStopped() = lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
}
