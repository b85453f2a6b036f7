/*
 * Appends an index to a member name: "item" and 3 give "item3".
 */
package app.support;

public final class StringUtils {
    public static String concatIndex(String memberName, int index) {
        return memberName + index;
    }
}
