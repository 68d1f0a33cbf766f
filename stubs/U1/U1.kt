// Stand-ins: kotlin-reflect's BuiltInsBinaryVersion, BuiltInsProtoBuf.
package U1

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

typealias a_2 = kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object b_2 {
    fun a(registry: ExtensionRegistryLite) = BuiltInsProtoBuf.registerAllExtensions(registry)
}
