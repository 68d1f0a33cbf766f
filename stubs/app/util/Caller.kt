// Stand-in: kotlin-reflect's Caller (internal there): the Java member a call goes to, the parameter
// types it takes and their count.
package app.util

import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * Unlike kotlin-reflect's Caller, this one has no call method and no return type.
 */
class Caller(val member: Member?, val parameterTypes: List<Type>)

val Caller.arity get() = parameterTypes.size
