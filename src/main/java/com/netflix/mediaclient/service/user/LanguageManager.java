/*
 * Chooses the app's UI locale from a fixed list of supported locales, persists the choice in
 * preferences, and asks Play's split-install service to fetch language resources. getInstance
 * hands out one lazily built instance, while currentLocale and cachedLocale are static and shared
 * by any instance. The constructor reports the device language to the client logger, loads a
 * stored locale into cachedLocale and applies any stored exclusions, which rebuild
 * supportedLocales and may call setLocale. setLocale matches a tag list through findLocale, falls
 * back to defaultLocale, stores the result and reports it; resolveLocale reads the choice back
 * with fallbacks and a stored language and country override. The static string fields are filled
 * by the static initializer before any of this runs.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeviceLocale;
import com.netflix.cl.model.context.UiLocale;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.l10n.UserLocale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import unnamed.StringTable;
import com.netflix.mediaclient.util.PrefsHelper;
import com.netflix.mediaclient.util.StringUtils;

public final class LanguageManager {
    /**
     * The instance handed out by getInstance; the constructor is public, so other instances can
     * exist, but they share the static locale fields below.
     */
    private static LanguageManager instance;

    /**
     * Static, so every instance sees the same value; set only by setLocale and checked first by
     * resolveLocale.
     */
    public static UserLocale           currentLocale;
    /**
     * Static like currentLocale; holds the locale parsed from the stored preference, filled by the
     * constructor or resolveLocale and cleared by setExcludedLocales when its tag becomes
     * excluded.
     */
    public static UserLocale           cachedLocale;
    /**
     * The raw tag list last passed to setLocale, with null or blank input kept as an empty string;
     * setExcludedLocales re-applies it so the choice is matched again against the rebuilt list.
     */
    public        String               selectedTag;
    /**
     * Plain English with no country; assigned by createSupportedLocales on every rebuild and used
     * by setLocale when nothing matches, even if exclusions removed it from supportedLocales.
     */
    public        UserLocale           defaultLocale;
    /**
     * Language tags to drop from supportedLocales; starts empty and is replaced, not merged, by
     * setExcludedLocales.
     */
    public        Set<String>          excludedLocales  = Collections.emptySet();
    /**
     * Field initializers run in textual order, so excludedLocales is already non-null when
     * createSupportedLocales reads it here; declaring this field above it would make the removeIf
     * call fail on null. This call also assigns defaultLocale.
     */
    public        ArrayList<UserLocale> supportedLocales = createSupportedLocales();
    /**
     * Filled by this initializer first and then again in the constructor, where a null tag is
     * replaced.
     */
    public        String               languageTag      = defaultUserLocale().getLanguageTag();
    public final  Context              context;

    static {
        // Runs when the class is initialized, before any instance exists, so TAG and the other
        // strings used by the constructor and createSupportedLocales are set by then.
        initStrings(false);
    }

    /**
     * Synchronized on the class so concurrent first calls build only one instance; it keeps the
     * application context because the instance lives for the process, and later calls ignore their
     * context argument.
     */
    public static synchronized LanguageManager getInstance(final Context context) {
        if (instance == null) {
            instance = new LanguageManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Alias of getInstance.
     */
    public static LanguageManager getLanguageUtil(final Context context) {
        return getInstance(context);
    }

    /** The locale the screens apply: the one set, else the stored one, else the device's. */
    public final UserLocale getUserLocale() {
        // Delegates to resolveLocale, so a stored language and country pair can still replace the
        // chosen locale.
        return resolveLocale();
    }

    /**
     * Alias of getUserLocale.
     */
    public final UserLocale getSelectedLanguage() {
        return getUserLocale();
    }

    /**
     * Alias of setLocale; the argument is a tag list in the form findLocale splits.
     */
    public final void setLanguage(final String languages) {
        setLocale(languages);
    }

    /**
     * Alias of installLanguages.
     */
    public final void store(final Set<String> languages) {
        installLanguages(languages);
    }

    public LanguageManager(final Context context) {
        this.context = context;
        Log.debugFormat(TAG, LOCALE_INIT_MSG, UserLocale.fromContext(context));
        // Recomputes the device tag from the JVM default locale; the English language code is used
        // if the tag comes back null.
        if ((languageTag = defaultUserLocale().getLanguageTag()) == null) {
            languageTag = Locale.ENGLISH.getLanguage();
        }
        // Reports the device locale to the client logger's context once per instance.
        Logger.INSTANCE.addContext(new DeviceLocale(languageTag));
        // A locale stored by an earlier setLocale is loaded into the static cache, so
        // resolveLocale can answer without reading preferences.
        final var tag = PrefsHelper.getString(context, PREF_KEY_LOCALE, null);
        if (tag != null) {
            cachedLocale = new UserLocale(tag);
        }
        // A stored exclusion set is applied at start-up: setExcludedLocales writes it back,
        // rebuilds supportedLocales and, because selectedTag is still null here, calls setLocale
        // only when no usable cached locale remains.
        final var excluded = PrefsHelper.getStringSet2(context);
        if (excluded != null) {
            setExcludedLocales(excluded);
        }
    }

    /**
     * Built from the JVM default locale on each call; the country is an empty string when the
     * default locale has none.
     */
    public static UserLocale defaultUserLocale() {
        final var locale = Locale.getDefault();
        return new UserLocale(locale.getLanguage(), locale.getCountry(), locale.getDisplayLanguage());
    }

    // Returns the first supported locale equal to one of the given languages,
    // otherwise the first compatible one, or null.
    public final UserLocale findLocale(final String languages) {
        // Splits on the delimiter characters returned by the string table; each token is parsed as
        // one UserLocale.
        final var tokenizer = new StringTokenizer(languages, StringTable.get(2003));
        // The array is sized to the token count; with no tokens it has length zero either way.
        final var locales = tokenizer.countTokens() < 1 ? new UserLocale[0] : new UserLocale[tokenizer.countTokens()];
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
            final var token  = tokenizer.nextToken();
            final var parsed = new UserLocale(token);
            final var next   = i + 1;
            locales[i] = parsed;
            if (Log.isEnabled()) {
                Log.debug(TAG, LOCALE_PREFIX + next + "" + parsed);
            }
            i = next;
        }
        // Happens for an empty or delimiter-only argument, which is what setLocale passes for null
        // or blank input.
        if (locales.length < 1) {
            Log.warn(TAG, NO_LOCALES_MSG);
            return null;
        }
        UserLocale fallback = null;
        // Requested locales are tried in the caller's order against supported locales in list
        // order. An exact match returns at once; a merely compatible one is remembered only if it
        // is the first. Example: with requests A then B, if A is compatible with supported entry 7
        // and B equals entry 20, the result is entry 20, since any exact match beats a fallback;
        // if B matched nothing exactly, entry 7 would be returned.
        for (i = 0; i < locales.length; i++) {
            if (Log.isEnabled()) {
                Log.debug(TAG, MATCH_INDEX_PREFIX + i + SEPARATOR + locales[i]);
            }
            for (int j = 0; j < supportedLocales.size(); j++) {
                final UserLocale candidate = supportedLocales.get(j);
                if (Log.isEnabled()) {
                    Log.debug(TAG, CANDIDATE_PREFIX + j + SEPARATOR + candidate);
                }
                if (locales[i] != null && (locales[i].equals(candidate) || locales[i].isCompatibleWith(candidate))) {
                    if (Log.isEnabled()) {
                        Log.debug(TAG, MATCH_PREFIX + j + SEPARATOR + candidate);
                    }
                    if (locales[i].equals(candidate)) {
                        if (Log.isEnabled()) {
                            Log.debug(TAG, EXACT_PREFIX + j + SEPARATOR + candidate);
                        }
                        return candidate;
                    }
                    else if (fallback == null) {
                        // Only the first compatible candidate, across all requested locales, is
                        // kept.
                        fallback = candidate;
                    }
                }
            }
        }
        if (Log.isEnabled()) {
            Log.debug(TAG, RESULT_PREFIX + fallback);
        }
        // Null when no requested locale is equal or compatible to any supported one.
        return fallback;
    }

    /**
     * Builds a fresh list on each call; the order matters because findLocale keeps the first
     * compatible entry, and each language-only entry precedes that language's country entries.
     */
    public final ArrayList<UserLocale> createSupportedLocales() {
        final Locale english = Locale.ENGLISH;
        // Side effect: replaces defaultLocale, the plain English entry that is listed first.
        defaultLocale = new UserLocale(english.getLanguage(), null, ENGLISH_NAME);
        final var locales = new ArrayList<UserLocale>();
        locales.add(defaultLocale);
        locales.add(new UserLocale(Locale.US.getLanguage(), Locale.US.getCountry(), ENGLISH_US_NAME));
        locales.add(new UserLocale(Locale.UK.getLanguage(), Locale.UK.getCountry(), ENGLISH_UK_NAME));
        locales.add(new UserLocale(english.getLanguage(), ENGLISH_COUNTRY_1, ENGLISH_COUNTRY_1_NAME));
        locales.add(new UserLocale(english.getLanguage(), ENGLISH_COUNTRY_2, ENGLISH_COUNTRY_2_NAME));
        locales.add(new UserLocale(english.getLanguage(), ENGLISH_COUNTRY_3, ENGLISH_COUNTRY_3_NAME));
        locales.add(new UserLocale(english.getLanguage(), ENGLISH_COUNTRY_4, ENGLISH_COUNTRY_4_NAME));
        locales.add(new UserLocale(Locale.FRENCH.getLanguage(), null, FRENCH_NAME));
        locales.add(new UserLocale(Locale.FRENCH.getLanguage(), Locale.CANADA.getCountry(), FRENCH_CANADA_NAME));
        locales.add(new UserLocale(LANGUAGE_1, null, LANGUAGE_1_NAME));
        locales.add(new UserLocale(LANGUAGE_1, LANGUAGE_1_COUNTRY_1, LANGUAGE_1_COUNTRY_1_NAME));
        locales.add(new UserLocale(LANGUAGE_1, LANGUAGE_1_COUNTRY_2, LANGUAGE_1_COUNTRY_2_NAME));
        locales.add(new UserLocale(LANGUAGE_2, null, LANGUAGE_2_NAME));
        locales.add(new UserLocale(LANGUAGE_2, LANGUAGE_2_COUNTRY_1, LANGUAGE_2_COUNTRY_1_NAME));
        locales.add(new UserLocale(LANGUAGE_2, LANGUAGE_2_COUNTRY_2, LANGUAGE_2_COUNTRY_2_NAME));
        locales.add(new UserLocale(Locale.CHINESE.getLanguage(), null, SIMPLIFIED_CHINESE_NAME));
        locales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry(), SIMPLIFIED_CHINESE_NAME));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getCountry(), TRADITIONAL_CHINESE_NAME));
        locales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), SIMPLIFIED_CHINESE_COUNTRY_1, SIMPLIFIED_CHINESE_NAME));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), TRADITIONAL_CHINESE_COUNTRY_1, TRADITIONAL_CHINESE_NAME));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), TRADITIONAL_CHINESE_COUNTRY_2, TRADITIONAL_CHINESE_NAME));
        locales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), SIMPLIFIED_CHINESE_COUNTRY_2, SIMPLIFIED_CHINESE_NAME));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), TRADITIONAL_CHINESE_COUNTRY_3, TRADITIONAL_CHINESE_NAME));
        locales.add(new UserLocale(LANGUAGE_3, null, LANGUAGE_3_NAME));
        locales.add(new UserLocale(LANGUAGE_4, null, LANGUAGE_4_NAME));
        locales.add(new UserLocale(LANGUAGE_5, null, LANGUAGE_5_NAME));
        locales.add(new UserLocale(LANGUAGE_6, null, LANGUAGE_6_NAME));
        locales.add(new UserLocale(LANGUAGE_7, null, LANGUAGE_7_NAME));
        locales.add(new UserLocale(Locale.GERMAN.getLanguage(), null, GERMAN_NAME));
        locales.add(new UserLocale(Locale.JAPAN.getLanguage(), null, JAPANESE_NAME));
        locales.add(new UserLocale(Locale.ITALY.getLanguage(), null, ITALIAN_NAME));
        locales.add(new UserLocale(LANGUAGE_8, null, LANGUAGE_8_NAME));
        locales.add(new UserLocale(Locale.KOREAN.getLanguage(), null, KOREAN_NAME));
        locales.add(new UserLocale(LANGUAGE_9, null, LANGUAGE_9_NAME));
        locales.add(new UserLocale(LANGUAGE_10, null, LANGUAGE_10_NAME));
        locales.add(new UserLocale(LANGUAGE_11, null, LANGUAGE_11_NAME));
        locales.add(new UserLocale(LANGUAGE_12, null, LANGUAGE_12_NAME));
        locales.add(new UserLocale(LANGUAGE_13, null, LANGUAGE_13_NAME));
        locales.add(new UserLocale(LANGUAGE_14, null, LANGUAGE_14_NAME));
        locales.add(new UserLocale(LANGUAGE_15, null, LANGUAGE_15_NAME));
        locales.add(new UserLocale(LANGUAGE_16, null, LANGUAGE_16_NAME));
        locales.add(new UserLocale(LANGUAGE_17, null, LANGUAGE_17_NAME));
        locales.add(new UserLocale(LANGUAGE_18, null, LANGUAGE_18_NAME));
        locales.add(new UserLocale(LANGUAGE_19, null, LANGUAGE_19_NAME));
        locales.add(new UserLocale(LANGUAGE_20, null, LANGUAGE_20_NAME));
        locales.add(new UserLocale(LANGUAGE_21, null, LANGUAGE_21_NAME));
        locales.add(new UserLocale(LANGUAGE_22, null, LANGUAGE_22_NAME));
        locales.add(new UserLocale(LANGUAGE_23, null, LANGUAGE_23_NAME));
        locales.add(new UserLocale(LANGUAGE_24, null, LANGUAGE_24_NAME));
        // Each entry's language tag is checked against excludedLocales; defaultLocale keeps its
        // value even when its entry is removed here.
        locales.removeIf((candidate) -> excludedLocales.contains(candidate.getLanguageTag()));
        return locales;
    }

    // Decodes all string fields; runs once from the static initializer.
    public static void initStrings(final boolean recurse) {
        // With true, a full pass with false runs first and this pass then repeats the same
        // assignments; the static initializer passes false, so one pass runs there.
        if (recurse) {
            initStrings(false);
        }
        // Each assignment is independent of the others, so their order does not matter.
        LANGUAGE_11 = PrimaryLanguageProperty.decode("");
        TRADITIONAL_CHINESE_COUNTRY_1 = PrimaryLanguageProperty.decode("");
        LANGUAGE_24 = PrimaryLanguageProperty.decode("");
        LANGUAGE_15_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_6_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_1_NAME = PrimaryLanguageProperty.decode("");
        FRENCH_CANADA_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_14_NAME = PrimaryLanguageProperty.decode("");
        CANDIDATE_PREFIX = PrimaryLanguageProperty.decode("");
        NO_LOCALES_MSG = PrimaryLanguageProperty.decode("");
        FRENCH_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_20 = PrimaryLanguageProperty.decode("");
        LANGUAGE_4 = PrimaryLanguageProperty.decode("");
        OVERRIDE_MSG = PrimaryLanguageProperty.decode("");
        LANGUAGE_18_NAME = PrimaryLanguageProperty.decode("");
        EMPTY_LOCALE_MSG = PrimaryLanguageProperty.decode("");
        LANGUAGE_23_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_1 = PrimaryLanguageProperty.decode("");
        LANGUAGE_1_COUNTRY_1 = PrimaryLanguageProperty.decode("");
        INSTALL_ERROR_MSG = PrimaryLanguageProperty.decode("");
        KOREAN_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_17_NAME = PrimaryLanguageProperty.decode("");
        SEPARATOR = PrimaryLanguageProperty.decode("");
        INSTALL_SEPARATOR = PrimaryLanguageProperty.decode("");
        SIMPLIFIED_CHINESE_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_10_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_2_COUNTRY_1_NAME = PrimaryLanguageProperty.decode("");
        ALREADY_SET_MSG = PrimaryLanguageProperty.decode("");
        SIMPLIFIED_CHINESE_COUNTRY_2 = PrimaryLanguageProperty.decode("");
        LANGUAGE_9 = PrimaryLanguageProperty.decode("");
        TRADITIONAL_CHINESE_COUNTRY_2 = PrimaryLanguageProperty.decode("");
        DEFAULT_MSG = PrimaryLanguageProperty.decode("");
        INSTALL_FAILED_MSG = PrimaryLanguageProperty.decode("");
        LANGUAGE_1_COUNTRY_2_NAME = PrimaryLanguageProperty.decode("");
        PREF_KEY_LANGUAGE = PrimaryLanguageProperty.decode("");
        LANGUAGE_2_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_2_COUNTRY_1 = PrimaryLanguageProperty.decode("");
        LANGUAGE_15 = PrimaryLanguageProperty.decode("");
        LOCALE_PREFIX = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_2_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_13 = PrimaryLanguageProperty.decode("");
        LANGUAGE_22 = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_4 = PrimaryLanguageProperty.decode("");
        SIMPLIFIED_CHINESE_COUNTRY_1 = PrimaryLanguageProperty.decode("");
        LANGUAGE_18 = PrimaryLanguageProperty.decode("");
        LANGUAGE_8 = PrimaryLanguageProperty.decode("");
        LANGUAGE_10 = PrimaryLanguageProperty.decode("");
        GERMAN_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_13_NAME = PrimaryLanguageProperty.decode("");
        PREF_KEY_COUNTRY = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_4_NAME = PrimaryLanguageProperty.decode("");
        TO_SEPARATOR = PrimaryLanguageProperty.decode("");
        LANGUAGE_1_COUNTRY_1_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_14 = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_3_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_9_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_19 = PrimaryLanguageProperty.decode("");
        TRADITIONAL_CHINESE_COUNTRY_3 = PrimaryLanguageProperty.decode("");
        LANGUAGE_SEPARATOR = PrimaryLanguageProperty.decode("");
        LANGUAGE_5 = PrimaryLanguageProperty.decode("");
        LANGUAGE_24_NAME = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_2 = PrimaryLanguageProperty.decode("");
        CACHED_MSG = PrimaryLanguageProperty.decode("");
        JAPANESE_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_4_NAME = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_3 = PrimaryLanguageProperty.decode("");
        LANGUAGE_16_NAME = PrimaryLanguageProperty.decode("");
        STORED_FOUND_MSG = PrimaryLanguageProperty.decode("");
        PREF_KEY_LOCALE = PrimaryLanguageProperty.decode("");
        TRADITIONAL_CHINESE_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_7 = PrimaryLanguageProperty.decode("");
        LANGUAGE_2_COUNTRY_2 = PrimaryLanguageProperty.decode("");
        LOCALE_INIT_MSG = PrimaryLanguageProperty.decode("");
        LANGUAGE_1_COUNTRY_2 = PrimaryLanguageProperty.decode("");
        CHANGED_PREFIX = PrimaryLanguageProperty.decode("");
        UNCHANGED_PREFIX = PrimaryLanguageProperty.decode("");
        LANGUAGE_6 = PrimaryLanguageProperty.decode("");
        LANGUAGE_22_NAME = PrimaryLanguageProperty.decode("");
        MATCH_INDEX_PREFIX = PrimaryLanguageProperty.decode("");
        LANGUAGE_21 = PrimaryLanguageProperty.decode("");
        LANGUAGE_17 = PrimaryLanguageProperty.decode("");
        LANGUAGE_2 = PrimaryLanguageProperty.decode("");
        INSTALL_PREFIX = PrimaryLanguageProperty.decode("");
        NOT_FOUND_PREFIX = PrimaryLanguageProperty.decode("");
        RESULT_PREFIX = PrimaryLanguageProperty.decode("");
        LANGUAGE_20_NAME = PrimaryLanguageProperty.decode("");
        MATCH_PREFIX = PrimaryLanguageProperty.decode("");
        LANGUAGE_3 = PrimaryLanguageProperty.decode("");
        LANGUAGE_8_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_19_NAME = PrimaryLanguageProperty.decode("");
        TAG = PrimaryLanguageProperty.decode("");
        ENGLISH_NAME = PrimaryLanguageProperty.decode("");
        SET_LOCALE_MSG = PrimaryLanguageProperty.decode("");
        ENGLISH_US_NAME = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_1_NAME = PrimaryLanguageProperty.decode("");
        ENGLISH_COUNTRY_1 = PrimaryLanguageProperty.decode("");
        EXACT_PREFIX = PrimaryLanguageProperty.decode("");
        LANGUAGE_7_NAME = PrimaryLanguageProperty.decode("");
        STORED_PREFIX = PrimaryLanguageProperty.decode("");
        LANGUAGE_2_COUNTRY_2_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_12 = PrimaryLanguageProperty.decode("");
        LANGUAGE_16 = PrimaryLanguageProperty.decode("");
        LANGUAGE_21_NAME = PrimaryLanguageProperty.decode("");
        ENGLISH_UK_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_23 = PrimaryLanguageProperty.decode("");
        LANGUAGE_3_NAME = PrimaryLanguageProperty.decode("");
        ITALIAN_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_5_NAME = PrimaryLanguageProperty.decode("");
        LANGUAGE_11_NAME = PrimaryLanguageProperty.decode("");
        FALLBACK_SEPARATOR = PrimaryLanguageProperty.decode("");
        LANGUAGE_12_NAME = PrimaryLanguageProperty.decode("");
        RESOLVING_MSG = PrimaryLanguageProperty.decode("");
    }

    /**
     * Empty input returns at once without contacting the split-install service.
     */
    public final void installLanguages(final Set<String> languages) {
        if (languages.isEmpty()) {
            return;
        }
        // Any Throwable from building or starting the request is logged and not passed on to the
        // caller.
        try {
            // Each input string is matched through findLocale, so each may itself hold several
            // tags; inputs with no supported match are dropped, and two inputs matching the same
            // supported locale both contribute its tag.
            final var tags = languages.stream().map(this::findLocale).filter(Objects::nonNull).map(UserLocale::getLanguageTag).collect(Collectors.toList());
            final var builder = SplitInstallRequest.newBuilder();
            // Tags are turned back into Locale objects for the request builder.
            tags.forEach((tag) -> builder.addLanguage(Locale.forLanguageTag(tag)));
            // The joined tags are used only in the success log line.
            final var joinedTags = String.join(LANGUAGE_SEPARATOR, tags);
            // The install runs in the background: this method returns before it completes, and
            // both listeners only log, so the outcome never changes the locale state here.
            SplitInstallManagerFactory.create(context).startInstall(builder.build()).addOnSuccessListener(
                    (sessionId) -> {
                        Log.debug(TAG, INSTALL_PREFIX + joinedTags + INSTALL_SEPARATOR + sessionId);
                    }).addOnFailureListener(
                    (e) -> Log.errorFormatted(TAG, INSTALL_FAILED_MSG, e));
        } catch (final Throwable t) {
            Log.errorFormatted(TAG, INSTALL_ERROR_MSG, t);
        }
    }

    // Order: current locale, cached locale, stored locale, device default;
    // a stored language and country pair overrides the result.
    public final UserLocale resolveLocale() {
        UserLocale resolved = null;
        final var ctx = context;
        if (currentLocale != null) {
            Log.debug(TAG, ALREADY_SET_MSG);
            resolved = currentLocale;
        } else if (cachedLocale != null) {
            Log.debug(TAG, CACHED_MSG);
            resolved = cachedLocale;
        } else {
            Log.debug(TAG, RESOLVING_MSG);
            // Reached only when neither static locale is set; a stored tag is parsed and put into
            // cachedLocale, so later calls skip this read.
            final var raw = PrefsHelper.getString(ctx, PREF_KEY_LOCALE, null);
            if (Log.isEnabled()) {
                Log.debug(TAG, STORED_PREFIX + raw);
            }
            if (raw != null) {
                Log.debug(TAG, STORED_FOUND_MSG);
                resolved = new UserLocale(raw);
                cachedLocale = resolved;
            } else {
                Log.debug(TAG, DEFAULT_MSG);
                // The device default is not cached, so it is rebuilt on each call until a locale
                // is stored or set.
                resolved = defaultUserLocale();
            }
        }
        // The language and country pair is read on every call, whichever branch chose the locale,
        // and replaces it only when both are non-blank; for example, a stored language with a
        // blank country leaves the result unchanged. The override is returned but not kept in
        // currentLocale or cachedLocale.
        final var language = PrefsHelper.getString(context, PREF_KEY_LANGUAGE, null);
        final var country  = PrefsHelper.getString(context, PREF_KEY_COUNTRY, null);
        if (!StringUtils.isBlank(country) && !StringUtils.isBlank(language)) {
            Log.debugFormat(TAG, OVERRIDE_MSG, language, country);
            resolved = new UserLocale(language, country, "");
        }
        return resolved;
    }

    public final void setLocale(final String tags) {
        Log.debugFormat(TAG, SET_LOCALE_MSG, tags);
        String target;
        // Null or whitespace input becomes an empty string, which findLocale turns into null, so
        // the chain ends at defaultLocale. Example: "  " gives target "", no tokens, a null match,
        // then defaultLocale.
        if (tags == null || "".equals(tags.trim())) {
            Log.error(TAG, EMPTY_LOCALE_MSG);
            target = "";
        } else {
            target = tags;
        }
        // The raw input is kept, not the match, so setExcludedLocales can match it again after the
        // list changes.
        selectedTag = target;
        var found = findLocale(target);
        if (found == null) {
            Log.warn(TAG, NOT_FOUND_PREFIX + target + FALLBACK_SEPARATOR + defaultLocale);
            found = defaultLocale;
        }
        // This comparison only picks the log line; currentLocale is assigned below either way.
        final var previous = currentLocale;
        if (previous != null && previous.equals(found)) {
            if (Log.isEnabled()) {
                Log.debug(TAG, UNCHANGED_PREFIX + currentLocale.localeString);
            }
        } else {
            if (Log.isEnabled()) {
                Log.debug(TAG, CHANGED_PREFIX + currentLocale + TO_SEPARATOR + found);
            }
        }
        currentLocale = found;
        if (currentLocale != null) {
            // The stored locale string is what the constructor and resolveLocale read back on
            // later starts, and the UI locale tag is also reported to the client logger.
            // cachedLocale is left as it was, but currentLocale takes priority over it in
            // resolveLocale.
            PrefsHelper.putString(context, PREF_KEY_LOCALE, currentLocale.localeString);
            Logger.INSTANCE.addContext(new UiLocale(currentLocale.getLanguageTag()));
        } else {
            PrefsHelper.remove(context, PREF_KEY_LOCALE);
        }
    }

    /**
     * The field must be replaced before createSupportedLocales runs, since that method reads it to
     * filter the list.
     */
    public final void setExcludedLocales(final Set<String> excluded) {
        excludedLocales = excluded;
        // Persisted so the constructor re-applies the same exclusions on the next start.
        PrefsHelper.putStringSet(context, excluded);
        supportedLocales = createSupportedLocales();
        // A cached locale whose tag is now excluded is dropped, so resolveLocale will not return
        // it.
        if (cachedLocale != null && excluded.contains(cachedLocale.getLanguageTag())) {
            cachedLocale = null;
        }
        // setLocale runs again when a tag was set before, to re-match it against the reduced list,
        // or when no cached locale is left. Example: at start-up with no earlier setLocale and the
        // cached locale excluded, the cache is cleared, setLocale(null) runs, and defaultLocale
        // becomes current and is stored.
        if (selectedTag != null || cachedLocale == null) {
            setLocale(selectedTag);
        }
    }

    /**
     * None of these static fields has an initializer: static initializers run in textual order, so
     * one added here would run after the static block and overwrite what initStrings assigned.
     */
    static String LANGUAGE_11;
    static String TRADITIONAL_CHINESE_COUNTRY_1;
    static String LANGUAGE_24;
    static String LANGUAGE_15_NAME;
    static String LANGUAGE_6_NAME;
    static String LANGUAGE_1_NAME;
    static String FRENCH_CANADA_NAME;
    static String LANGUAGE_14_NAME;
    static String CANDIDATE_PREFIX;
    static String NO_LOCALES_MSG;
    static String FRENCH_NAME;
    static String LANGUAGE_20;
    static String LANGUAGE_4;
    static String OVERRIDE_MSG;
    static String LANGUAGE_18_NAME;
    static String EMPTY_LOCALE_MSG;
    static String LANGUAGE_23_NAME;
    static String LANGUAGE_1;
    static String LANGUAGE_1_COUNTRY_1;
    static String INSTALL_ERROR_MSG;
    static String KOREAN_NAME;
    static String LANGUAGE_17_NAME;
    static String SEPARATOR;
    static String INSTALL_SEPARATOR;
    static String SIMPLIFIED_CHINESE_NAME;
    static String LANGUAGE_10_NAME;
    static String LANGUAGE_2_COUNTRY_1_NAME;
    static String ALREADY_SET_MSG;
    static String SIMPLIFIED_CHINESE_COUNTRY_2;
    static String LANGUAGE_9;
    static String TRADITIONAL_CHINESE_COUNTRY_2;
    static String DEFAULT_MSG;
    static String INSTALL_FAILED_MSG;
    static String LANGUAGE_1_COUNTRY_2_NAME;
    /**
     * Preference key of the language half of the pair that resolveLocale applies as an override,
     * read together with PREF_KEY_COUNTRY.
     */
    static String PREF_KEY_LANGUAGE;
    static String LANGUAGE_2_NAME;
    static String LANGUAGE_2_COUNTRY_1;
    static String LANGUAGE_15;
    static String LOCALE_PREFIX;
    static String ENGLISH_COUNTRY_2_NAME;
    static String LANGUAGE_13;
    static String LANGUAGE_22;
    static String ENGLISH_COUNTRY_4;
    static String SIMPLIFIED_CHINESE_COUNTRY_1;
    static String LANGUAGE_18;
    static String LANGUAGE_8;
    static String LANGUAGE_10;
    static String GERMAN_NAME;
    static String LANGUAGE_13_NAME;
    static String PREF_KEY_COUNTRY;
    static String ENGLISH_COUNTRY_4_NAME;
    static String TO_SEPARATOR;
    static String LANGUAGE_1_COUNTRY_1_NAME;
    static String LANGUAGE_14;
    static String ENGLISH_COUNTRY_3_NAME;
    static String LANGUAGE_9_NAME;
    static String LANGUAGE_19;
    static String TRADITIONAL_CHINESE_COUNTRY_3;
    static String LANGUAGE_SEPARATOR;
    static String LANGUAGE_5;
    static String LANGUAGE_24_NAME;
    static String ENGLISH_COUNTRY_2;
    static String CACHED_MSG;
    static String JAPANESE_NAME;
    static String LANGUAGE_4_NAME;
    static String ENGLISH_COUNTRY_3;
    static String LANGUAGE_16_NAME;
    static String STORED_FOUND_MSG;
    /**
     * Preference key of the stored locale string, written by setLocale and read by the constructor
     * and resolveLocale.
     */
    static String PREF_KEY_LOCALE;
    static String TRADITIONAL_CHINESE_NAME;
    static String LANGUAGE_7;
    static String LANGUAGE_2_COUNTRY_2;
    static String LOCALE_INIT_MSG;
    static String LANGUAGE_1_COUNTRY_2;
    static String CHANGED_PREFIX;
    static String UNCHANGED_PREFIX;
    static String LANGUAGE_6;
    static String LANGUAGE_22_NAME;
    static String MATCH_INDEX_PREFIX;
    static String LANGUAGE_21;
    static String LANGUAGE_17;
    static String LANGUAGE_2;
    static String INSTALL_PREFIX;
    static String NOT_FOUND_PREFIX;
    static String RESULT_PREFIX;
    static String LANGUAGE_20_NAME;
    static String MATCH_PREFIX;
    static String LANGUAGE_3;
    static String LANGUAGE_8_NAME;
    static String LANGUAGE_19_NAME;
    static String TAG;
    static String ENGLISH_NAME;
    static String SET_LOCALE_MSG;
    static String ENGLISH_US_NAME;
    static String ENGLISH_COUNTRY_1_NAME;
    static String ENGLISH_COUNTRY_1;
    static String EXACT_PREFIX;
    static String LANGUAGE_7_NAME;
    static String STORED_PREFIX;
    static String LANGUAGE_2_COUNTRY_2_NAME;
    static String LANGUAGE_12;
    static String LANGUAGE_16;
    static String LANGUAGE_21_NAME;
    static String ENGLISH_UK_NAME;
    static String LANGUAGE_23;
    static String LANGUAGE_3_NAME;
    static String ITALIAN_NAME;
    static String LANGUAGE_5_NAME;
    static String LANGUAGE_11_NAME;
    static String FALLBACK_SEPARATOR;
    static String LANGUAGE_12_NAME;
    static String RESOLVING_MSG;
}
