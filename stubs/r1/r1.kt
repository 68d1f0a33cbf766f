// Stand-ins: KFunction, KProperty, a KType's Java type.
package r1

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType

typealias g_2 = kotlin.reflect.KFunction<*>
typealias v_2 = kotlin.reflect.KProperty<*>

object F_2 {
    @OptIn(ExperimentalStdlibApi::class)
    fun m(type: KType, forceWrapper: Boolean): Type = type.javaType
}
