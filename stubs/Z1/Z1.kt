// Stand-ins: kotlin-reflect's protobuf runtime.
package Z1

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

typealias x_2 = kotlin.reflect.jvm.internal.impl.protobuf.Parser<*>
typealias b_2 = kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
typealias r_2 = kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException

fun h(): ExtensionRegistryLite = ExtensionRegistryLite.newInstance()

fun f_2(stream: InputStream): CodedInputStream = CodedInputStream.newInstance(stream)
