// Stand-in for Android-PickerView's TimePickerBuilder under its shrunk name b.a_2:
// e = setType, d = setRangDate, b = setDate.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class a_2 extends TimePickerBuilder {
    public a_2(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public a_2 e(boolean[] type) {
        setType(type);
        return this;
    }

    public a_2 d(Calendar startDate, Calendar endDate) {
        setRangDate(startDate, endDate);
        return this;
    }

    public a_2 b(Calendar date) {
        setDate(date);
        return this;
    }
}
