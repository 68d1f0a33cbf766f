// Stand-in: kotlin-reflect's ProtoBuf.PackageFragment.
package T1

typealias E_2 = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
