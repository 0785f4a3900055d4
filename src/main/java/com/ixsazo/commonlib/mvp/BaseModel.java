package com.ixsazo.commonlib.mvp;

/**
 * Base of the app's models (the singletons that hold the server calls).
 */
public abstract class BaseModel {
}
