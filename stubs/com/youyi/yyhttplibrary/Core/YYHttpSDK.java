/*
 * Stub that only stores its init arguments.
 */
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

/**
 * <p>描述：网络库的替代（stubs/）：保存请求要带的context、版本和设备ID</p>
 */
public class YYHttpSDK {

    private static final YYHttpSDK sdk = new YYHttpSDK();

    public Context mContext;
    public String mVersion;
    public String mDeviceId;

    public static YYHttpSDK getInstance() {
        return sdk;
    }

    public void init(Context context, String version, String deviceId) {
        mContext = context;
        mVersion = version;
        mDeviceId = deviceId;
    }
}
