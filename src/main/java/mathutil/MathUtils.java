package mathutil;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * The 1-based code of a type value.
     */
    public static int mapType(int type) {
        return type + 1;
    }
}
