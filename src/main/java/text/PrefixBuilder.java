package text;

public final class PrefixBuilder {

    /** A builder starting with the prefix, e.g. "Rs. " or "tel:". */
    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
