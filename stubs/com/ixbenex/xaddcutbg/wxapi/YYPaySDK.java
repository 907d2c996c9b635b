/*
 * Stub. getVip ignores its context and returns mIsVip.
 */
package com.ixbenex.xaddcutbg.wxapi;

import android.content.Context;
import android.widget.Toast;

/**
 * <p>描述：支付服务的简单替代（stubs/）：总是未付费，只有测试自己可以设置会员</p>
 */
public class YYPaySDK {

    private static final YYPaySDK sdk = new YYPaySDK();

    /** 是否会员，只由测试设置 */
    public static boolean mIsVip;

    private Context mContext;

    public static YYPaySDK getInstance() {
        return sdk;
    }

    public void init(Context context) {
        mContext = context;
    }

    public static boolean getVip(Context context) {
        return mIsVip;
    }

    /** 提示开通会员 */
    public static void checkVIP(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
