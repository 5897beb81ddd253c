/*
 * A Runnable whose run method does nothing when it is executed.
 */
package app.nfc;

public final class EmptyRunnable implements Runnable {

    @Override
    public final void run() {
    }
}
