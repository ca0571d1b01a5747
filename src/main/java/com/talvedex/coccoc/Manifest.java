/*
 * Holds custom permission name strings as constants in a nested permission class, so code can
 * refer to them by field instead of by literal.
 */
package com.talvedex.coccoc;

public final class Manifest {

    public static final class permission {
        public static final String ACCESS_DOWNLOAD_MANAGER = "com.sample.jallemex.permission.ACCESS_DOWNLOAD_MANAGER";
        public static final String ACCESS_DOWNLOAD_MANAGER_ADVANCED = "com.sample.jallemex.permission.ACCESS_DOWNLOAD_MANAGER_ADVANCED";
        public static final String SEND_DOWNLOAD_COMPLETED_INTENTS = "com.sample.jallemex.permission.SEND_DOWNLOAD_COMPLETED_INTENTS";
    }
}
