package io.flutter.embedding.engine;

import messaging.BinaryMessenger;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter engine: keeps its accessibility features and, as Dart's messenger, the
 * last channel and message, and answers null as an engine with no Dart handler does.
 */
public final class FlutterJNI implements BinaryMessenger {

    public int accessibilityFeatures;
    public String channel;
    public ByteBuffer message;

    public void setAccessibilityFeatures(int features) {
        accessibilityFeatures = features;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        this.channel = channel;
        this.message = message;
        if (callback != null) {
            callback.reply(null);
        }
    }
}
