/*
 * Maps indexes 1 to 8 onto eight strings that initStrings loads at class initialisation; the
 * String overload returns its argument unchanged.
 */
package com.netflix.mediaclient.util;

public abstract class StringLookup {
    static String entry1;
    static String entry2;
    static String entry3;
    static String entry4;
    static String entry5;
    static String entry6;
    static String entry7;
    static String entry8;

    /**
     * Pass-through, so lookup("a") returns "a" and a null argument returns null.
     */
    public static String lookup(String value) { return value; }

    public static String lookup(int i) {
        switch (i) {
            case 1: return entry1;
            case 2: return entry2;
            case 3: return entry3;
            case 4: return entry4;
            case 5: return entry5;
            case 6: return entry6;
            case 7: return entry7;
            case 8: return entry8;
            // throw null raises a NullPointerException for any index outside 1 to 8, including 0.
            default: throw null;
        }
    }


    static {
        initStrings(false);
    }

    public static void initStrings(boolean resetPrevious) {
      if(resetPrevious) initStrings(false);
        entry1 = StringDecoder.decode("");
        // The assignment order has no effect, because each field is set on its own.
        entry6 = StringDecoder.decode("");
        entry5 = StringDecoder.decode("");
        entry4 = StringDecoder.decode("");
        entry3 = StringDecoder.decode("");
        entry8 = StringDecoder.decode("");
        entry2 = StringDecoder.decode("");
        entry7 = StringDecoder.decode("");
        return;
    }

}
