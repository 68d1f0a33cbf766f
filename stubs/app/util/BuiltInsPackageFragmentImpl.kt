// Stand-in: kotlin-reflect's BuiltInsPackageFragmentImpl, whose constructor is private there.
package app.util

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * Takes a parsed proto, where kotlin-reflect's create reads one from a stream.
 */
class BuiltInsPackageFragmentImpl(
    fqName: FqName, storageManager: StorageManager, module: ModuleDescriptor, proto: ProtoBuf.PackageFragment,
    version: BuiltInsBinaryVersion
) : DeserializedPackageFragmentImpl(fqName, storageManager, module, proto, version, null), BuiltInsPackageFragment
