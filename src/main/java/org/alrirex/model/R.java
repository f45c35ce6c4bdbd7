package org.alrirex.model;

public final class R {
    private R() {
    }
}
