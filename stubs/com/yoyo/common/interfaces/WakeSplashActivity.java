// Stand-in for the maker's common library marker: an activity that may be woken by the splash (the app checks
// it with "is").
package com.yoyo.common.interfaces;

public interface WakeSplashActivity {
}
