/*
 * Holds eleven shared constants, built once at class load. Their codes run 1001 through 1011 in
 * field order, and callers refer to them by field.
 */
package l2;

import com.netflix.msl.equals;

/** The MSL error kinds the crypto contexts raise. */
public final class k_2 {
    public static final equals i = new equals(1001);
    public static final equals j = new equals(1002);
    public static final equals k = new equals(1003);
    public static final equals l = new equals(1004);
    public static final equals m = new equals(1005);
    public static final equals n = new equals(1006);
    public static final equals q = new equals(1007);
    public static final equals r = new equals(1008);
    public static final equals t = new equals(1009);
    public static final equals u = new equals(1010);
    public static final equals w = new equals(1011);

    /**
     * Private and empty, so the class is never instantiated and serves only as a holder of its
     * static fields.
     */
    private k_2() {
    }
}
