package io.flutter.plugin.editing;

/** Stand-in for a Flutter engine class. */
public final class k {

    public String b() {
        return "text input";
    }
}
