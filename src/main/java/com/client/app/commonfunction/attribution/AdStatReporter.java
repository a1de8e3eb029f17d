/*
 * Builds one ad statistics event from device information and the fields of an ad, then sends it.
 * reportAdInfo fills two outputs side by side: a text record that starts from DeviceInfoBuilder's
 * device description and goes only to the debug log, and a key/value map that is passed to
 * StatsReporter.trackEventWithParams. The only state is the static hasRequestPlace flag, which
 * later code can read.
 */
package com.client.app.commonfunction.attribution;

import com.lorvono.main.commonfunction.antifraud.DeviceInfoBuilder;
import client.mobile.core.utils.StatsReporter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;

import util.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdStatReporter {
    private static final String TAG = "";
    /**
     * Set to true by reportAdInfo once an ad with a positive request place is reported; nothing in
     * this class sets it back to false.
     */
    public static boolean hasRequestPlace = false;

    /**
     * With a null adIdwithParam the report carries only the device text, package name and i, and
     * the map holds just i.
     */
    public static void reportAdInfo(Context context, SdkInfo adIdwithParam, boolean z, int i) {
        StringBuilder sb7 = DeviceInfoBuilder.buildDeviceInfo(context);


        sb7.append(StringDecoder.decode("", "") + context.getPackageName());

        // This map is what gets tracked; sb7 feeds only the debug log.
        Map<String, String> nativeAdId = new HashMap<String, String>();
        nativeAdId.put(StringDecoder.decode("", ""),String.valueOf(i));

        sb7.append(StringDecoder.decode("", "") + i);


        if (null != adIdwithParam) {
            sb7.append(StringDecoder.decode("", "") + AdTypeMapper.getTypeName(adIdwithParam.getAdType()));
            sb7.append(StringDecoder.decode("", "") + adIdwithParam.getUuAdId());

            // A nonzero Gromore source wins over the plain source; for example, Gromore source 0
            // and source 5 put "5" in both outputs.
            if (adIdwithParam.getGromoreSourceInt() != 0) {
                sb7.append(StringDecoder.decode("", "") + adIdwithParam.getGromoreSourceInt());
                nativeAdId.put(StringDecoder.decode("", ""),String.valueOf(adIdwithParam.getGromoreSourceInt()));
            } else {
                sb7.append(StringDecoder.decode("", "") + adIdwithParam.getSourceInt());
                nativeAdId.put(StringDecoder.decode("", ""),String.valueOf(adIdwithParam.getSourceInt()));
            }
            // The same preference applies to the place id: a null or empty Gromore place id falls
            // back to getAdPlaceId.
            if (!TextUtils.isEmpty(adIdwithParam.getGromoreAdPlaceId())) {
                sb7.append(StringDecoder.decode("", "") + adIdwithParam.getGromoreAdPlaceId());
                nativeAdId.put(StringDecoder.decode("", ""),adIdwithParam.getGromoreAdPlaceId());
            } else {
                sb7.append(StringDecoder.decode("", "") + adIdwithParam.getAdPlaceId());
                nativeAdId.put(StringDecoder.decode("", ""),adIdwithParam.getAdPlaceId());
            }
            String eCPM = adIdwithParam.getECPM();
            // A null or empty eCPM is left out of both the text and the map.
            if (!TextUtils.isEmpty(eCPM)) {
                sb7.append(StringDecoder.decode("", "") + eCPM);
                nativeAdId.put(StringDecoder.decode("", ""),eCPM);
            }
            // A request place of zero or less puts the fixed value 100 into the map instead.
            if ( adIdwithParam.getRequestPlace() > 0) {
                sb7.append(StringDecoder.decode("", "") + adIdwithParam.getRequestPlace());
                nativeAdId.put(StringDecoder.decode("", ""),String.valueOf(adIdwithParam.getRequestPlace()));
                hasRequestPlace = true;
            } else {
                sb7.append(StringDecoder.decode("", "") + "");
                nativeAdId.put(StringDecoder.decode("", ""),String.valueOf(100));
            }
            // The bidding type goes only into the log text, never into the map, and negative
            // values are skipped.
            if (adIdwithParam.getGromoreBiddingType() >= 0) {
                sb7.append(StringDecoder.decode("", "") + adIdwithParam.getGromoreBiddingType());
            }

            nativeAdId.put(StringDecoder.decode("", ""),String.valueOf(adIdwithParam.getAdType()));
            nativeAdId.put(StringDecoder.decode("", ""),String.valueOf(adIdwithParam.getUuAdId()));
            nativeAdId.put(StringDecoder.decode("", ""),StringDecoder.decode("", ""));

            sb7.append(StringDecoder.decode("", ""));


        }
        String sb8 = sb7.toString();
        Object[] objArr = new Object[2];
        objArr[0] = TAG;
        objArr[1] = StringDecoder.decode("", "") + sb8;
        LogUtils.d(objArr);
        // The map is sent as the event's parameters; the text built above is not part of the call.
        StatsReporter.trackEventWithParams(StringDecoder.decode("", ""),nativeAdId);


    }
}
