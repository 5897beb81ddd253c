/*
 * Static checks that fail fast: an unset property gives IllegalStateException naming it, and a
 * null parameter gives NullPointerException naming the parameter.
 */
package checks;

public final class Preconditions {

    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("null parameter: " + name);
        }
    }
}
