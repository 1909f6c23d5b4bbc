/*
 * Null-tolerant string helpers: an emptiness test, and whitespace removal that returns null or
 * empty input unchanged.
 */
package ab.a.strings;

public class StringUtils {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static String removeWhitespace(String string) {
        return string == null || string.isEmpty() ? string : string.replaceAll("\\s+", "");
    }

}
