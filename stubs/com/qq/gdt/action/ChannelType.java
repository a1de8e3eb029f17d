package com.qq.gdt.action;

/** Stand-in for the Tencent GDT conversion SDK's channel types. */
public enum ChannelType {
    CHANNEL_TENCENT
}
