package com.ixsazo.commonlib;

import java.util.Collections;
import java.util.List;

public class Global {
    /** Server errcodes meaning the token is missing or no longer valid: the user must log in. */
    public static final List<Integer> TOKEN_INVALID_CODE = Collections.singletonList(401);
}
