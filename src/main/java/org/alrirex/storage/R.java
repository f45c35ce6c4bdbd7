package org.alrirex.storage;

public final class R {
    /**
     * Utility class
     */
    private R() {
    }
}
