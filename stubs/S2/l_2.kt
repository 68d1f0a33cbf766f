// Stand-in: reads the built-ins version header.
package S2

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object l_2 {
    private val versions: BuiltInsBinaryVersion.Companion = BuiltInsBinaryVersion.Companion

    fun R(stream: InputStream): BuiltInsBinaryVersion = versions.readFrom(stream)
}
