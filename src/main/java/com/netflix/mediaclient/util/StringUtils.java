/*
 * Static string helpers for null-tolerant HTML parsing, US-locale formatting, null-safe equality
 * and blank tests. It also exposes the UTF-8 charset and a system property, both read once at
 * class load.
 */
package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public abstract class StringUtils
{

    public static final Charset utf8Charset;
    public static final String systemProperty;

    public static Spanned fromHtml(String input)
    {
        return input != null ? Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY) :  null;
    }

    public static String format(String template, Object... formatArgs)
    {
        // With no arguments the template is returned untouched, so format specifiers are not
        // parsed. With arguments, Locale.US fixes the number format, so format("%.1f", 1.5) gives
        // "1.5" even on a French-locale device.
        return (formatArgs == null || formatArgs.length < 1) ? template : String.format(Locale.US, template, formatArgs);
    }

    public static boolean equalsNullSafe(String s1, String s2)
    {
        if(s1 == null)
            return s2 == null;
        else
            return s1.equals(s2);
    }

    public static boolean isBlank(String input)
    {
        // Whitespace-only input such as "  \t" counts as blank once trimmed.
        return input == null || "".equals(input.trim());
    }

    public static void checkNotBlank(String input)
    {
        isBlank(input);
    }


    static 
    {
        utf8Charset = StandardCharsets.UTF_8;
        // Read once at class load; getProperty returns null if the property is not set.
        systemProperty = System.getProperties().getProperty(StringDecoder.decode(""));
    }



}
