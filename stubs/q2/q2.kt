// Stand-ins: kotlin-reflect's type checker defaults.
package q2

typealias m_2 = kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
typealias e_2 = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator.Default
typealias f_2 = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default
