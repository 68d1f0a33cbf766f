// Stand-ins: appcompat's resource manager and tooltip helpers.
package l

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

object J0_2 {
    fun b() = this

    fun c(context: Context, resId: Int) = context.getDrawable(resId)
}

object a1_2 {
    fun a(view: View, tooltipText: CharSequence?) = view.setTooltipText(tooltipText)
}

class c1_2(@JvmField val d: View, private val text: CharSequence?) : View.OnLongClickListener, View.OnHoverListener {
    private var toast: Toast? = null

    init {
        d.setOnLongClickListener(this)
        d.setOnHoverListener(this)
    }

    override fun onLongClick(v: View): Boolean {
        show()
        return true
    }

    override fun onHover(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_HOVER_EXIT) a() else if (u !== this) {
            b(this)
            show()
        }
        return false
    }

    private fun show() {
        u?.a()
        u = this
        toast = Toast.makeText(d.context, text, Toast.LENGTH_SHORT).apply { show() }
    }

    fun a() {
        if (t === this) b(null)
        if (u === this) u = null
        toast?.cancel()
        toast = null
    }

    companion object {
        @JvmField
        var t: c1_2? = null

        @JvmField
        var u: c1_2? = null

        fun b(handler: c1_2?) {
            t = handler
        }
    }
}
