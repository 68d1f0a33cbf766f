// Stand-in: kotlin-reflect's BinaryVersion.
package V1

typealias a_2 = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
