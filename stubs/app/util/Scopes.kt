// Stand-ins: kotlin-reflect's ChainedMemberScope and TypeIntersectionScope, whose constructors are
// private there.
package app.util

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

private val chainedMemberScopes: ChainedMemberScope.Companion = ChainedMemberScope.Companion

/**
 * create, unlike the constructor, gives Empty for no scopes and the scope itself for a single one.
 */
fun ChainedMemberScope(debugName: String, scopes: Array<MemberScope>) = chainedMemberScopes.create(debugName, scopes.asList())

class TypeIntersectionScope(private val scope: MemberScope) : AbstractScopeAdapter() {
    override fun getWorkerScope() = scope
}
