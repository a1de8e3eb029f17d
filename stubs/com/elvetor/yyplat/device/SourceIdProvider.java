// Stand-in for the maker's platform source-id list (the ad sources its SDK carries): no ad source is bundled,
// so it is empty.
package com.elvetor.yyplat.device;

public class SourceIdProvider {
    private SourceIdProvider() {
    }

    public static String getSourceIds() {
        return "";
    }
}
