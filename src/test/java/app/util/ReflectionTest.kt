/*
 * Plain JUnit tests, with no Android runtime, call CompatUtils' wrappers around kotlin-reflect
 * internals and compare the results with what the library itself gives. Types and classes all come
 * from one DefaultBuiltIns instance, and the nested Sample class supplies a constructor, a method,
 * a backing field and a generic property whose Java counterparts are known. Extension helpers are
 * reached by running the test bodies inside with(CompatUtils).
 */
package app.util

import java.io.ByteArrayInputStream
import java.lang.reflect.ParameterizedType
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_TEST
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.name.*
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import org.junit.Assert.*
import org.junit.Test

class ReflectionTest {
    /**
     * Sample compiles to a public constructor taking int, a field n behind the property, a method
     * add(int, int) and a getter whose generic return type List<String> stays visible to Java
     * reflection.
     */
    class Sample(val n: Int) {
        val names = listOf<String>()

        fun add(a: Int, b: Int) = n + a + b
    }

    private val companion: DefaultBuiltIns.Companion = DefaultBuiltIns.Companion
    /**
     * One shared built-ins instance supplies every type and class used below.
     */
    private val builtIns = companion.instance

    @Test
    fun memberScopeOfNoneOneAndSeveralTypes() {
        val string = builtIns.stringType
        // No types must give the Empty singleton and one type its own scope unchanged; with String
        // and Int together, length exists only on String and inc only on Int, so each lookup finds
        // exactly one member.
        assertSame(MemberScope.Empty.INSTANCE, CompatUtils.createMemberScope("m", listOf()))
        assertSame(string.memberScope, CompatUtils.createMemberScope("m", listOf(string)))
        val both = CompatUtils.createMemberScope("m", listOf(string, builtIns.intType))
        assertEquals(1, both.getContributedVariables(Name.identifier("length"), FROM_TEST).size)
        assertEquals(1, both.getContributedFunctions(Name.identifier("inc"), FROM_TEST).size)
    }

    @Test
    fun substitutionMapsParametersByPosition() {
        // Map has type parameters K, V and Function2 has P1, P2, R; Map's parameter at index 1 (V)
        // must map to Function2's at index 1 (P2), so pairing goes by position, not by name.
        val map = builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.Map"))
        val function = builtIns.getFunction(2)
        val substitution = CompatUtils.createTypeParameterSubstitution(map, function)
        val value = map.declaredTypeParameters[1].defaultType
        assertEquals(function.declaredTypeParameters[1].defaultType, substitution.get(value)!!.type)
    }

    @Test
    fun typeCheckingContextTakesDefaultsByMask() {
        // Bit i of the last argument marks argument i as taking its default: 0x1e sets bits 1 to
        // 4, so the second argument's false is replaced by a default of true; 0x1c clears bit 1,
        // so false stays; 0x1a clears bit 2, so the null third argument is used as given and a
        // NullPointerException follows.
        val defaults = CompatUtils.createTypeCheckingContext(true, false, null, null, null, 0x1e)
        assertTrue(defaults.isErrorTypeEqualsToAnything && defaults.isStubTypeEqualsToAnything)
        assertSame(SimpleClassicTypeSystemContext.INSTANCE, defaults.typeSystemContext)
        assertFalse(CompatUtils.createTypeCheckingContext(false, false, null, null, null, 0x1c).isStubTypeEqualsToAnything)
        assertThrows(NullPointerException::class.java) {
            CompatUtils.createTypeCheckingContext(false, false, null, null, null, 0x1a)
        }
    }

    @Test
    fun argumentCountMustMatchTheCallersArity() = with(CompatUtils) {
        // The caller of Sample::add counts the instance receiver, so its arity is 3: (Sample(1),
        // 2, 3) passes and a single argument fails with the message checked below.
        val caller = (Sample::add).asKFunctionImpl().caller
        caller.checkArgumentCount(arrayOf(Sample(1), 2, 3))
        val e = assertThrows(IllegalArgumentException::class.java) { caller.checkArgumentCount(arrayOf(2)) }
        assertEquals("Callable expects 3 arguments, but 1 were provided.", e.message)
    }

    @Test
    fun builtInsPackageIsReadAndOtherVersionsRefused() {
        // A fresh storage manager and module, built over the shared built-ins, host the fragment
        // being read.
        val storage = LockBasedStorageManager("test")
        val module = ModuleDescriptorImpl(Name.special("<test>"), storage, builtIns, null)
        // The kotlin package's built-ins resource on the class path must read back with class data
        // for kotlin.String.
        val stream = javaClass.classLoader.getResourceAsStream("kotlin/kotlin.kotlin_builtins")!!
        val fragment = CompatUtils.readBuiltInsPackage(FqName("kotlin"), storage, module, stream)
        assertNotNull(fragment.classDataFinder.findClassData(ClassId.topLevel(FqName("kotlin.String"))))
        // A header the reader must refuse; the error message names the supported
        // BuiltInsBinaryVersion and the version that was found.
        val header = ByteArrayInputStream(byteArrayOf(0, 0, 0, 1, 0, 0, 0, 9))
        val e = assertThrows(UnsupportedOperationException::class.java) {
            CompatUtils.readBuiltInsPackage(FqName("kotlin"), storage, module, header)
        }
        assertTrue(e.message!!.contains("expected ${BuiltInsBinaryVersion.INSTANCE}, actual 9."))
    }

    @Test
    fun javaSideOfReflection() = with(CompatUtils) {
        val type = Sample::class.java
        // Each lookup gives the matching Java member, or null when the callable is of the other
        // kind: a constructor reference has no method and a function has no constructor, while
        // Sample::n maps to the field n.
        assertEquals(type.getConstructor(Int::class.java), ::Sample.getJavaConstructor())
        assertNull(::Sample.getJavaMethod())
        assertEquals(type.getMethod("add", Int::class.java, Int::class.java), Sample::add.getJavaMethod())
        assertNull(Sample::add.getJavaConstructor())
        assertEquals(type.getDeclaredField("n"), Sample::n.getJavaField())
        // getJavaType must keep generic arguments, so List<String> comes back as a
        // ParameterizedType whose first argument is String.
        val names = Sample::names.returnType.getJavaType() as ParameterizedType
        assertEquals(String::class.java, names.actualTypeArguments[0])
    }

    @Test
    fun asciiCaseHelpersChangeOnlyAsciiLetters() = with(CompatUtils) {
        // Index 2 is past the end of "aB", so the check throws; capitalizeFirst changes only a
        // leading ASCII letter, so é stays as it is, and toAsciiLowerCase lowers B while leaving Ä
        // and the digit alone.
        assertThrows(StringIndexOutOfBoundsException::class.java) { isAsciiUpperCaseAt(2, "aB") }
        assertEquals("Abc", "abc".capitalizeFirst())
        assertEquals("\u00e9bc", "\u00e9bc".capitalizeFirst())
        assertEquals("\u00c4b1", "\u00c4B1".toAsciiLowerCase())
    }
}
