package converter;

public final class ValueConverter {
    private ValueConverter() {
    }

    /**
     * The 1-based code of a state value.
     */
    public static int mapState(int state) {
        return state + 1;
    }
}
