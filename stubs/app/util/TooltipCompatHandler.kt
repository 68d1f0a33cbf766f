// Stand-in: appcompat's tooltip handler (private there): long-click and hover on the anchor show
// the text in a Toast.
package app.util

import android.view.MotionEvent
import android.view.View
import android.widget.Toast

class TooltipCompatHandler(@JvmField val anchor: View, private val text: CharSequence?) : View.OnLongClickListener, View.OnHoverListener {
    private var toast: Toast? = null

    init {
        anchor.setOnLongClickListener(this)
        anchor.setOnHoverListener(this)
    }

    override fun onLongClick(v: View): Boolean {
        show()
        return true
    }

    override fun onHover(v: View, event: MotionEvent): Boolean {
        // Shows at once here; appcompat's waits for the long-press timeout before showing.
        if (event.action == MotionEvent.ACTION_HOVER_EXIT) hide() else if (activeHandler !== this) {
            setPendingHandler(this)
            show()
        }
        return false
    }

    private fun show() {
        activeHandler?.hide()
        activeHandler = this
        toast = Toast.makeText(anchor.context, text, Toast.LENGTH_SHORT).apply { show() }
    }

    fun hide() {
        if (pendingHandler === this) setPendingHandler(null)
        if (activeHandler === this) activeHandler = null
        toast?.cancel()
        toast = null
    }

    companion object {
        @JvmField
        var pendingHandler: TooltipCompatHandler? = null

        @JvmField
        var activeHandler: TooltipCompatHandler? = null

        /**
         * Only assigns here; appcompat's also cancels the old handler's delayed show and schedules
         * the new one's.
         */
        fun setPendingHandler(handler: TooltipCompatHandler?) {
            pendingHandler = handler
        }
    }
}
