// Stand-ins: kotlin-reflect descriptor types.
package A1

typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias C_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
