package app.nfc;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Static, so the lock guards reads across every NfcReaderState.
 */
public abstract class NfcLockHolder {

    /** Shared lock to prevent multiple concurrent reads */
    public static final ReentrantLock readLock = new ReentrantLock();
}
