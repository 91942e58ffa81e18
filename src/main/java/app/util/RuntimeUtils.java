/*
 * Collects unrelated static helpers: log wrappers that prefix their tags, a string interleaver, a
 * navigation-options builder, script-runtime helpers for calling object members and running filter
 * and reduce callbacks, and a 64-bit byte-array hash. Only the hash has internal coupling.
 * hashBytes picks a routine by input length and combines readLongLE and readInt32LE reads through
 * hashMix. For inputs over 64 bytes, weakHashLen updates two-element state arrays. None of the
 * methods keep state between calls.
 */
package app.util;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.functions.Lambda1;
import app.interpreter.Evaluator;
import app.lang.VoidResult;
import app.navigation.RouteOptions;
import app.navigation.RouteOptionsSpec;
import app.script.ScriptFunction;
import app.script.ScriptNumber;
import app.script.ScriptObject;
import app.script.ScriptSignal;
import app.script.ScriptString;
import app.script.ScriptValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RuntimeUtils {
    /**
     * Writes the class name, then a '{' and the identity hash code in hexadecimal; a null object
     * writes the text null instead.
     */
    public static void appendObjectSummary(Object object, StringBuilder stringBuilder) {
        if (object == null) {
            stringBuilder.append("null");
            return;
        }
        String name = object.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the full binary name is cut after its
        // last '.' (char 46); for example, a.b.Outer$1 gives Outer$1.
        if (name.length() <= 0) {
            name = object.getClass().getName();
            int lastDot = name.lastIndexOf(46);
            if (lastDot > 0) {
                name = name.substring(lastDot + 1);
            }
        }
        stringBuilder.append(name);
        stringBuilder.append('{');
        stringBuilder.append(Integer.toHexString(System.identityHashCode(object)));
    }

    public static void logDebug(String tag, String format, Object arg) {
        // The message goes through String.format, so the pattern "sent %s" with arg 5 logs "sent
        // 5"; a malformed pattern throws before anything is logged.
        Log.d(RuntimeUtils.tagFor(tag), String.format(format, arg));
    }

    public static void logDebugArgs(String tag, String format, Object ... args) {
        Log.d(RuntimeUtils.tagFor(tag), String.format(format, args));
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(RuntimeUtils.tagFor(tag), message, throwable);
    }

    /**
     * Every log helper passes its tag through here, so "Uploader" becomes
     * "TransportRuntime.Uploader".
     */
    public static String tagFor(String tag) {
        return Intrinsics.stringPlus("TransportRuntime.", tag);
    }

    public static void logInfo(String tag, String message) {
        Log.i(RuntimeUtils.tagFor(tag), message);
    }

    /**
     * Alternates characters, starting with first. first must be the same length as second or
     * exactly one longer, so "ace" and "bd" give "abcde"; any other length difference throws
     * IllegalArgumentException.
     */
    public static String interleave(String first, String second) {
        int firstLength = first.length();
        int secondLength = second.length();
        if (firstLength - secondLength >= 0 && firstLength - secondLength <= 1) {
            StringBuilder stringBuilder = new StringBuilder(first.length() + second.length());
            int index = 0;
            while (index < first.length()) {
                stringBuilder.append(first.charAt(index));
                // Guards the last step when first is one character longer and second has no
                // character left at this index.
                if (second.length() > index) {
                    stringBuilder.append(second.charAt(index));
                }
                ++index;
            }
            return stringBuilder.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Runs block on a fresh RouteOptionsSpec, then copies the spec's single-top, restore-state and
     * pop-up settings into the spec's own builder before building.
     */
    public static final RouteOptions buildConfigured(Lambda1<? super RouteOptionsSpec, VoidResult> block) {
        RouteOptionsSpec spec = new RouteOptionsSpec();
        block.invoke(spec);
        RouteOptions.Builder builder = spec.builder;
        builder.singleTop = spec.singleTop;
        builder.restoreState = spec.restoreState;
        String popUpToRoute = spec.popUpToRoute;
        // A pop-up route takes priority over a pop-up id: when a route is set, popUpToId is forced
        // to -1 and the spec's id is ignored. Otherwise setPopUpTo receives the spec's id with the
        // same inclusive and save-state flags.
        if (popUpToRoute != null) {
            boolean inclusive = spec.popUpToInclusive;
            boolean saveState = spec.popUpToSaveState;
            builder.popUpToRoute = popUpToRoute;
            builder.popUpToId = -1;
            builder.popUpToInclusive = inclusive;
            builder.popUpToSaveState = saveState;
        } else {
            builder.setPopUpTo(spec.popUpToId, spec.popUpToInclusive, spec.popUpToSaveState);
        }
        return builder.build();
    }

    public static ScriptValue invokeObjectFunction(ScriptObject target, ScriptValue name, Evaluator evaluator, List<ScriptValue> arguments) {
        // name must be a ScriptString; any other value fails this cast with ClassCastException.
        ScriptString functionName = (ScriptString) name;
        // An own member takes precedence, so an object with its own property named hasOwnProperty
        // has that member called, or rejected as not a function, instead of the built-in check
        // below.
        if (target.has(functionName.value)) {
            ScriptValue member = target.get(functionName.value);
            if (member instanceof ScriptFunction) {
                return ((ScriptFunction) member).call(evaluator, arguments);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", functionName.value));
        }
        if ("hasOwnProperty".equals(functionName.value)) {
            ArgumentChecks.requireExactCount("hasOwnProperty", 1, arguments);
            // The single argument is evaluated and turned into its string value, which is then
            // looked up as a property name.
            if (target.has(evaluator.evaluate(arguments.get(0)).stringValue())) {
                return ScriptValue.TRUE_VALUE;
            }
            return ScriptValue.FALSE_VALUE;
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", functionName.value));
    }

    /**
     * Walks the indices produced by array.s(), skipping any for which array.w is false, and calls
     * callback with array.q(index), the index as a ScriptNumber, and the array itself. The
     * callback's result, not the input element, is stored at the same index in a new result via v.
     */
    public static com.google.android.gms.internal.measurement.a_2 filterArray(com.google.android.gms.internal.measurement.a_2 array,
            Evaluator evaluator, ScriptFunction callback, Boolean stopValue, Boolean keepValue) {
        com.google.android.gms.internal.measurement.a_2 result = new com.google.android.gms.internal.measurement.a_2();
        Iterator<Integer> iterator = array.s();
        while (iterator.hasNext()) {
            int index = iterator.next().intValue();
            if (!array.w(index)) continue;
            ScriptValue value = callback.call(evaluator, Arrays.asList(new ScriptValue[]{array.q(index), new ScriptNumber((double) index), array}));
            // A result whose boolean equals stopValue ends the walk at once and returns only what
            // was stored before it.
            if (value.toBoolean().equals(stopValue)) {
                return result;
            }
            // With keepValue null, every result is kept; otherwise only results whose boolean
            // equals keepValue are kept.
            if (keepValue != null && !value.toBoolean().equals(keepValue)) continue;
            result.v(index, value);
        }
        return result;
    }

    /**
     * Accepts one or two script arguments: a callback that must evaluate to a ScriptFunction and
     * an optional initial value. leftToRight picks the direction, and each callback call receives
     * the accumulator, array.q(index), the index and the array.
     */
    public static ScriptValue reduceArray(com.google.android.gms.internal.measurement.a_2 array, Evaluator evaluator, List<ScriptValue> list, boolean leftToRight) {
        ArgumentChecks.requireMinCount("reduce", 1, list);
        ArgumentChecks.requireMaxCount("reduce", 2, list);
        ScriptValue callbackValue = evaluator.evaluate(list.get(0));
        if (!(callbackValue instanceof ScriptFunction)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        ScriptValue accumulator;
        if (list.size() == 2) {
            accumulator = evaluator.evaluate(list.get(1));
            // A ScriptSignal given as the initial value is rejected rather than used as the
            // starting accumulator.
            if (accumulator instanceof ScriptSignal) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            // Only the case without an initial value needs an element to start from. With an
            // initial value, an empty array returns that value unchanged, because the loop
            // condition is false at once in either direction.
            if (array.p() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            accumulator = null;
        }
        ScriptFunction callback = (ScriptFunction) callbackValue;
        int length = array.p();
        int index = leftToRight ? 0 : length - 1;
        int step = -1;
        int end = leftToRight ? length - 1 : 0;
        if (true == leftToRight) {
            step = 1;
        }
        // Without an initial value the first visited element starts the accumulation
        if (accumulator == null) {
            accumulator = array.q(index);
            index += step;
        }
        // (end - index) * step stays non-negative until index passes end in the current direction.
        // For length 3, right to left, with no initial value, the accumulator starts at index 2
        // and indices 1 and 0 are visited; at index -1 the product is (0 - -1) * -1 = -1, which
        // ends the loop.
        for (; (end - index) * step >= 0; index += step) {
            if (array.w(index)) {
                accumulator = callback.call(evaluator, Arrays.asList(new ScriptValue[]{accumulator, array.q(index), new ScriptNumber((double) index), array}));
                // Any ScriptSignal returned by the callback aborts the whole reduction with
                // IllegalStateException.
                if (accumulator instanceof ScriptSignal) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return accumulator;
    }

    public static int readInt32LE(byte[] bytes, int offset) {
        // Each byte is masked with 0xFF so that sign extension cannot spill into higher bits. The
        // result is a signed int, which hashBytes masks with 0xffffffffL to use as unsigned.
        int value = (bytes[offset] & 0xFF) << 0 | (bytes[offset + 1] & 0xFF) << 8 | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
        return value;
    }

    /**
     * Combines u and v by xor, then applies two rounds of shift-by-47 xor followed by
     * multiplication by mul, folding high bits into low bits before each multiply.
     */
    public static long hashMix(long u, long v, long mul) {
        long a = (u ^ v) * mul;
        long b = (a >>> 47 ^ a ^ v) * mul;
        return (b >>> 47 ^ b) * mul;
    }

    // 64-bit hash of the whole array; inputs longer than 64 bytes are consumed in 64-byte blocks
    public static long hashBytes(byte[] bytes) {
        int length = bytes.length;
        if (length < 0 || length > bytes.length) {
            throw new IndexOutOfBoundsException(StringConcat.join(67, "Out of bound index with offput: 0 and length: ", length));
        }
        // Routes by length into seven cases: 0, 1 to 3, 4 to 7, 8 to 16, 17 to 32, 33 to 64 and
        // longer. Each case reads only positions that are valid for its range.
        if (length <= 32) {
            if (length <= 16) {
                if (length >= 8) {
                    long mul = (length << 1) + -7286425919675154353L;
                    long a = readLongLE(bytes, 0) + -7286425919675154353L;
                    // Reads the first and last 8 bytes, which overlap when length is under 16; for
                    // length 10 they cover bytes 0 to 7 and 2 to 9.
                    long b = readLongLE(bytes, length + 0 - 8);
                    return hashMix(Long.rotateRight(b, 37) * mul + a, (Long.rotateRight(a, 25) + b) * mul, mul);
                }
                if (length >= 4) {
                    // Uses the first and last 4 bytes as unsigned values; for length 5 these are
                    // bytes 0 to 3 and 1 to 4.
                    return hashMix(length + ((readInt32LE(bytes, 0) & 0xffffffffL) << 3), readInt32LE(bytes, length + 0 - 4) & 0xffffffffL,
                            (length << 1) + -7286425919675154353L);
                }
                if (length > 0) {
                    // Uses the first, middle and last byte; for length 3 these are indices 0, 1
                    // and 2, and for length 1 all three are index 0.
                    long mixed = ((bytes[0] & 0xff) + ((bytes[(length >> 1) + 0] & 0xff) << 8)) * -7286425919675154353L
                            ^ (length + ((bytes[length - 1 + 0] & 0xff) << 2)) * -4348849565147123417L;
                    return (mixed ^ mixed >>> 47) * -7286425919675154353L;
                }
                return -7286425919675154353L;
            }
            long mul = (length << 1) + -7286425919675154353L;
            long a = readLongLE(bytes, 0) * -5435081209227447693L;
            // Reads the first 16 and last 16 bytes, which overlap for lengths under 32.
            long b = readLongLE(bytes, 8);
            int end = length + 0;
            long c = readLongLE(bytes, end - 8) * mul;
            long d = readLongLE(bytes, end - 16) * -7286425919675154353L;
            long rotated = Long.rotateRight(a + b, 43);
            return hashMix(d + (Long.rotateRight(c, 30) + rotated),
                    Long.rotateRight(b + -7286425919675154353L, 18) + a + c, mul);
        }
        if (length <= 64) {
            long mul = (length << 1) + -7286425919675154353L;
            long a = readLongLE(bytes, 0) * -7286425919675154353L;
            long b = readLongLE(bytes, 8);
            int end = length + 0;
            long c = readLongLE(bytes, end - 8) * mul;
            long d = readLongLE(bytes, end - 16) * -7286425919675154353L;
            long rotated = Long.rotateRight(a + b, 43);
            long y = Long.rotateRight(c, 30) + rotated + d;
            long z = hashMix(y, Long.rotateRight(b + -7286425919675154353L, 18) + a + c, mul);
            // Adds a second layer over bytes 16 to 31 and the 32 bytes before the end, feeding in
            // y and z from the first layer.
            long e = readLongLE(bytes, 16) * mul;
            long f = readLongLE(bytes, 24);
            long g = (readLongLE(bytes, end - 32) + y) * mul;
            long h = (readLongLE(bytes, end - 24) + z) * mul;
            long rotated2 = Long.rotateRight(e + f, 43);
            return hashMix(Long.rotateRight(g, 30) + rotated2 + h, Long.rotateRight(f + a, 18) + e + g, mul);
        }
        long x = 2480279821605975764L;
        long[] v = new long[2];
        long[] w = new long[2];
        long y = readLongLE(bytes, 0) + 95310865018149119L;
        // Once length is reduced by one, end is where the block loop stops, tail is the remainder
        // and last64 is the start of the final 64 bytes. For 100 bytes, length becomes 99, end 64,
        // tail 35 and last64 36, so the loop handles bytes 0 to 63 once and the final round reads
        // bytes 36 to 99.
        length--;
        int end = (length / 64 << 6) + 0;
        int tail = length & 0x3f;
        int last64 = end + tail - 63;
        long z = 1390051526045402406L;
        int offset = 0;
        while (true) {
            long ySum = y + x + v[0];
            long yMixed = Long.rotateRight(readLongLE(bytes, offset + 8) + ySum, 37) * -5435081209227447693L;
            long xSum = x + v[1];
            long xMixed = Long.rotateRight(readLongLE(bytes, offset + 48) + xSum, 42) * -5435081209227447693L;
            long zNext = yMixed ^ w[1];
            long v0 = v[0];
            x = readLongLE(bytes, offset + 40) + v0 + xMixed;
            y = Long.rotateRight(z + w[0], 33) * -5435081209227447693L;
            // v and w carry state from block to block; each weakHashLen call overwrites both
            // elements of the array it is given.
            weakHashLen(bytes, offset, v[1] * -5435081209227447693L, zNext + w[0], v);
            weakHashLen(bytes, offset + 32, w[1] + y, readLongLE(bytes, offset + 16) + x, w);
            offset += 64;
            // The loop body runs at least once, because inputs reaching here exceed 64 bytes and
            // so end is at least 64.
            if (offset == end) {
                // Final round over the last 64 bytes of the input
                long mul = ((zNext & 0xffL) << 1) + -5435081209227447693L;
                // The final round folds in tail (the length minus one, modulo 64) and uses a
                // multiplier seeded from the low byte of zNext.
                w[0] += (long) tail;
                v[0] += w[0];
                w[0] += v[0];
                long finalYSum = y + x + v[0];
                long finalY = Long.rotateRight(readLongLE(bytes, last64 + 8) + finalYSum, 37) * mul;
                long finalXSum = x + v[1];
                long finalXMixed = Long.rotateRight(readLongLE(bytes, last64 + 48) + finalXSum, 42) * mul;
                long finalZ = finalY ^ w[1] * 9L;
                long v0Times9 = v[0] * 9L;
                long finalX = readLongLE(bytes, last64 + 40) + v0Times9 + finalXMixed;
                long finalYTail = Long.rotateRight(zNext + w[0], 33) * mul;
                weakHashLen(bytes, last64, v[1] * mul, finalZ + w[0], v);
                weakHashLen(bytes, last64 + 32, w[1] + finalYTail, readLongLE(bytes, last64 + 16) + finalX, w);
                return hashMix((finalX >>> 47 ^ finalX) * -4348849565147123417L + hashMix(v[0], w[0], mul) + finalZ,
                        hashMix(v[1], w[1], mul) + finalYTail, mul);
            }
            // zNext becomes z for the next block only when more blocks remain.
            z = zNext;
        }
    }

    // Mixes 32 bytes starting at offset with the two seeds and stores the pair in out
    public static void weakHashLen(byte[] bytes, int offset, long seedA, long seedB, long[] out) {
        // Reads four little-endian longs covering bytes offset to offset+31, so the array must
        // hold at least 32 bytes from offset.
        long w0 = RuntimeUtils.readLongLE(bytes, offset);
        long w1 = RuntimeUtils.readLongLE(bytes, offset + 8);
        long w2 = RuntimeUtils.readLongLE(bytes, offset + 16);
        long w3 = RuntimeUtils.readLongLE(bytes, offset + 24);
        long a = seedA + w0;
        long rotated = Long.rotateRight(seedB + a + w3, 21);
        long c = w1 + a + w2;
        long d = Long.rotateRight(c, 44) + rotated;
        // Only out is written; callers pass v or w so that the state is replaced in place.
        out[0] = c + w3;
        out[1] = d + a;
    }

    public static long readLongLE(byte[] bytes, int offset) {
        // wrap throws IndexOutOfBoundsException when fewer than 8 bytes remain from offset.
        // Otherwise it sets the position to offset, so getLong reads exactly those 8 bytes in
        // little-endian order.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, offset, 8);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer.getLong();
    }
}
