package util;

/**
 * String building helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * A new builder holding first followed by second, ready for further appends.
     */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
