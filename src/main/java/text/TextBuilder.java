package text;

public final class TextBuilder {

    /** A builder holding the five strings one after another. */
    public static StringBuilder build(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
