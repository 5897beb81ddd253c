/*
 * Wraps an array as a fixed-size List view backed by that array.
 */
package encoding;

import java.util.Arrays;
import java.util.List;

public final class MessageEncoder {

    public static List<Object> toList(Object[] items) {
        return Arrays.asList(items);
    }
}
