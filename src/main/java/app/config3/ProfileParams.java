/*
 * Immutable value object of six ints with equality, hashing and a labelled text form. The labels
 * come from the class's own XOR decoder and are set by the static initializer before any instance
 * exists, so toString can rely on them. equals and hashCode both cover all six fields, which keeps
 * equal objects at equal hashes.
 */
package app.config3;

import app.hash.HashCombiner;
import app.hash.IntAppender;

public final class ProfileParams {
    static {
        initLabels(false);
    }

    /**
     * Assigns the six labels from decode; with z true the same assignments run twice, leaving the
     * same result.
     */
    public static void initLabels(boolean z) {
        if (z) {
            initLabels(false);
        }

        labelB = decode("");
        labelC = decode("");
        labelE = decode("");
        labelD = decode("");
        labelA = decode("");
        labelF = decode("");
    }

    // XORs each character with a lazily generated key table.
    public static String decode(String s) {

        char[] decodeTable = ProfileParams.decodeTable;
        int i = 0;

        // The first call builds the 32767-entry key table; each entry stays in 0..62, so only the
        // low six bits of a character are flipped.
        if(decodeTable == null) {
            ProfileParams.decodeTable = new char[32767];
            int temp = 3;
            for(int j = 0; j < 0x7FFF; j++) {
                temp = (temp + (temp ^ j) + 50) % 63;
                ProfileParams.decodeTable[j] = (char) temp;
            }
        }

        char[] chars = s.toCharArray();
        char[] decoded = new char[s.length()];
        while(i < s.length()) {
            decoded[i] = (char) (chars[i] ^ ProfileParams.decodeTable[i]);
            i++;
        }
        return new String(decoded);
    }

    /**
     * Text pieces that toString places around the field values.
     */
    static String labelA;
    static String labelB;
    static String labelC;
    static String labelD;
    static String labelE;
    static String labelF;
    public static char[] decodeTable;

    public final int first;
    final public int second;
    final public int third;
    final public int fourth;
    final public int fifth;
    final public int sixth;

    /**
     * Values are stored as given with no range check, so zero and negatives are accepted.
     */
    public ProfileParams(int first, int second, int third, int fourth, int fifth, int sixth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getThird() {
        return this.third;
    }

    public final int getFourth() {
        return this.fourth;
    }

    public final int getFifth() {
        return this.fifth;
    }

    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ProfileParams)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false; the sixth
        // decides the result when the other five agree.
        if(this.first != ((ProfileParams) obj).first) {
            return false;
        }
        if(this.second != ((ProfileParams) obj).second) {
            return false;
        }
        if(this.third != ((ProfileParams) obj).third) {
            return false;
        }
        if(this.fourth != ((ProfileParams) obj).fourth) {
            return false;
        }
        if(this.fifth != ((ProfileParams) obj).fifth) {
            return false;
        }
        return this.sixth == ((ProfileParams) obj).sixth;
    }

    public final int getSixth() {
        return this.sixth;
    }

    /**
     * Starts from first times 31, folds the four middle fields in through HashCombiner with
     * multiplier 31, and adds the sixth last; int overflow wraps silently, which hashing
     * tolerates.
     */
    public final int hashCode() {
        int result =  Integer.hashCode(this.first) * 31;
        result = HashCombiner.combine(this.second, result, 31);
        result = HashCombiner.combine(this.third, result, 31);
        result = HashCombiner.combine(this.fourth, result, 31);
        result = HashCombiner.combine(this.fifth, result, 31);
        return result + Integer.hashCode(this.sixth);
    }

    public final String toString() {
        // Label order is A, B, F, D, E, C, interleaved with the first through fifth values; the
        // sixth is written separately below.
        StringBuilder builder = new StringBuilder(ProfileParams.labelA).append(this.first).append(ProfileParams.labelB).append(this.second).append(ProfileParams.labelF).append(this.third).append(ProfileParams.labelD).append(this.fourth).append(ProfileParams.labelE).append(this.fifth).append(ProfileParams.labelC);
        // IntAppender receives the sixth value together with ')' as its suffix.
        return IntAppender.appendWithSuffix(builder, this.sixth, ')');
    }
}
