/*
 * The BaseResponse envelope under another name, adding no fields.
 */
package com.ixsazo.commonlib.network;

public class ResponseData<T> extends BaseResponse<T> {
}
