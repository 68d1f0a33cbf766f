// Stand-in: kotlin-reflect's scope and type helpers.
package androidx.fragment.app

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt

object D_2 {
    fun C(scopes: List<i2.n_2>) = ScopeUtilsKt.listOfNonEmptyScopes(scopes)

    fun b(type: p2.z_2) = TypeUtilsKt.asTypeProjection(type)
}
