/*
 * Static helpers, reached through one companion object, that mix Android UI and audio utilities
 * with Kotlin reflection and type-checker plumbing. The audio fields are shared mutable state:
 * playBackgroundMusic builds one looping MediaPlayer on its first call and only restarts that
 * player afterwards. The reflection helpers map KFunction, KProperty and KType values to Java
 * members and types. The type helpers build member scopes, type-parameter substitutions and
 * checker states, and readBuiltInsPackage checks a version header before parsing a package
 * fragment from the same stream.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.fodsn.app.starlight.R
import com.fodsn.app.starlight.views_controllers.MainActivity

import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.Parser
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt

abstract class CompatUtils : O.g_2 {
    companion object {
        @JvmField
        var CurrentSoundId = 0

        @JvmField
        var playingSoundId = 0

        @JvmField
        var loadedSoundId = 0

        @JvmField
        var soundEnabled = true

        /**
         * Stays null until playBackgroundMusic first runs and is then reused, so the next call
         * builds a new player only if this is reset to null.
         */
        @JvmField
        var mediaPlayer: MediaPlayer? = null

        @JvmField
        var soundPool: SoundPool? = null

        /**
         * Used only when the player is created; changing it later does not reach an existing
         * player through this code.
         */
        @JvmField
        var musicVolume = 1.0f

        @JvmField
        var effectVolume = 1.0f

        /**
         * One flag is shared by every ViewGroup, so a single failure turns the call off for all
         * views until the process restarts.
         */
        @JvmField
        var suppressLayoutFound = true

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            return context.getDrawable(resId)
        }

        /**
         * The message labels the chained scope. Example: three types whose scopes are empty,
         * non-empty and non-empty leave two scopes, which are chained and then wrapped. One
         * non-empty scope is returned as it is, and none gives MemberScope.Empty.
         */
        @JvmStatic
        fun createMemberScope(message: String, types: Collection<KotlinType>): MemberScope {
            val scopes = types.map { it.memberScope }
            val nonEmptyScopes = ScopeUtilsKt.listOfNonEmptyScopes(scopes)
            val scopesMerged: MemberScope = when (nonEmptyScopes.size) {
                0 -> MemberScope.Empty.INSTANCE
                1 -> nonEmptyScopes[0]
                else -> ChainedMemberScope(message, nonEmptyScopes.toTypedArray())
            }
            // The wrap applies exactly when the chained branch above was taken, since both tests
            // check for more than one non-empty scope.
            return if (nonEmptyScopes.size > 1) TypeIntersectionScope(scopesMerged) else scopesMerged
        }

        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            // From API 26 the view shows the tooltip itself. Below that, TooltipCompatHandler
            // handles the tooltip, hover and long-click.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view.tooltipText = tooltipText
            } else {
                val pendingHandler = TooltipCompatHandler.pendingHandler
                // A pending handler anchored to this same view is dropped before the new text
                // takes effect.
                if (pendingHandler != null && pendingHandler.anchor === view) {
                    TooltipCompatHandler.setPendingHandler(null)
                }

                // Null and empty text both count as clearing. Any tooltip shown for this view is
                // hidden, and the long-click and hover hooks are removed, which also leaves the
                // view not long-clickable.
                if (TextUtils.isEmpty(tooltipText)) {
                    val activeHandler = TooltipCompatHandler.activeHandler
                    if (activeHandler != null && activeHandler.anchor === view) {
                        activeHandler.hide()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    // The handler is built only for what its constructor does; its reference is
                    // not kept here.
                    TooltipCompatHandler(view, tooltipText)
                }
            }
        }

        /**
         * Pairs the i-th declared type parameter of from with the default type of the i-th
         * parameter of to. zip stops at the shorter list, so if from has two parameters and to has
         * one, only the first is mapped.
         */
        @JvmStatic
        fun createTypeParameterSubstitution(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
            val fParams = from.declaredTypeParameters.map { it.typeConstructor }
            val tParams = to.declaredTypeParameters.map { TypeUtilsKt.asTypeProjection(it.defaultType) }
            return TypeConstructorSubstitution.createByConstructorsMap(fParams.zip(tParams).toMap())
        }

        /**
         * Bits of [defaultMask] select defaults: 2 for [allowSubTypeOfAny], 4 for [typeSystem],
         * 8 for [typePreparator] and 0x10 for [kotlinTypeRefiner].
         */
        @JvmStatic
        fun createTypeCheckingContext(
            errorTypeEquality: Boolean,
            allowSubTypeOfAny: Boolean,
            typeSystem: SimpleClassicTypeSystemContext?,
            typePreparator: KotlinTypePreparator.Default?,
            kotlinTypeRefiner: KotlinTypeRefiner.Default?,
            defaultMask: Int
        ): TypeCheckerState {
            // Example: defaultMask 6 (2 or 4) gives allowAny true and the shared type-system
            // instance, while the preparator and refiner come from the arguments. These must then
            // be non-null, or !! throws NullPointerException. errorTypeEquality is always taken as
            // passed.
            val allowAny = if ((defaultMask and 2) != 0) true else allowSubTypeOfAny
            val typeSystemContext = if ((defaultMask and 4) != 0) SimpleClassicTypeSystemContext.INSTANCE else typeSystem!!
            val preparator = if ((defaultMask and 8) != 0) KotlinTypePreparator.Default.INSTANCE else typePreparator!!
            val refiner = if ((defaultMask and 0x10) != 0) KotlinTypeRefiner.Default.INSTANCE else kotlinTypeRefiner!!
            return ClassicTypeCheckerStateKt.createClassicTypeCheckerState(errorTypeEquality, allowAny, typeSystemContext, preparator, refiner)
        }

        @JvmStatic
        fun Caller.checkArgumentCount(args: Array<Any?>) {
            // arity is read from the Caller receiver. Example: arity 2 with three arguments throws
            // before anything is invoked.
            if (arity != args.size) {
                throw IllegalArgumentException("Callable expects $arity arguments, but ${args.size} were provided.")
            }
        }

        @JvmStatic
        fun readBuiltInsPackage(
            fqName: FqName,
            storageManager: StorageManager,
            module: ModuleDescriptor,
            inputStream: InputStream
        ): BuiltInsPackageFragmentImpl {

            val format: BinaryVersion = BuiltInsBinaryVersion.INSTANCE
            // use closes the stream after both reads, even when parsing throws. The version has to
            // be read first because the fragment is parsed from the bytes that follow it.
            val (version, packageProto) = inputStream.use { stream ->
                val readVersion: BuiltInsBinaryVersion = builtInsBinaryVersions.readFrom(stream)
                // A major version of 0 needs an exact minor match; otherwise the major must match
                // and the minor must not be newer than the supported one.
                val compatible = if (readVersion.major == 0) format.major == 0 && readVersion.minor == format.minor
                else readVersion.major == format.major && readVersion.minor <= format.minor
                // Example with a supported version of 1.5: 1.4 and 1.5 are parsed, while 1.6 and
                // 2.0 skip parsing and give a null proto.
                val proto: ProtoBuf.PackageFragment? = if (compatible) {
                    val registry = ExtensionRegistryLite.newInstance()
                    BuiltInsProtoBuf.registerAllExtensions(registry)
                    val parser: Parser<*> = ProtoBuf.PackageFragment.PARSER
                    val codedInput = CodedInputStream.newInstance(stream)
                    // A partial parse does not reject missing required fields; the two checks
                    // below add the end-of-input check and the initialization check.
                    val message = parser.parsePartialFrom(codedInput, registry) as MessageLite
                    // A failure here carries the message parsed so far as its unfinished message.
                    try {
                        // Requires that parsing stopped at the end of input rather than on some
                        // other tag.
                        codedInput.checkLastTagWas(0)
                    } catch (e: InvalidProtocolBufferException) {
                        e.setUnfinishedMessage(message)
                        throw e
                    }
                    // An uninitialized message is rejected, with the partial message attached.
                    if (!message.isInitialized) {
                        val e = InvalidProtocolBufferException(UninitializedMessageException(message).message)
                        e.setUnfinishedMessage(message)
                        throw e
                    }
                    message as ProtoBuf.PackageFragment
                } else {
                    null
                }
                readVersion to proto
            }

            // Only an incompatible version reaches this point, because parse errors have already
            // been thrown. The message sets the version that was read against the supported one.
            if (packageProto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: " +
                            "expected " + format + ", " +
                            "actual " + version + ". " +
                            "Please update Kotlin"
                )
            }

            // The version that was read is kept with the fragment, not the supported format.
            return BuiltInsPackageFragmentImpl(fqName, storageManager, module, packageProto, version)
        }

        @JvmStatic
        fun playBackgroundMusic(activity: MainActivity) {
            // An existing player is resumed as it is; its volume and looping setting are not
            // applied again.
            if (mediaPlayer != null) {
                mediaPlayer!!.start()
                return
            }

            // The player is created only once here and then kept in the shared field for later
            // calls.
            mediaPlayer = MediaPlayer.create(activity, R.raw.milkywaybgm_mix)
            mediaPlayer!!.setVolume(musicVolume, musicVolume)
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.start()
        }

        @JvmStatic
        fun ViewGroup.suppressLayout(suppress: Boolean) {
            // From API 29 the call is made directly. Below that, the first NoSuchMethodError
            // clears suppressLayoutFound, and later calls skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Inside this extension the call resolves to the ViewGroup member, not to the
                // extension itself, because Kotlin prefers members over extensions with the same
                // signature.
                suppressLayout(suppress)
            } else if (suppressLayoutFound) {
                try {
                    suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutFound = false
                }
            }
        }

        @JvmStatic
        fun String.capitalizeFirst(): String {
            // Only an ASCII a–z first letter changes: "hello" becomes "Hello", while "Hello",
            // "élan" and "" come back unchanged.
            return if (this.isEmpty()) this else this[0].let { first ->
                if (first in 'a'..'z') first.uppercaseChar() + this.substring(1)
                else this
            }
        }

        @JvmStatic
        fun isAsciiUpperCaseAt(i: Int, s: String): Boolean {
            // i must be a valid index in s, or s[i] throws StringIndexOutOfBoundsException. Only
            // ASCII A–Z counts as upper case.
            return s[i] in 'A'..'Z'
        }

        @JvmStatic
        fun String.toAsciiLowerCase(): String {
            val result = StringBuilder(this.length)

            for (i in 0 until this.length) {
                val ch = this[i]
                // Each character is tested by index against the same string. Example: "ABc-Ä"
                // becomes "abc-Ä", and the length never changes.
                result.append(if (isAsciiUpperCaseAt(i, this)) ch.lowercaseChar() else ch)
            }

            return result.toString()
        }

        @JvmStatic
        fun KFunction<*>.getJavaConstructor(): Constructor<*>? {
            // A null at any step gives null, and a member that is not a Constructor also gives
            // null.
            val function = asKFunctionImpl()
            val javaResult = function?.caller?.member

            return javaResult as? Constructor<*>
        }


        @JvmStatic
        fun KFunction<*>.getJavaMethod(): Method? {
            // Same lookup as getJavaConstructor, but only a Method is kept.
            val function = asKFunctionImpl()
            val javaResult = function?.caller?.member

            return if (javaResult is Method) javaResult else null
        }


        @JvmStatic
        fun KProperty<*>.getJavaField(): Field? {
            val property = asKPropertyImpl()
            // Gives null when the receiver does not resolve to a property implementation;
            // otherwise it gives lazyJavaField's value.
            return if (property != null) property.lazyJavaField.value else null
        }


        @JvmStatic
        fun KType.getJavaType(): Type {
            // The cast throws ClassCastException for any KType that is not a KTypeBase.
            val computed = (this as KTypeBase).computeJavaType?.invoke()
            if (computed != null) {
                return computed
            }
            // computeJavaType is read again, and a null from the first invoke gets one more try
            // before the fallback.
            val recomputed = computeJavaType?.invoke()
            if (recomputed != null) {
                return recomputed
            }
            // Reached when computeJavaType is null or gives null both times.
            return computeJavaType(false)
        }
    }
}
