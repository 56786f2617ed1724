/*
 * Reports that a ValidateInput action was rejected, as a SessionEnded event that also carries an
 * error string. toJSONObject builds the parent's JSON, calls decode on a fixed int array to
 * produce the key for the error at runtime, and adds the error under that key. decode works in two
 * stages. It first passes each entry of the static 18-entry schedule through a method obtained
 * from getMetrics, then runs pairs of input ints through sixteen keyed rounds and writes the
 * resulting chars out. Static counters are advanced on every call, and their parities steer which
 * branch runs.
 */
package com.netflix.cl.model.event.session;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.a.b.toString;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.b.getMetrics;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateInputRejected extends SessionEnded {
    /**
     * These counters are static, so every instance and every call reads and rewrites the same
     * values, and their parities choose between branches.
     */
    private static int decodeCounterA;
    private static int decodeCounterB = 1;
    private static int jsonCounterA = 1;
    private static int jsonCounterB;
    /**
     * There are eighteen entries: one is used in each of the sixteen rounds, and the last two are
     * XORed in after the rounds, so the array needs at least eighteen.
     */
    private static int[] keySchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private String error;

    public ValidateInputRejected(ValidateInput action, String error) {
        super(action);
        // Adds this event's context type to those registered by SessionEnded.
        this.addContextType("ValidateInputRejected");
        this.error = error;
    }

    // Decodes a string stored as enciphered int pairs and stores the first length chars in out[0].
    private static void decode(int[] encoded, int length, Object[] out) {
        // Any Throwable, checked or not, reaches the outer catch and leaves through rethrow, so
        // the method needs no throws clause.
        try {
            int unused = 2 % 2;
            toString state = new toString();
            char[] block = new char[4];
            // Each input int yields two chars, so the four ints passed by toJSONObject give eight
            // chars. The caller's length must not exceed this, or the String constructor at the
            // end throws.
            char[] chars = new char[encoded.length * 2];
            int[] roundKeys = ValidateInputRejected.keySchedule;
            Throwable e;
            decoding: {
                // In this pass every schedule entry is sent through a reflectively obtained
                // method, and the resulting array's length later sizes the working schedule.
                if (roundKeys != null) {
                    int keyLength = roundKeys.length;
                    int[] unwrapped = new int[keyLength];
                    int index = 0;
                    while (index < keyLength) {
                        // The parity of decodeCounterB + 33 picks the path. With decodeCounterB at
                        // its starting value 1 the sum is 34, which is even, so the path that
                        // steps index by one runs.
                        int flow = decodeCounterB + 33;
                        decodeCounterA = flow % 128;
                        if (flow % 2 != 0) {
                            int value = roundKeys[index];
                            int intValue;
                            try {
                                Object[] args = {value};
                                // getMetrics.CompositeMetrics is asked for a Method by a fixed id.
                                // If it returns null, getMetrics.putMetric supplies one from the
                                // given arguments, and the Method is then invoked statically with
                                // the entry.
                                Object method = getMetrics.CompositeMetrics(1376070579);
                                if (method == null) {
                                    int nameLength = KeyEvent.keyCodeFromString("") + 52;
                                    float origin = PointF.length(0.0F, 0.0F);
                                    method = getMetrics.putMetric(nameLength, (char) (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 116, -1214411440, false,
                                            "l", new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // A failure leaves the labeled block with the Throwable in e;
                                // after the block, its cause is rethrown.
                                e = e1;
                                break decoding;
                            }
                            unwrapped[index] = intValue;
                            index >>>= 1;
                            continue;
                        }
                        int value = roundKeys[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = getMetrics.CompositeMetrics(1376070579);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = getMetrics.putMetric((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) + 51,
                                        (char) TextUtils.getOffsetAfter("", 0),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 116, -1214411440, false, "l",
                                        new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        unwrapped[index] = intValue;
                        index++;
                    }
                    roundKeys = unwrapped;
                }
                int keyLength = roundKeys.length;
                int[] schedule = new int[keyLength];
                // A second pass over the same static array produces the values that are actually
                // copied into the working schedule.
                int[] keyCopy = ValidateInputRejected.keySchedule;
                if (keyCopy != null) {
                    int copyLength = keyCopy.length;
                    int[] unwrappedCopy = new int[copyLength];
                    for (int index = 0; index < copyLength; index++) {
                        int value = keyCopy[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = getMetrics.CompositeMetrics(1376070579);
                            if (method == null) {
                                method = getMetrics.putMetric(Color.alpha(0) + 52, (char) TextUtils.getOffsetAfter("", 0),
                                        TextUtils.indexOf("", '0', 0, 0) + 117, -1214411440, false, "l",
                                        new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        unwrappedCopy[index] = intValue;
                    }
                    keyCopy = unwrappedCopy;
                }
                // Copying keyLength entries works only because both arrays derive from the same
                // static field and so have equal length.
                System.arraycopy(keyCopy, 0, schedule, 0, keyLength);
                // state.getMetric is the read position into encoded. Only the reflective call at
                // the end of each block advances it.
                state.getMetric = 0;
                blocks: while (true) {
                    // Each block reads the int at the current position and the one after it, so
                    // that following index must exist.
                    if (state.getMetric < encoded.length) {
                        // Each int is split into its high and low sixteen bits as chars and then
                        // rebuilt. Because chars are unsigned, (high << 16) + low restores the
                        // original bits: for example, 0x00030004 gives chars 3 and 4, which
                        // rebuild to 196612.
                        block[0] = (char) (encoded[state.getMetric] >> 16);
                        block[1] = (char) encoded[state.getMetric];
                        block[2] = (char) (encoded[state.getMetric + 1] >> 16);
                        block[3] = (char) encoded[state.getMetric + 1];
                        state.CompositeMetrics = (block[0] << 16) + block[1];
                        state.diff = (block[2] << 16) + block[3];
                        // toString.getMetric receives the schedule array itself before the rounds
                        // and again after the block is written, so anything it does acts on the
                        // array the rounds read.
                        toString.getMetric(schedule);
                        int flow = decodeCounterA + 57;
                        decodeCounterB = flow % 128;
                        int parity = flow % 2;
                        // In each round the left half is XORed with that round's schedule entry,
                        // mixed by toString.set and combined through the reflective method. The
                        // old right half then becomes the new left, and the method's result
                        // becomes the new right.
                        for (int round = 0; round < 16; round++) {
                            state.CompositeMetrics ^= schedule[round];
                            int mixed = toString.set(state.CompositeMetrics);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = getMetrics.CompositeMetrics(-1090459679);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = getMetrics.putMetric(52 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1),
                                            (char) (1
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                            Color.rgb(0, 0, 0) + 16777332, 1519927554, false, "n",
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break blocks;
                            }
                            state.CompositeMetrics = state.diff;
                            state.diff = intValue;
                        }
                        // After the loop the halves are swapped back. Then entry sixteen is XORed
                        // into the right half and entry seventeen into the left.
                        int swap = state.CompositeMetrics;
                        state.CompositeMetrics = state.diff;
                        state.diff = swap;
                        state.diff ^= schedule[16];
                        state.CompositeMetrics ^= schedule[17];
                        int left = state.CompositeMetrics;
                        int right = state.diff;
                        block[0] = (char) (state.CompositeMetrics >>> 16);
                        block[1] = (char) state.CompositeMetrics;
                        block[2] = (char) (state.diff >>> 16);
                        block[3] = (char) state.diff;
                        toString.getMetric(schedule);
                        // The output index is twice the read position, which matches the two chars
                        // each input int contributes.
                        chars[state.getMetric * 2] = block[0];
                        chars[state.getMetric * 2 + 1] = block[1];
                        chars[state.getMetric * 2 + 2] = block[2];
                        chars[state.getMetric * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = getMetrics.CompositeMetrics(-1521412073);
                            if (method == null) {
                                method = getMetrics.putMetric(52 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) TextUtils.indexOf("", "", 0), TextUtils.getTrimmedLength("") + 116,
                                        1086963444, false, "q", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first length chars form the result; any chars past length are
                    // dropped.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflective invocation wraps failures in InvocationTargetException, so the cause is
            // rethrown instead of the wrapper when one exists.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public JSONObject toJSONObject() {
        int unused = 2 % 2;
        // jsonCounterA starts at 1, so the first call gets flow 94, which is even, and takes the
        // else branch.
        int flow = jsonCounterA + 93;
        jsonCounterB = flow % 128;
        JSONObject returnObject;
        Object name;
        if (flow % 2 != 0) {
            returnObject = super.toJSONObject();
            int[] encoded = {141448882, -1974535844, -965776380, -1665476109};
            int length = View.getDefaultSize(0, 1) + 2;
            Object[] out = new Object[1];
            decode(encoded, length, out);
            name = out[0];
        } else {
            returnObject = super.toJSONObject();
            int[] encoded = {141448882, -1974535844, -965776380, -1665476109};
            // View.getDefaultSize(0, 0) returns the size argument 0 for an unspecified measure
            // spec, so length here is 5, within the eight decoded chars.
            int length = 5 - View.getDefaultSize(0, 0);
            Object[] out = new Object[1];
            decode(encoded, length, out);
            name = out[0];
        }
        // The decoded key is interned, so repeated calls hand the same String instance to
        // addStringToJson along with the error.
        ExtCLUtils.addStringToJson(returnObject, ((String) name).intern(), error);
        // jsonCounterB feeds back into jsonCounterA; after the first call this gives 94 + 21 =
        // 115.
        int next = jsonCounterB + 21;
        jsonCounterA = next % 128;
        int parity = next % 2;
        return returnObject;
    }

    /**
     * Casting to a type variable that erases to Throwable lets any Throwable, checked ones
     * included, leave a method that declares none. The method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
