/*
 * Gives a device identifier, preferring the telephony device ID and falling back to
 * Settings.Secure.ANDROID_ID.
 */
package com.ixbenex.xaddcutbg.wxapi;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * <p>描述：手机信息</p>
 */
public class PhoneUtil {

    /** 手机ID：能读到时用IMEI，否则用ANDROID_ID */
    public static String getIMEI(Context context) {
        // Without the phone-state permission getDeviceId throws. The catch, like a null or empty
        // ID, falls through to ANDROID_ID.
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
