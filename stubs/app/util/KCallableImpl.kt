// Stand-in: kotlin-reflect's KCallableImpl (internal there), handing on to kotlin.reflect.jvm.
package app.util

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

class KCallableImpl(private val callable: KCallable<*>) {
    @JvmField
    val lazyJavaField = lazy { (callable as? KProperty<*>)?.javaField }

    val caller get() = (callable as KFunction<*>).let {
        Caller(it.javaConstructor ?: it.javaMethod, it.parameters.map { p -> p.type.javaType })
    }
}

/**
 * Always wraps here; kotlin-reflect's version casts instead and can give null.
 */
fun KFunction<*>.asKFunctionImpl() = KCallableImpl(this)

fun KProperty<*>.asKPropertyImpl() = KCallableImpl(this)
