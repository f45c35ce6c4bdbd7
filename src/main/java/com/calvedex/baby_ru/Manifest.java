/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.calvedex.baby_ru;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.calvedex.baby_ru.permission.C2D_MESSAGE";
    }
}
