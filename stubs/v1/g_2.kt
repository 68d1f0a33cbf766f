// Stand-in: kotlin-reflect's Caller.
package v1

import java.lang.reflect.Member
import java.lang.reflect.Type

class g_2(private val member: Member?, @JvmField val parameterTypes: List<Type>) {
    fun b() = member
}
