package com.utils.dekr;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name scoped to this package for cloud-to-device push messages.
         */
        public static final String C2D_MESSAGE="com.utils.dekr.permission.C2D_MESSAGE";
    }
}
