/*
 * Route path constants grouped in nested classes; Other holds the login path.
 */
package com.ixsazo.commonlib.utils;

public class ConstantUtils {
    /** ARouter paths. */
    public static class Other {
        public static final String ACTIVITY_URL_LOGIN = "/app/login";
    }
}
