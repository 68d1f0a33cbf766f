// Stand-ins: kotlin-reflect's KotlinType, type substitution and type checker state.
package p2

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt

typealias z_2 = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias Q_2 = TypeConstructorSubstitution
typealias O_2 = kotlin.reflect.jvm.internal.impl.types.TypeCheckerState

object S {
    val b: TypeConstructorSubstitution.Companion = TypeConstructorSubstitution.Companion
}

object f_2 {
    fun f(substitutions: TypeConstructorSubstitution.Companion, map: Map<TypeConstructor, TypeProjection>): Q_2 =
        substitutions.createByConstructorsMap(map)
}

fun O_2(errorTypeEquality: Boolean, allowSubTypeOfAny: Boolean, typeSystem: q2.m_2, preparator: q2.e_2, refiner: q2.f_2): O_2 =
    ClassicTypeCheckerStateKt.createClassicTypeCheckerState(errorTypeEquality, allowSubTypeOfAny, typeSystem, preparator, refiner)
