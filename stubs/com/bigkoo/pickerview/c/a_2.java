// Stand-in for Android-PickerView's PickerOptions under its shrunk name c.a_2.
package com.bigkoo.pickerview.c;

import com.bigkoo.pickerview.configure.PickerOptions;

public class a_2 extends PickerOptions {
    public a_2(int buildType) {
        super(buildType);
    }
}
