/*
 * Stub. getInstallMin gives whole minutes since first install, so 90 seconds gives 1.
 */
package com.ixbenex.xaddcutbg.AD;

import android.content.Context;

/**
 * <p>描述：广告服务的简单替代（stubs/）：这里没有广告网络</p>
 */
public class ADSDK {

    private static final ADSDK sdk = new ADSDK();

    /** 检查更新时发送的版本，与清单的versionName一致 */
    public static String nowCheckVersion = "1.0";

    /** 是否使用GDT广告 */
    public static boolean mIsGDT = false;

    private Context mContext;

    public static ADSDK getInstance() {
        return sdk;
    }

    public void init(Context context) {
        mContext = context;
    }

    /** 安装以来的分钟数，读不到时按已过很久算 */
    public long getInstallMin(Context context) {
        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (System.currentTimeMillis() - firstInstallTime) / 60000;
        } catch (Exception e) {
            e.printStackTrace();
            return Long.MAX_VALUE;
        }
    }
}
