package engine;

public final class FlutterEngineHolder {

    public final Object flutterJni;

    public FlutterEngineHolder(Object flutterJni) {
        this.flutterJni = flutterJni;
    }
}
