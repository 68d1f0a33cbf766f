// Stand-in: kotlin-reflect's UninitializedMessageException.
package B2

import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

fun q_2() = UninitializedMessageException(null)
