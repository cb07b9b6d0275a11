/*
 * Gathers unrelated static helpers. These include checks and builders for text-unit values packed
 * into a Long with a type tag above the low 32 bits, and a search for the Application behind a
 * Context. They also include a coroutine start that runs a block in place and turns its outcome
 * into a value or the suspend marker, plus hex encoding and decoding. The object keeps no state of
 * its own; get reads FlagRegistry before returning its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.units

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.config.FlagSource
import app.flags.FeatureFlags
import app.flags.FlagRegistry
import app.jobs.CoroutineFailure
import app.jobs.CoroutineSignals
import app.scopes.CoroutineScope2
import app.units2.IllegalStateReporter
import app.units2.PackedUnit
import com.google.android.gms.internal.measurement.M1_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

object TextUnitUtils : FlagSource, FeatureFlags {
    const val TYPE_A = 0
    const val TYPE_B = 0
    const val TYPE_C = 0
    const val TYPE_D = 0
    const val TYPE_E = 0

    // the unit type is kept in bits 32..39; zero there means unspecified
    @JvmStatic
    fun checkSpecified(value: Long) {
        // Only the type byte is masked, so any float payload with a zero type byte is reported.
        if ((value and 0xFF00000000L) == 0L) {
            IllegalStateReporter.report("Cannot perform operation for Unspecified type.")
        }
    }

    @JvmStatic
    fun checkSameUnitType(first: Long, second: Long) {
        // Both operands are tested for a zero type byte first, then their types are compared
        // through PackedUnit.
        if ((first and 0xFF00000000L) == 0L || (second and 0xFF00000000L) == 0L) {
            IllegalStateReporter.report("Cannot perform operation for Unspecified type.")
        }
        if (PackedUnit(first).type != PackedUnit(second).type) {
            IllegalStateReporter.report(
                "Cannot perform operation for ${PackedUnit(first).type} and ${PackedUnit(second).type}"
            )
        }
    }

    /**
     * Finds Application instance in a given [context] chain or throws exception if the
     * context is not started from Application.
     */
    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) return context
        var current: Context? = context
        // Unwraps one ContextWrapper layer per pass; once a base context is neither an Application
        // nor a wrapper, the loop ends and the exception is thrown.
        while (current is ContextWrapper) {
            val baseContext = current.baseContext
            if (baseContext is Application) return baseContext
            current = baseContext
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    @JvmStatic
    fun packEmDouble(value: Double): Long = packTextUnit(8589934592L, value.toFloat())

    @JvmStatic
    fun packEmInt(value: Int): Long = packTextUnit(8589934592L, value.toFloat())

    @JvmStatic
    fun packSpDouble(value: Double): Long = packTextUnit(4294967296L, value.toFloat())

    @JvmStatic
    fun packSpInt(value: Int): Long = packTextUnit(4294967296L, value.toFloat())

    /**
     * The mask drops toLong's sign extension: -1.0f has raw bits 0xBF800000, which would widen to
     * 0xFFFFFFFFBF800000 and overwrite the type tag ORed above.
     */
    @JvmStatic
    fun packTextUnit(unitType: Long, value: Float): Long =
        unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Runs [block] without dispatching and returns its result, or [COROUTINE_SUSPENDED]
     * when it suspends or still waits for children. A timeout raised by [coroutine] itself
     * is swallowed unless [rethrowTimeout] is set.
     */
    @JvmStatic
    fun startUndispatchedOrReturn(
        coroutine: CoroutineScope2,
        rethrowTimeout: Boolean,
        receiver: CoroutineScope2,
        block: suspend CoroutineScope2.() -> Any?,
    ): Any? {
        // A DispatchException completes the coroutine with its cause and rethrows it; any other
        // throwable becomes a CoroutineFailure result and goes through normal completion.
        val result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: DispatchException) {
            val cause = e.cause
            coroutine.complete(CoroutineFailure(cause, false))
            throw cause
        } catch (e: Throwable) {
            CoroutineFailure(e, false)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = coroutine.completeOnce(result)
        // WAITING_CHILDREN from completeOnce means children still run, so the caller gets the
        // suspend marker.
        if (state === CoroutineSignals.WAITING_CHILDREN) return COROUTINE_SUSPENDED
        coroutine.afterUndispatchedCompletion()
        if (state is CoroutineFailure) {
            // With rethrowTimeout false and a timeout from this very coroutine, the block's own
            // result wins: its exception is rethrown if it failed, else its value returns; other
            // failures throw the state's cause, and success is unboxed.
            if (!rethrowTimeout) {
                val cause = state.cause
                if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                    if (result is CoroutineFailure) {
                        throw result.cause
                    }
                    return result
                }
            }
            throw state.cause
        }
        return CoroutineSignals.unbox(state)
    }

    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            // Masking to 0..255 lets negative bytes index the digit string; byte -1 gives 255,
            // digits 15 and 15, so "ff".
            val value = byte.toInt() and 0xFF
            builder.append("0123456789abcdef"[value / 16])
            builder.append("0123456789abcdef"[value % 16])
        }
        return builder.toString()
    }

    @JvmStatic
    fun fromHex(hex: String): ByteArray {
        // An empty string yields an empty array; Character.digit accepts both letter cases, and
        // anything else fails as not hexadecimal.
        if (hex.length % 2 != 0) {
            throw IllegalArgumentException("Expected a string of even length")
        }
        val size = hex.length / 2
        val bytes = ByteArray(size)
        for (i in 0 until size) {
            val index = i * 2
            val high = Character.digit(hex[index], 16)
            val low = Character.digit(hex[index + 1], 16)
            if (high == -1 || low == -1) {
                throw IllegalArgumentException("input is not hexadecimal")
            }
            // For "7f", high 7 and low 15 give 7*16+15 = 127.
            bytes[i] = ((high shl 4) + low).toByte()
        }
        return bytes
    }

    override fun isEnabled(): Boolean = true

    override fun isSupported(): Boolean = true

    override fun isAllowed(): Boolean = true

    override fun isActive(): Boolean = true

    override fun isAvailable(): Boolean = true

    override fun get(): Any? {
        // makes sure the flag registry is initialized before reading the value
        FlagRegistry.flags
        return M1_2.b.get().k()
    }
}
