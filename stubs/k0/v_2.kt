// Stand-in: ViewGroup.suppressLayout.
package k0

import android.view.ViewGroup

object v_2 {
    fun b(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
