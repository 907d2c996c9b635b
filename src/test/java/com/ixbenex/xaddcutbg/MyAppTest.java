/*
 * Robolectric tests that launch MainActivity and check MyApp end to end: setup, the float ball
 * window, drags and taps, the saved screenshot and its history row, the VIP and install-time gates
 * before the cut-out screen, sharing, and the reset notice. start seeds ANDROID_ID and builds the
 * activity before each test. stop clears static state that outlives a test: the app's EventBus
 * subscription and the VIP flag. Helpers find the single attached ImageView in the shadow window
 * manager and feed it touch events.
 */
package com.ixbenex.xaddcutbg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.ImageView;

import com.ixbenex.xaddcutbg.AD.*;
import com.ixbenex.xaddcutbg.Bean.ResetBean;
import com.ixbenex.xaddcutbg.DefineBg.DefineBgActivity_Img;
import com.ixbenex.xaddcutbg.Util.*;
import com.ixbenex.xaddcutbg.wxapi.YYPaySDK;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import java.io.File;
import java.security.Permission;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    private MyApp app;
    private Activity activity;

    @Before
    public void start() {
        // Seeded before the activity starts so the device ID given to YYHttpSDK is the known value
        // "a1".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        // setup drives the activity through create and resume, so MyApp's setup and showFloatView
        // have already run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = MyApp.getInstance();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(app);
        YYPaySDK.mIsVip = false;
    }

    private ImageView ball() {
        // Runs pending main-looper tasks first so window changes posted by the app have been
        // applied.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView ball = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
            if (view instanceof ImageView && view.isAttachedToWindow()) {
                // Fails if two attached ImageViews exist, so a re-shown ball must replace the old
                // one. Returns null when none is attached.
                assertNull(ball);
                ball = (ImageView) view;
            }
        }
        return ball;
    }

    private void touch(int action, int x) {
        // Only x varies and y stays 0. Raw coordinates equal x and y for such an event, and these
        // are what the float view's drag math reads.
        ball().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0, 0));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private WindowManager.LayoutParams drag() {
        // A 50-pixel horizontal drag, larger than the touch slop, as the expected move from 40 to
        // 90 shows.
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 50);
        touch(MotionEvent.ACTION_UP, 50);
        return (WindowManager.LayoutParams) ball().getLayoutParams();
    }

    @Test
    public void startInitsAndShowsBall() {
        assertTrue(app.mHasInit);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, MyApp.mWidth);
        for (String name : new String[]{"History", "PhoneBg", "File", "Save", "Share", "Search", "SaveBg"}) {
            assertTrue(name, app.getDatabasePath(name + "BeanSqlUtil.db").exists());
        }
        assertEquals("1.0", YYHttpSDK.getInstance().mVersion);
        assertEquals("a1", YYHttpSDK.getInstance().mDeviceId);
        // 200 and 150 are the DataUtil defaults for alpha and size, since no settings are stored.
        assertEquals(200, ball().getImageAlpha());
        assertEquals(150, ball().getLayoutParams().width);
    }

    @Test
    public void ballKeepsPlaceAndFirstUseStaysPut() {
        // The first drag is expected to leave x at the stored default of 100, so the ball stays
        // put on first use.
        assertEquals(100, drag().x);
        DataUtil.setlocation(app, FloatEnum.ScreenCut, 40, "X");
        // Showing the ball again must rebuild it at the saved x of 40.
        app.showFloatView(FloatEnum.ScreenCut);
        assertEquals(40, ((WindowManager.LayoutParams) ball().getLayoutParams()).x);
        // Now the drag moves it, 40 + 50 = 90, and the move must also be stored.
        assertEquals(90, drag().x);
        assertEquals(90, DataUtil.getlocation(app, FloatEnum.ScreenCut, "X"));
    }

    private String tap() {
        // Clears earlier scans so that next() takes the path saved by this tap.
        ShadowMediaScannerConnection.reset();
        touch(MotionEvent.ACTION_DOWN, 0);
        // Down and up with no move counts as a tap, and the ball must be visible again afterwards.
        touch(MotionEvent.ACTION_UP, 0);
        assertEquals(View.VISIBLE, ball().getVisibility());
        String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(new File(path).exists());
        return path;
    }

    @Test
    public void tapSavesAndThenHistoryCutOutOrVipPrompt() {
        String path = tap();
        // Reads the history row straight from the database file the app created.
        Cursor cursor = app.openOrCreateDatabase("HistoryBeanSqlUtil.db", 0, null).rawQuery("SELECT path, type FROM history", null);
        assertTrue(cursor.moveToFirst());
        assertEquals(path, cursor.getString(0));
        assertEquals("img", cursor.getString(1));
        // Without autoBg, a dialog is expected to show after the save.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // commit writes at once, so the next tap sees autoBg as true.
        app.getSharedPreferences("DataUtil", 0).edit().putBoolean("autoBg", true).commit();
        tap();
        // A non-VIP user starts nothing and gets a membership prompt toast instead.
        assertNull(next());
        assertEquals("您好，请开通会员后再继续使用哦！", ShadowToast.getTextOfLatestToast());

        YYPaySDK.mIsVip = true;
        path = tap();
        // A VIP user gets the cut-out screen, with mImgPath set to the file just saved.
        assertEquals(DefineBgActivity_Img.class.getName(), next().getComponent().getClassName());
        assertEquals(path, DataUtil.mImgPath);

        YYPaySDK.mIsVip = false;
        // An install time of now makes the install age 0 minutes, and the non-VIP tap is then
        // expected to start an activity anyway.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        tap();
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void shareImgStartsChooserOrToastsError() {
        // A 2×2 bitmap saved as a.png gives a real file to share.
        String path = ImgUtil.saveBitmapToAPPFile(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), "a");
        app.shareImg(app, path);
        Intent chooser = next();
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream URI must come from the app's FileProvider authority, not from a file path.
        assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.ixbenex.xaddcutbg.fileprovider/"));

        // An empty path must end in an error toast and start nothing.
        app.shareImg(app, "");
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void resetNoticeCancelsOrExits() {
        final int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        // Intercepts System.exit: every permission check passes, but checkExit records the code
        // and throws, so the JVM keeps running. status stays -1 when exit is never called.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {}

            public void checkPermission(Permission perm, Object context) {}

            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            // Negative first, then positive. Each post of ResetBean must show the notice again,
            // and only the positive button is expected to finish the activity and exit with code
            // 0.
            for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
                EventBus.getDefault().post(new ResetBean());
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("温馨提示", shadowOf(dialog).getTitle());
                assertEquals("您的ID已经重置完成，请手动重启APP，谢谢～", shadowOf(dialog).getMessage());
                dialog.getButton(button).performClick();
                // Lets posted work such as finish run before the checks.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(button == AlertDialog.BUTTON_POSITIVE, activity.isFinishing());
                assertEquals(button == AlertDialog.BUTTON_POSITIVE ? 0 : -1, status[0]);
            }
        } finally {
            // Restores the earlier manager even when an assertion fails.
            System.setSecurityManager(old);
        }
    }
}
