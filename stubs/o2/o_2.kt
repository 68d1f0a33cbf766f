// Stand-in: kotlin-reflect's StorageManager.
package o2

typealias o_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager
