/*
 * Gathers helpers: coroutine scope and continuation plumbing built on kotlinx.coroutines
 * internals, strict decimal parsing behind the system-property readers, stream reading, character
 * comparison, list normalisation, and mapping a legacy camera id to lens characteristics. Most
 * functions stand alone. The property path runs getSystemProperty, then parseDecimalOrNull, which
 * itself calls checkRadix, then the range check in parseLongProperty, and parseIntProperty narrows
 * that result to Int.
 */
package app.dashboard3

import android.hardware.Camera
import app.camera.Characteristics
import app.camera.LensPosition
import app.flow.HotFlow
import app.flow.MutableHotFlow
import app.flow.ReadOnlyStateFlow
import app.orientation.OrientationMapper
import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.*
import kotlinx.coroutines.internal.*

@Suppress("NOTHING_TO_INLINE")
internal inline fun createCoroutineScope(context: CoroutineContext): CoroutineScope {
    // A context without a Job gets a fresh one, so the scope can be cancelled as a unit; an
    // existing Job is reused as it is.
    val contextInScope = if (context[Job] != null) context else context + Job()
    return CoroutineScope(contextInScope)
}

internal fun <T> MutableHotFlow<T>.asReadOnlyFlow(): HotFlow<T> = ReadOnlyStateFlow(this, null)

internal inline fun checkRadix(radix: Int): Int {
    // Only bases 2 through 36 are accepted, since digits run 0-9 and then a-z; any other radix
    // throws IllegalArgumentException.
    require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
    return radix
}

/**
 * Closes the resource after a block ends. If the block failed with cause, a failure from close is
 * added to cause as suppressed, so the original error is the one that propagates. A null receiver
 * does nothing, and with no cause a close failure is thrown as it is.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

/**
 * Equal chars match at once. With ignoreCase, both chars are upper-cased and, if still different,
 * lower-cased again, which also matches letters whose upper forms differ but whose lower forms
 * agree.
 */
internal fun Char.charsEqualIgnoreCase(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false

    val upperA = this.uppercaseChar()
    val upperB = other.uppercaseChar()
    return upperA == upperB || upperA.lowercaseChar() == upperB.lowercaseChar()
}

/**
 * Reads the legacy camera info for the id held by the receiver and builds its Characteristics; the
 * last argument is true only for a front lens. A facing value other than back, front or 2 throws
 * IllegalArgumentException.
 */
fun Int.createCameraInfo(): Characteristics {
    val cameraInfo = Camera.CameraInfo().apply {
        Camera.getCameraInfo(
            this@createCameraInfo,
            this
        )
    }

    val position = when (cameraInfo.facing) {
        Camera.CameraInfo.CAMERA_FACING_BACK -> LensPosition.Back
        Camera.CameraInfo.CAMERA_FACING_FRONT -> LensPosition.Front
        // External camera
        2 -> LensPosition.External
        else -> throw IllegalArgumentException(
            "Lens position ${cameraInfo.facing} is not supported."
        )
    }

    val physicalOrientation = OrientationMapper.map(cameraInfo.orientation)

    return Characteristics(
        this,
        position,
        physicalOrientation,
        position == LensPosition.Front
    )
}

/**
 * Gives -1 for an empty list.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T> List<T>.lastIndexOfList() = size - 1

/**
 * On the dispatched path, takeIf discards a cached continuation that cannot be reset, so a fresh
 * reusable one is built instead.
 */
internal fun <T> Continuation<T>.getCancellableContinuation(): CancellableContinuationImpl<T> =
    // A continuation that is not dispatched cannot be reused
    if (this !is DispatchedContinuation<T>) {
        CancellableContinuationImpl(this, resumeMode = MODE_CANCELLABLE)
    } else
    // Reuse the cached continuation when it can be reset, otherwise create a reusable one
        tryReusableCancellableContinuation()?.takeIf { it.isReusable() }
            ?: CancellableContinuationImpl(this, MODE_CANCELLABLE_REUSABLE)

/**
 * isWhitespace leaves out non-breaking spaces such as U+00A0, which isSpaceChar covers, so a char
 * passes when either test holds.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Char.isWhitespaceOrSpace(): Boolean {
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    return java.lang.Character.isWhitespace(this) ||
            java.lang.Character.isSpaceChar(this)
}

/**
 * The initializer runs under a lock, so threads that read the value at the same time all see a
 * single computed result.
 */
internal fun <T> lazyValue(
    initializer: () -> T
) = lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    initializer
)

/**
 * Collections.singletonList gives an immutable one-element list.
 */
fun <T> T.singletonListOf(): List<T> = Collections.singletonList(this)

/**
 * Sizes 0 and 1 are replaced by the shared empty list or an immutable one-element list; longer
 * lists come back unchanged, not copied.
 */
internal fun <T> List<T>.normalizeList() = when (size) {
    0 -> emptyList<T>()
    1 -> this[0].singletonListOf()
    else -> this
}

/**
 * An empty vararg array gives the shared empty list; otherwise the result is a list view backed by
 * the array.
 */
@JvmName("varargsToList")
internal inline fun <T> varargsToList(vararg elements: T): List<T> =
    if (elements.isNotEmpty()) elements.asList() else emptyList()

/**
 * Reads the whole stream as text in the platform default charset, 1024 chars at a time, until read
 * reports end of stream. A null stream throws IOException.
 */
