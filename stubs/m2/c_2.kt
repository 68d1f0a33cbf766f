// Stand-in: kotlin-reflect's BuiltInsPackageFragmentImpl.
package m2

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl

class c_2(fqName: Y1.c_2, storageManager: o2.o_2, module: A1.C_2, proto: T1.E_2, version: U1.a_2) :
    DeserializedPackageFragmentImpl(fqName, storageManager, module, proto, version, null), BuiltInsPackageFragment
