// Stand-in for the protector's native runtime (APKVISION0), which can't be had: in the real app each
// special_clinit_* runs a protected class's hidden static initializer. Here each does nothing.
package APKVISION0.hidden;

public final class Hidden0 {
    private Hidden0() {}

    public static void special_clinit_32_20(Class<?> cls) {
    }

    public static void special_clinit_33_20(Class<?> cls) {
    }

    public static void special_clinit_34_20(Class<?> cls) {
    }

    public static void special_clinit_35_20(Class<?> cls) {
    }

    public static void special_clinit_36_20(Class<?> cls) {
    }

    public static void special_clinit_37_20(Class<?> cls) {
    }

    public static void special_clinit_38_20(Class<?> cls) {
    }

    public static void special_clinit_39_20(Class<?> cls) {
    }

    public static void special_clinit_40_20(Class<?> cls) {
    }

    public static void special_clinit_41_30(Class<?> cls) {
    }

    public static void special_clinit_42_50(Class<?> cls) {
    }

    public static void special_clinit_43_20(Class<?> cls) {
    }

    public static void special_clinit_44_20(Class<?> cls) {
    }

    public static void special_clinit_45_20(Class<?> cls) {
    }

    public static void special_clinit_46_40(Class<?> cls) {
    }

    public static void special_clinit_47_20(Class<?> cls) {
    }

    public static void special_clinit_48_20(Class<?> cls) {
    }

    public static void special_clinit_49_20(Class<?> cls) {
    }

    public static void special_clinit_50_20(Class<?> cls) {
    }

    public static void special_clinit_51_20(Class<?> cls) {
    }

    public static void special_clinit_52_20(Class<?> cls) {
    }

    public static void special_clinit_53_00(Class<?> cls) {
    }

    public static void special_clinit_54_40(Class<?> cls) {
    }

    public static void special_clinit_55_20(Class<?> cls) {
    }

    public static void special_clinit_56_20(Class<?> cls) {
    }

    public static void special_clinit_76_00(Class<?> cls) {
    }
}
