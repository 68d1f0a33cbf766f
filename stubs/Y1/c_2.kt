// Stand-in: kotlin-reflect's FqName.
package Y1

typealias c_2 = kotlin.reflect.jvm.internal.impl.name.FqName
