/*
 * Maps lookup elements 1 to 5 to a primary label and a secondary label, all decoded into static
 * fields when the class loads. getLabel returns the same value as getPrimaryLabel. The two lookups
 * differ on any other number: the primary lookup throws, while the secondary falls back to
 * labelDefault.
 */
package com.netflix.mediaclient.service.user;

public abstract class UserLookupStrings {

    static String labelFourPrimary;
    static String labelFivePrimary;
    static String labelFourSecondary;
    static String labelThreeSecondary;
    static String labelThreePrimary;
    static String labelTwoSecondary;
    static String labelTwoPrimary;
    static String labelDefault;
    static String labelOneSecondary;
    static String labelOnePrimary;
    static String labelFiveSecondary;

    static {
        // Runs at class initialization, before any lookup can read the fields.
        initStrings(false);
    }

    /**
     * Returns the primary label related to a specific lookup element.
     * @param lookupElement Currently valid values are 1-5.
     */
    public static final String getLabel(int lookupElement) {
        // For example, getLabel(3) returns labelThreePrimary.
        return getPrimaryLabel(lookupElement);
    }

    public static String getPrimaryLabel(int lookupElement) {
        String primaryLabel;
        switch (lookupElement) {
            case 3:
                primaryLabel = labelThreePrimary;
                break;
            case 2:
                primaryLabel = labelTwoPrimary;
                break;
            case 1:
                primaryLabel = labelOnePrimary;
                break;
            case 5:
                primaryLabel = labelFivePrimary;
                break;
            case 4:
                primaryLabel = labelFourPrimary;
                break;
            default:
                // throw null raises a NullPointerException, so getPrimaryLabel(0) or
                // getPrimaryLabel(6) fails instead of returning a label.
                throw null;
        }
        return primaryLabel;
    }

    public static String getSecondaryLabel(int lookupElement) {
        String secondaryLabel;
        switch (lookupElement) {
            case 3:
                secondaryLabel = labelThreeSecondary;
                break;
            case 2:
                secondaryLabel = labelTwoSecondary;
                break;
            case 1:
                secondaryLabel = labelOneSecondary;
                break;
            case 5:
                secondaryLabel = labelFiveSecondary;
                break;
            case 4:
                secondaryLabel = labelFourSecondary;
                break;
            default:
                // For example, getSecondaryLabel(0) and getSecondaryLabel(6) both return
                // labelDefault.
                secondaryLabel = labelDefault;
                break;
        }
        return secondaryLabel;
    }

    /**
     * A true flag only repeats the false-branch assignments.
     */
    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        labelFourPrimary = StringDecoder.decode("");
        labelFivePrimary = StringDecoder.decode("");
        labelFourSecondary = StringDecoder.decode("");
        labelThreeSecondary = StringDecoder.decode("");
        labelTwoSecondary = StringDecoder.decode("");
        labelThreePrimary = StringDecoder.decode("");
        labelTwoPrimary = StringDecoder.decode("");
        labelDefault = StringDecoder.decode("");
        labelOneSecondary = StringDecoder.decode("");
        labelOnePrimary = StringDecoder.decode("");
        labelFiveSecondary = StringDecoder.decode("");
    }
}
