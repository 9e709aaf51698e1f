/*
 * Holds the JPush message permission name as a compile-time string constant.
 */
package com.dorrora.satan.dorrora;

//声明JPush Required 权限
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE =
                "com.dorrora.satan.dorrora.permission.JPUSH_MESSAGE";
    }
}
