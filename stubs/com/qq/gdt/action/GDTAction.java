// Stand-in for the Tencent GDT conversion SDK (ad attribution). Nothing is reported.
package com.qq.gdt.action;

import android.content.Context;

public class GDTAction {
    private GDTAction() {
    }

    public static void init(Context context, String userActionSetId, String appSecretKey, ChannelType channelType, String channelId) {
    }

    public static void start() {
    }

    public static void logAction(String actionType) {
    }
}
