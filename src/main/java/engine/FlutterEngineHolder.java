/*
 * Wraps the FlutterJNI handed to AccessibilityBridge, whose feature changes land on it.
 */
package engine;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterEngineHolder {

    public final FlutterJNI flutterJni;

    public FlutterEngineHolder(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }
}
