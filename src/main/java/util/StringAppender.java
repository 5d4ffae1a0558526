package util;

public final class StringAppender {

    /** Appends the four strings to the builder and returns it. */
    public static StringBuilder append(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }
}
