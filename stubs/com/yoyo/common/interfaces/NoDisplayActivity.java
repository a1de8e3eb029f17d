// Stand-in for the maker's common library marker: an activity that shows nothing (the app checks it with "is").
package com.yoyo.common.interfaces;

public interface NoDisplayActivity {
}
