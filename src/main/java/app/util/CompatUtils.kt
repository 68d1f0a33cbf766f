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

import app.util.I_2

import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

import l.J0_2
import l.a1_2
import l.c1_2

import p2.O_2
import p2.Q_2
import p2.S

import u1.B0_2
import u1.q0_2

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

        @JvmField
        var mediaPlayer: MediaPlayer? = null

        @JvmField
        var soundPool: SoundPool? = null

        @JvmField
        var musicVolume = 1.0f

        @JvmField
        var effectVolume = 1.0f

        @JvmField
        var suppressLayoutFound = true

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            val drawable = J0_2.b().c(context, resId)
            return drawable
        }

        @JvmStatic
        fun createMemberScope(message: String, types: Collection<p2.z_2>): i2.n_2 {
            val scopes = types.map { it.s0() }
            val flattened = androidx.fragment.app.D_2.C(scopes)
            // No scopes give the shared empty scope, one is returned as is, and several are
            // combined under message.
            val scopesMerged: i2.n_2 = when (flattened.d_2) {
                0 -> i2.m_2.b
                1 -> flattened[0] as i2.n_2
                else -> {
                    @Suppress("UNCHECKED_CAST")
                    i2.a_2(message, (flattened as List<i2.n_2>).toTypedArray())
                }
            }
            // Only a combined scope is wrapped again; the empty and single cases are returned as
            // they are.
            return if (flattened.d_2 > 1) i2.j_2(scopesMerged) else scopesMerged
        }

        @JvmStatic
        fun setTooltipText(view: View, tooltipText: CharSequence?) {
            // From API 26 the tooltip goes through a1_2. Below that, c1_2 handles the tooltip,
            // hover and long-click itself.
            if (Build.VERSION.SDK_INT >= 26) {
                a1_2.a(view, tooltipText)
            } else {
                // If the tooltip now shown for hover belongs to this view, it is cleared before
                // the new text takes effect.
                val hoveredCopy = c1_2.t
                if (hoveredCopy != null && hoveredCopy.d === view) {
                    c1_2.b(null)
                }

                // Empty or null text removes the tooltip and turns off long-click and hover for
                // the view.
                if (TextUtils.isEmpty(tooltipText)) {
                    val forShowingCopy = c1_2.u
                    if (forShowingCopy != null && forShowingCopy.d === view) {
                        forShowingCopy.a()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    c1_2(view, tooltipText)
                }
            }
        }

        @JvmStatic
        fun createTypeParameterSubstitution(from: A1.f_2, to: A1.f_2): Q_2 {
            from.u().size
            to.u().size
            val emptySubstitution = S.b
            val fParams = from.u().map { it.I() }
            // zip pairs parameters by position and stops at the shorter list. toMap keeps the last
            // value for a repeated key.
            val tParams = to.u().map { androidx.fragment.app.D_2.b(it.t()) }
            return p2.f_2.f(emptySubstitution, fParams.zip(tParams).toMap())
        }

        /**
         * Bits of [defaultMask] select defaults: 2 for [allowSubTypeOfAny], 4 for [typeSystem],
         * 8 for [typePreparator] and 0x10 for [kotlinTypeRefiner].
         */
        @JvmStatic
        fun createTypeCheckingContext(
            errorTypeEquality: Boolean,
            allowSubTypeOfAny: Boolean,
            typeSystem: q2.m_2?,
            typePreparator: q2.e_2?,
            kotlinTypeRefiner: q2.f_2?,
            defaultMask: Int
        ): O_2 {
            val allowAny = if ((defaultMask and 2) != 0) true else allowSubTypeOfAny
            // When a bit is clear, the matching argument must be non-null, or !! throws
            // NullPointerException.
            val typeSystemContext = if ((defaultMask and 4) != 0) q2.m_2.INSTANCE else typeSystem!!
            val preparator = if ((defaultMask and 8) != 0) q2.e_2.INSTANCE else typePreparator!!
            val refiner = if ((defaultMask and 0x10) != 0) q2.f_2.INSTANCE else kotlinTypeRefiner!!
            return O_2(errorTypeEquality, allowAny, typeSystemContext, preparator, refiner)
        }

        @JvmStatic
        fun v1.g_2.checkArgumentCount(args: Array<Any?>) {
            // The call is rejected when the argument count differs from what the callable expects.
            if (I_2.t(this) != args.size) {
                throw IllegalArgumentException("Callable expects ${I_2.t(this)} arguments, but ${args.size} were provided.")
            }
        }

        @JvmStatic
        fun readBuiltInsPackage(
            fqName: Y1.c_2,
            storageManager: o2.o_2,
            module: A1.C_2,
            inputStream: InputStream
        ): m2.c_2 {

            val format: V1.a_2 = U1.a_2.INSTANCE
            // use closes the stream even when reading or parsing throws.
            val (version, packageProto) = inputStream.use { stream ->
                val readVersion: U1.a_2 = S2.l_2.R(stream)
                // A major version of 0 needs an exact minor match; otherwise the major must match
                // and the minor must not be newer than the supported one.
                val compatible = if (readVersion.b == 0) format.b == 0 && readVersion.c == format.c
                else readVersion.b == format.b && readVersion.c <= format.c
                // An incompatible version yields null here, and that null is reported as
                // unsupported below.
                val proto: T1.E_2? = if (compatible) {
                    val registry = Z1.h()
                    U1.b_2.a(registry)
                    val parser: Z1.x_2 = T1.E_2.PARSER
                    val codedInput = Z1.f_2(stream)
                    val message = parser.a(codedInput, registry) as Z1.b_2
                    // A failure here carries the message parsed so far in e.d.
                    try {
                        codedInput.a(0)
                    } catch (e: Z1.r_2) {
                        e.d = message
                        throw e
                    }
                    // A message that fails b() is rejected, with the partial message attached.
                    if (!message.b()) {
                        val e = Z1.r_2(B2.q_2().message)
                        e.d = message
                        throw e
                    }
                    message as T1.E_2
                } else {
                    null
                }
                readVersion to proto
            }

            // Null only comes from an incompatible version, so the error names both versions.
            if (packageProto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: " +
                            "expected " + format + ", " +
                            "actual " + version + ". " +
                            "Please update Kotlin"
                )
            }

            return m2.c_2(fqName, storageManager, module, packageProto, version)
        }

        @JvmStatic
        fun playBackgroundMusic(activity: MainActivity) {
            // An existing player is resumed as is, so a musicVolume change made after creation is
            // not applied here.
            if (mediaPlayer != null) {
                mediaPlayer!!.start()
                return
            }

            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }

            mediaPlayer = MediaPlayer.create(activity, R.raw.milkywaybgm_mix)
            mediaPlayer!!.setVolume(musicVolume, musicVolume)
            // Looping keeps the track repeating until the player is stopped.
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.start()
        }

        @JvmStatic
        fun ViewGroup.suppressLayout(suppress: Boolean) {
            // From API 29 the call is made directly. Below that, the first NoSuchMethodError
            // clears suppressLayoutFound, and later calls skip it.
            if (Build.VERSION.SDK_INT >= 29) {
                k0.v_2.b(this, suppress)
            } else if (suppressLayoutFound) {
                try {
                    k0.v_2.b(this, suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutFound = false
                }
            }
        }

        @JvmStatic
        fun String.capitalizeFirst(): String {
            // Only ASCII a-z is raised, so "abc" gives "Abc". "ébc" and "" are returned unchanged.
            return if (this.isEmpty()) this else this[0].let { first ->
                if (first in 'a'..'z') first.uppercaseChar() + this.substring(1)
                else this
            }
        }

        @JvmStatic
        fun isAsciiUpperCaseAt(i: Int, s: String): Boolean {
            // Throws StringIndexOutOfBoundsException when i is outside s.
            return s[i] in 'A'..'Z'
        }

        @JvmStatic
        fun String.toAsciiLowerCase(): String {
            val result = StringBuilder(this.length)

            for (i in 0 until this.length) {
                val ch = this[i]
                // Only ASCII A-Z is lowered, so "ÄB" gives "Äb".
                result.append(if (isAsciiUpperCaseAt(i, this)) ch.lowercaseChar() else ch)
            }

            return result.toString()
        }

        @JvmStatic
        fun r1.g_2.getJavaConstructor(): Constructor<*>? {
            val m = B0_2.a(this)
            val javaResult = m?.u()?.b()

            // Gives null when the resolved member is not a constructor.
            return javaResult as? Constructor<*>
        }


        @JvmStatic
        fun r1.g_2.getJavaMethod(): Method? {
            val m = B0_2.a(this)
            val javaResult = m?.u()?.b()

            return if (javaResult is Method) javaResult else null
        }


        @JvmStatic
        fun r1.v_2.getJavaField(): Field? {
            val field = B0_2.c(this)
            return if (field != null) (field.r as Z0.f_2).value as Field? else null
        }


        @JvmStatic
        fun m1.j_2.getJavaType(): Type {
            val computed = (this as q0_2).e?.invoke() as Type?
            if (computed != null) {
                return computed
            }
            val recomputed = (this as q0_2).e?.invoke() as Type?
            if (recomputed != null) {
                return recomputed
            }
            // Reached when e is null or gives null both times.
            return r1.F_2.m(this, false)
        }
    }
}