@Throws(IOException::class)
internal fun InputStream?.readStreamToString(): String {
    if (this == null) {
        throw IOException("Input stream must not be null")
    }

    val reader = BufferedReader(InputStreamReader(this))

    val buffer = CharArray(1024)

    val stringBuilder = StringBuilder()

    while (true) {
        val readCount = reader.read(buffer)

        val hasReadNoBytes = readCount == -1

        if (hasReadNoBytes) {
            break
        }

        // Only the first readCount chars are appended, because the buffer can still hold chars
        // from an earlier, longer read past that point.
        stringBuilder.append(
            buffer,
            0,
            readCount
        )
    }

    return stringBuilder.toString()
}

/**
 * Takes the task's stored state once and turns it into a Result, a failure whenever an exceptional
 * result is present. With useMode, the inner continuation is resumed with the coroutine's
 * thread-context elements installed; otherwise the delegate is resumed directly.
 */
internal fun <T> DispatchedTask<T>.dispatchResume(
    delegate: Continuation<T>,
    useMode: Boolean
) {
    val state = takeState()
    val exception = getExceptionalResult(state)

    val result = when {
        exception != null -> Result.failure(exception)
        else -> Result.success(getSuccessfulResult<T>(state))
    }

    if (useMode) {
        (delegate as DispatchedContinuation<T>).run {

            val context = continuation.context

            // updateThreadContext returns the previous values, so the finally block can put them
            // back.
            val oldValue = updateThreadContext(context, countOrElement)

            // Once elements are installed, an undispatched completion may take over restoring
            // them; restoreThreadContext runs here only when there is none or clearThreadContext
            // says it should.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.startedUndispatchedCompletion(context, oldValue)
            } else null

            try {
                continuation.resumeWith(result)
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Runs block on the current thread with this coroutine as its continuation, and a thrown exception
 * becomes CompletedExceptionally instead of escaping. A suspension marker is passed up. Otherwise
 * the result completes the coroutine once: waiting on children also reports suspension, an
 * exceptional state throws its cause, and any other state is unboxed as the value.
 */
internal inline fun <T, R> ScopeCoroutine<T>.runCoroutineUndispatched(
    receiver: R,
    block: (R, Continuation<T>) -> Any?
): Any? {

    val result = try {
        block.invoke(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }

    if (result == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val state = makeCompletingOnce(result)

    return when (state) {
        COMPLETING_WAITING -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}

/**
 * Strict base-10 parse to Long that returns null, rather than throwing, for empty input, a lone
 * sign, a non-digit or a value outside Long's range. Character.digit also accepts non-ASCII
 * Unicode digits.
 */
private fun String.parseDecimalOrNull(): Long? {
    val radix = checkRadix(10)

    val length = length

    if (length == 0) return null

    var index = 0

    val firstChar = this[index]

    val negative: Boolean

    val limit: Long

    // Both '+' and '-' sort below '0', so only such a char can be a sign, and any other char below
    // '0' returns null.
    if (firstChar < '0') {
        if (length == 1) return null

        when (firstChar) {
            '-' -> {
                negative = true
                limit = Long.MIN_VALUE
            }
            '+' -> {
                negative = false
                limit = -Long.MAX_VALUE
            }
            else -> return null
        }

        index++
    } else {
        negative = false
        limit = -Long.MAX_VALUE
    }

    // Accumulate the number as a negative `Long` (which has the extra value) and negate at the end if needed.
    val stopValue: Long = limit / radix
    var result: Long = 0

    // Each step multiplies by 10 and subtracts the digit: result < stopValue means multiplying
    // would pass limit, and result < limit + digit means subtracting would. For
    // "9223372036854775808" the limit is -9223372036854775807, so the final 8 fails the second
    // check and null comes back, while "-9223372036854775808" has limit Long.MIN_VALUE and parses.
    while (index < length) {
        val digit = Character.digit(this[index], radix)
        index++
        if (digit < 0 || result < stopValue) return null

        result *= radix
        if (result < limit + digit) return null
        result -= digit
    }
    // For a positive number the limit is -Long.MAX_VALUE, so negating the result cannot overflow.
    return if (negative) result else -result
}

/**
 * An unset or unreadable property gives defaultValue with no range check. A set value that is not
 * decimal or lies outside min..max throws IllegalStateException through error, so "0" with the
 * default min of 1 throws.
 */
internal fun parseLongProperty(
    key: String,
    defaultValue: Long,
    min: Long = 1L,
    max: Long = Long.MAX_VALUE
): Long {
    val property = getSystemProperty(key) ?: return defaultValue
    val parsed = property.parseDecimalOrNull() ?: error(
        "System property '$key' has unrecognized value '$property'"
    )
    if (parsed !in min..max) {
        error("System property '$key' should be in range $min..$max, but is '$parsed'")
    }

    return parsed
}

/**
 * Reads an integer system property, falling back to [default] when it is not set.
 *
 * If the value is not a number or lies outside [min]..[max], an [IllegalStateException] is thrown.
 */
internal fun parseIntProperty(
    key: String,
    default: Int,
    min: Int = 1,
    max: Int = Int.MAX_VALUE
): Int = parseLongProperty(
    key,
    default.toLong(),
    min.toLong(),
    max.toLong()
).toInt()

/**
 * A SecurityException from reading the property makes it count as unset.
 */
internal fun getSystemProperty(key: String): String? {
    return try {
        System.getProperty(key)
    } catch (e: SecurityException) {
        null
    }
}

/**
 * Declared to return Nothing, so a call can stand where any value is expected, such as after an
 * elvis.
 */
fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * True only for the two cancellable resume modes.
 */
fun Int.isAllowedMode() = this == MODE_CANCELLABLE || this == MODE_CANCELLABLE_REUSABLE
