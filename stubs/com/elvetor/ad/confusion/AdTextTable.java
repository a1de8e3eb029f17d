// Stand-in for the ad mediation SDK's text table (its version and feature labels). The stand-in SDK has none,
// so every entry is empty.
package com.elvetor.ad.confusion;

public class AdTextTable {
    private static final AdTextTable INSTANCE = new AdTextTable();

    public static AdTextTable getInstance() {
        return INSTANCE;
    }

    public static String textAt(int index) {
        return "";
    }

    public String getToken() {
        return "";
    }
}
