package com.netflix.cl.model.event.discrete.game.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.a.b.CompositeMetricsCollectorBuilder;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.webview.BridgeMessageDirection;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.b.getMetrics;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage extends WebViewDebug {
	private static int decodeCounterA;
	private static int decodeCounterB = 1;
	private static int charKey = -910621615;
	private static int jsonCounterA;
	private static int jsonCounterB = 1;

	private String message;

	private Object payload;

	private BridgeMessageDirection direction;

	public BridgeMessage(String message, Object payload, BridgeMessageDirection direction, Long sessionId, String gameId, String gameVersion, GameSdkType sdkType, Long clientTime, TrackingInfo trackingInfo) {
		super(sessionId, gameId, gameVersion, sdkType, clientTime, trackingInfo);
		addContextType("game.webview.BridgeMessage");
		this.message = message;
		this.payload = payload;
		this.direction = direction;
	}

	// Decodes an obfuscated string and stores the result in out[0].
	private static void decode(int rotation, String encoded, int offset, int length, boolean reverse, Object[] out) {
		try {
			int unused = 2 % 2;
			int flow = decodeCounterB + 85;
			int counter = flow % 128;
			decodeCounterA = counter;
			int parity = flow % 2;
			Object source;
			if (encoded != null) {
				counter += 39;
				decodeCounterB = counter % 128;
				int sourceParity = counter % 2;
				source = encoded.toCharArray();
			} else {
				source = encoded;
			}
			char[] input = (char[]) source;
			CompositeMetricsCollectorBuilder state = new CompositeMetricsCollectorBuilder();
			char[] chars = new char[length];
			state.set = 0;
			Throwable e;
			decoding: while (true) {
				if (state.set >= length) {
					if (rotation > 0) {
						state.putMetric = rotation;
						char[] copy = new char[length];
						System.arraycopy(chars, 0, copy, 0, length);
						System.arraycopy(copy, 0, chars, length - state.putMetric, state.putMetric);
						System.arraycopy(copy, state.putMetric, chars, 0, length - state.putMetric);
					}
					if (reverse) {
						char[] reversed = new char[length];
						state.set = 0;
						while (state.set < length) {
							reversed[state.set] = chars[length - state.set - 1];
							try {
								Object[] args = new Object[2];
								args[1] = state;
								args[0] = state;
								Object method = getMetrics.CompositeMetrics(1502615057);
								if (method == null) {
									float origin = PointF.length(0.0F, 0.0F);
									int nameLength = 52 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1);
									char first = (char) View.MeasureSpec.getSize(0);
									long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
									method = getMetrics.putMetric(nameLength, first,
											117
											- (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
											-1140281102, false, "k", new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break decoding;
							}
						}
						chars = reversed;
					}
					out[0] = new String(chars);
					return;
				}
				int step = decodeCounterA + 87;
				decodeCounterB = step % 128;
				int stepParity = step % 2;
				state.getMetric = input[state.set];
				chars[state.set] = (char) (offset + state.getMetric);
				int position = state.set;
				char current = chars[position];
				int key = charKey;
				char charValue;
				try {
					Object[] args = new Object[2];
					args[1] = key;
					args[0] = (int) current;
					Object method = getMetrics.CompositeMetrics(1716863061);
					if (method == null) {
						method = getMetrics.putMetric(52 - KeyEvent.getDeadChar(0, 0), (char) View.getDefaultSize(0, 0),
								MotionEvent.axisFromString("") + 117, -2083658058, false, "o",
								new Class[]{int.class, int.class});
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e1) {
					e = e1;
					break;
				}
				chars[position] = charValue;
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = getMetrics.CompositeMetrics(1502615057);
					if (method == null) {
						method = getMetrics.putMetric(52 - (ViewConfiguration.getLongPressTimeout() >> 16),
								(char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
								116 - (ViewConfiguration.getTouchSlop() >> 8), -1140281102, false, "k",
								new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable e1) {
					e = e1;
				}
				break;
			}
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
		int flow = jsonCounterA + 121;
		jsonCounterB = flow % 128;
		int parity = flow % 2;
		JSONObject object = super.toJSONObject();
		int rotation = -android.os.Process.getGidForName("");
		int offset = 16777451 + Color.rgb(0, 0, 0);
		int length = 7 - Gravity.getAbsoluteGravity(0, 0);
		Object[] out = new Object[1];
		decode(rotation, "\u0004\ufffc\ufffe\ufff8\n\n\ufffc", offset, length, true, out);
		ExtCLUtils.addStringToJson(object, ((String) out[0]).intern(), message);
		ExtCLUtils.addObjectToJson(object, "payload", payload);
		ExtCLUtils.addObjectToJson(object, "direction", direction);
		int next = jsonCounterA + 93;
		jsonCounterB = next % 128;
		int nextParity = next % 2;
		return object;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
