/*
 * Default levels on the 0-9 scale; BeautyPanel reads the beauty, white and ruddy values.
 */
package com.ixsazo.beauty;

/**
 * 美颜参数的默认值（等级 0-9）
 */
public class BeautyParams {
    public int mBeautyStyle = 0;
    public int mBeautyLevel = 4;
    public int mWhiteLevel = 1;
    public int mRuddyLevel = 0;
    public int mFaceSlimLevel = 0;
    public int mBigEyeLevel = 0;
}
