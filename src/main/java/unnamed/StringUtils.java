/*
 * Returns a StringBuilder seeded with start; a null start throws NullPointerException.
 */
package unnamed;

public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
