package com.ixsazo.commonlib.data;

/**
 * A coupon of the user: amount off once the order reaches minPoint.
 */
public class CouponInfo {
    public String id;
    public String name;
    public Double amount;
    public Double minPoint;
}
