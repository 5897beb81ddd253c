/*
 * Wraps one item in an immutable list holding just that item.
 */
package lists;

import java.util.Collections;
import java.util.List;

public final class ListFactory {

    public static List<Object> listOf(Object item) {
        return Collections.singletonList(item);
    }
}
