// Stand-ins: kotlin-reflect's KCallableImpl, the stdlib's KTypeBase.
package u1

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

typealias q0_2 = kotlin.jvm.internal.KTypeBase

class B0_2(private val callable: KCallable<*>) {
    @JvmField
    val r = lazy { (callable as? KProperty<*>)?.javaField }

    fun u() = (callable as KFunction<*>).let {
        v1.g_2(it.javaConstructor ?: it.javaMethod, it.parameters.map { p -> p.type.javaType })
    }

    companion object {
        fun a(function: KFunction<*>) = B0_2(function)

        fun c(property: KProperty<*>) = B0_2(property)
    }
}
