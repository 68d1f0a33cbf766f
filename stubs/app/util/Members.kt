// Stand-ins: members that CompatUtils calls and that are private there (the stdlib's and
// KTypeImpl's Java-type computations), and BuiltInsBinaryVersion's companion, which Kotlin reaches
// only through a typed value, as kotlin-reflect's classes have no Kotlin metadata.
package app.util

import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

val builtInsBinaryVersions: BuiltInsBinaryVersion.Companion = BuiltInsBinaryVersion.Companion

val KTypeBase.computeJavaType get() = this::javaType

@OptIn(ExperimentalStdlibApi::class)
fun KType.computeJavaType(forceWrapper: Boolean): Type = javaType
