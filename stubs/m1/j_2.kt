// Stand-in: kotlin.reflect.KType.
package m1

typealias j_2 = kotlin.reflect.KType
