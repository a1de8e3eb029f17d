// Stand-in for the Tencent GDT conversion SDK's channel types.
package com.qq.gdt.action;

public enum ChannelType {
    CHANNEL_TENCENT
}
