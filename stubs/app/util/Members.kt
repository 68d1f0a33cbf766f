// Stand-ins: library members that CompatUtils calls; I_2, a caller's arity.
package app.util

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

object I_2 {
    fun t(caller: v1.g_2) = caller.parameterTypes.size
}

fun p2.z_2.s0() = memberScope

val Collection<*>.d_2 get() = size

fun A1.f_2.u() = declaredTypeParameters

fun TypeParameterDescriptor.I() = typeConstructor

fun TypeParameterDescriptor.t() = defaultType

val V1.a_2.b get() = major

val V1.a_2.c get() = minor

fun Z1.x_2.a(input: CodedInputStream, registry: ExtensionRegistryLite) = parsePartialFrom(input, registry)

fun CodedInputStream.a(tag: Int) = checkLastTagWas(tag)

fun Z1.b_2.b() = isInitialized

var Z1.r_2.d: Z1.b_2?
    get() = unfinishedMessage
    set(message) { setUnfinishedMessage(message) }

fun h0.c_2.f(key: String, provider: h0.b_2) = registerSavedStateProvider(key, provider)

val u1.q0_2.e get() = this::javaType
