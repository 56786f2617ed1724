/*
 * Acts as the InvocationHandler behind dynamic proxies: invoke answers two method names itself,
 * held in static fields set by decodeString during class initialization, and passes every other
 * call by name and arguments to a native method. decodeString accepts inputs of at most 32767
 * chars, the key table's length.
 */
package com.obberex.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class InterfaceProxyHelper implements InvocationHandler
{
    public static char [] xorKeyTable;
    static String equalsMethodName;
    static String hashCodeMethodName;
    public static String decodeString(String encoded) {
        // The key table is built once and then XORed position by position with the input
        if (xorKeyTable == null) {
            // Built on the first call only; later calls reuse this table.
            xorKeyTable = new char[32767];
            char k=3;
            for (int i=0; i<32767; i++)
            {
                k += i ^ k;
                k += 104;
                // Each entry depends on the previous k, and the modulo keeps every entry within 0
                // to 62.
                k %= 63;
                xorKeyTable[i] = k;
            }
        }
        char[] originalChars = new char[encoded.length()];
        char [] encodedArray = encoded.toCharArray();
        for (int i=0; i<encoded.length(); i++) {
            // originalChars starts zeroed, so += here acts as plain assignment.
            originalChars[i] += xorKeyTable[i] ^ encodedArray[i];
        }
        return new String(originalChars);
    }

    public static void initStrings(boolean forceReinit) {
        if (forceReinit) {
            initStrings(false);
        }
        equalsMethodName = decodeString("");
        hashCodeMethodName = decodeString("");
    }

    static {
        initStrings(false);
    }

    private static native Object nativeInvoke(long componentId, long instanceId, String methodName, Object[] args);

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances carry no state, so any object of exactly this class is equal
        return obj != null && obj.getClass() == InterfaceProxyHelper.class;
    }

    public final int hashCode() {
        long componentId=0;
        long instanceId=0;
        // Both ids are zero, so this always yields 0.
        return (((int) (componentId ^ (componentId >>> 32)) * 31) + (int) (instanceId ^ (instanceId >>> 32)));
    }

    public final Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals(equalsMethodName)) {
            // Assumes at least one argument; true only for a proxy whose handler is another
            // InterfaceProxyHelper.
            return args[0] != null && Proxy.isProxyClass(args[0].getClass()) && equals(Proxy.getInvocationHandler(args[0])) ? Boolean.TRUE : Boolean.FALSE;
        } else if (method.getName().equals(hashCodeMethodName)) {
            return hashCode();
        }
        return nativeInvoke(0, 0, method.getName(), args);
    }
}
