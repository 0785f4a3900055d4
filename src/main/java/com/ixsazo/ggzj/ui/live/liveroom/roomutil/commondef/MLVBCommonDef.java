package com.ixsazo.ggzj.ui.live.liveroom.roomutil.commondef;

public class MLVBCommonDef {
    /**
     * 直播间自定义字段的操作：SET 设置，INC 加，DEC 减
     */
    public enum CustomFieldOp {
        SET, INC, DEC
    }
}
