// Stand-ins: kotlin-reflect's member scopes.
package i2

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

typealias n_2 = MemberScope

object m_2 {
    val b: MemberScope = MemberScope.Empty.INSTANCE
}

private val chained: ChainedMemberScope.Companion = ChainedMemberScope.Companion

fun a_2(message: String, scopes: Array<MemberScope>): MemberScope = chained.create(message, scopes.asList())

class j_2(private val scope: MemberScope) : AbstractScopeAdapter() {
    override fun getWorkerScope() = scope
}
