// Stand-in for the maker's common library constants: this build is never the SDK's debug build.
package com.yoyo.common.constant;

public class BaseConstant {
    private BaseConstant() {
    }

    public static boolean isDebugMode() {
        return false;
    }
}
