/*
 * Tests for the mine tab and the screens behind it: personal info, pickers, info editing, patient
 * and card screens, feedback, about and settings, run both logged out and after logIn. Image flows
 * are played through Robolectric's recorded startActivityForResult intents. A picked file is
 * handed back, the crop result is imitated by writing the image file first, and the upload is
 * judged from AppSession and RongIM's user cache. Edits are checked against the fake backend's
 * stored JSON, read by reflection through field. Settings use a MockWebServer to answer a switch
 * change with a value other than the one sent.
 */
package com.dorrora.satan.dorrora.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorrora.satan.dorrora.R;
import com.dorrora.satan.dorrora.TestSupport;
import com.dorrora.satan.dorrora.ui.MainActivity;
import com.dorrora.satan.dorrora.ui.login.AddPatientInfoActivity;
import com.dorrora.satan.dorrora.ui.login.ChangePasswordActivity;
import com.dorrora.satan.dorrora.ui.login.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privenix.core.base.AppSession;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

public class MineScreensTest extends TestSupport {

    /**
     * Reads a field declared on the owner's own runtime class; an inherited field throws
     * NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Writes a 20 by 20 JPEG at quality 90, creating the parent folders first. The file is
     * returned so that callers can put its Uri into a result intent.
     */
    static File image(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /**
     * Finds the latest dialog's "完成" button by its text and clicks it. It fails with
     * IndexOutOfBoundsException when no view has that text.
     */
    static void confirmPicker() {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "完成", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }

    /**
     * Clicks a view by id in the latest dialog, then lets posted work run.
     */
    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** The device's media store, as far as a camera intent asks it: a scanned file keeps its file uri. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Whatever method is named, arg is taken as a file path and returned as a file Uri under
         * EXTRA_STREAM. The other overrides return null or 0.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The camera shot goes into DCIM/dinergate/. */
    static void assertCameraShotInFolder(Activity activity) {
        // The provider is registered under MediaStore's authority before the camera option is
        // clicked, so the app's provider call reaches it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        clickInDialog(R.id.cameraTextView);
        // Only the parent folder of EXTRA_OUTPUT is compared, so the shot's file name can vary.
        Uri shot = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "dinergate"),
                new File(shot.getPath()).getParentFile());
    }

    @Test
    public void mineTabShowsUserOpensScreensUploadsHeadAndQuits() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.tvTabMine);
        // Logged out, the tab shows the greeting, and both the avatar and the login button lead to
        // login.
        assertEquals("你好，欢迎来到示例健康", text(main, R.id.tvName));
        click(main.getWindow().getDecorView(), R.id.ivPersonInfo);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        click(main.getWindow().getDecorView(), R.id.tvLogin);
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        logIn();
        // Marks home as the target, as a successful login does.
        AppSession.setHomeIntent("toHome");
        main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        click(root, R.id.tvTabMine);
        assertEquals("张三", text(main, R.id.tvName));
        assertEquals("138****8000", text(main, R.id.tvNoCard));
        assertEquals(View.GONE, main.findViewById(R.id.tvLogin).getVisibility());
        click(root, R.id.ivPersonInfo);
        MyPersonInfoActivity person = start(MyPersonInfoActivity.class, shadowOf(main).getNextStartedActivity());
        // The ID number keeps its first six and last four digits.
        assertEquals("110101****1234", text(person, R.id.tvIDCard));
        assertEquals("138****8000", text(person, R.id.tvPhoneNum));
        // The two arrays run in parallel: clicking each id must start the class at the same index.
        int[] ids = {R.id.rlMyCardList, R.id.tvName, R.id.rlPatient, R.id.rlFeedBack, R.id.tvAddCard};
        Class<?>[] opens = {MyCardListActivity.class, ChangeInfoActivity.class,
                PatientInfoActivity.class, FeekBackActivity.class, AddPatientInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            assertEquals(opens[i].getName(), nextStarted(main));
        }

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        click(root, R.id.rivHeadPic);
        assertCameraShotInFolder(main);
        click(root, R.id.rivHeadPic);
        clickInDialog(R.id.photoTextView);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked file comes back as a file Uri, and the app answers with a CROP request.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(new File(main.getCacheDir(), "pick.jpg")))));
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop result intent is empty, so the image to upload must already exist at small.jpg
        // in external storage before the result arrives.
        image(new File(Environment.getExternalStorageDirectory(), "small.jpg"));
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        settle();
        // The message shows the actual URL on failure. The upload prefix is the same one the
        // feedback test expects for its picture.
        assertTrue(AppSession.getHeadUrl(), AppSession.getHeadUrl().startsWith("http://app.hospital.example/sfxt/upload/1001-"));
        // After the upload, RongIM's cache entry for the user carries both the name and the new
        // portrait URL.
        UserInfo me = ((Map<String, UserInfo>) field(RongIM.getInstance(), "userInfoCache")).get(USER_ID);
        assertEquals("张三", me.getName());
        assertEquals(AppSession.getHeadUrl(), me.getPortraitUri().toString());

        View quit = root.findViewById(R.id.tvQuit);
        // Asking for the whole button rectangle with immediate scrolling brings it fully on
        // screen. The visible-rect check proves that before the click.
        quit.requestRectangleOnScreen(new Rect(0, 0, quit.getWidth(), quit.getHeight()), true);
        settle();
        Rect reached = new Rect();
        assertTrue(quit.getGlobalVisibleRect(reached) && reached.height() == quit.getHeight());
        click(root, R.id.tvQuit);
        // Confirming quit clears the user id and the token, shows the login button again and opens
        // login.
        clickInDialog(R.id.submitTextView);
        assertEquals("", AppSession.getUserId());
        assertEquals("", AppSession.getToken());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvLogin).getVisibility());
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void personScreensPickersChangeInfoAndCards() throws Exception {
        logIn();
        AppSession.setHomeIntent("toHome");
        start(MainActivity.class);
        MyPersonInfoActivity person = start(MyPersonInfoActivity.class);
        click(person.getWindow().getDecorView(), R.id.rlPerson);
        assertCameraShotInFolder(person);
        click(person.getWindow().getDecorView(), R.id.rlGender);
        // Confirming the pickers without any change gives "男" and today's date.
        confirmPicker();
        assertEquals("男", text(person, R.id.tvGenderMore));
        click(person.getWindow().getDecorView(), R.id.rlAge);
        confirmPicker();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(person, R.id.tvAgeMore));

        // This is the fake backend's first user object itself, so the saves below show up in it
        // directly.
        JsonObject user = (JsonObject) ((JsonArray) field(server, "users")).get(0);
        int[] rows = {R.id.rlName, R.id.rlIDCard};
        String[] values = {"张三丰", "110101199001011235"};
        String[] keys = {"name", "IDCard"};
        // Each row opens ChangeInfoActivity, saves one value, finishes it and writes the value to
        // the backend. AppSession follows these changes too.
        for (int i = 0; i < 2; i++) {
            click(person.getWindow().getDecorView(), rows[i]);
            ChangeInfoActivity change = start(ChangeInfoActivity.class, shadowOf(person).getNextStartedActivity());
            type(change.getWindow().getDecorView(), R.id.cetInfo, values[i]);
            click(change.getWindow().getDecorView(), R.id.tvSave);
            assertTrue(change.isFinishing());
            assertEquals(values[i], user.get(keys[i]).getAsString());
        }
        assertEquals("张三丰", AppSession.getNickName());
        assertEquals("110101199001011235", AppSession.getIDCard());

        PatientInfoActivity patient = start(PatientInfoActivity.class);
        assertEquals("张三丰", text(patient, R.id.tvPatientName));
        assertEquals("110101199001011235", text(patient, R.id.tvPatientIDCard));
        MyCardListActivity cards = start(MyCardListActivity.class);
        click(cards.getWindow().getDecorView(), R.id.baseRightToolbar);
        assertEquals(AddPatientInfoActivity.class.getName(), nextStarted(cards));
        AddPatientInfoActivity add = start(AddPatientInfoActivity.class);
        click(add.getWindow().getDecorView(), R.id.rbPhone);
        assertEquals(View.VISIBLE, add.findViewById(R.id.llPhoneLogin).getVisibility());
        // With nothing entered, confirming shows a dialog.
        click(add.getWindow().getDecorView(), R.id.tvAddInfoConfirm);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals(about.getString(R.string.app_name) + " V1.0", text(about, R.id.tvAppVersion));
    }

    @Test
    public void feedbackUploadsPictureThenSends() throws Exception {
        logIn();
        FeekBackActivity feedback = start(FeekBackActivity.class);
        GridView grid = feedback.findViewById(R.id.gvPic);
        // Cell 0 is the add-picture cell. After one pick the grid holds two cells.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.llAddPic).performClick();
        IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        File picture = image(new File(feedback.getCacheDir(), "fb.jpg"));
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, grid.getAdapter().getCount());
        click(feedback.getWindow().getDecorView(), R.id.tvSubmit);
        assertEquals("请输入反馈内容", lastToast());
        // Two seconds of looper time pass before the next submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        type(feedback.getWindow().getDecorView(), R.id.etContent, "很好用");
        click(feedback.getWindow().getDecorView(), R.id.tvSubmit);
        assertEquals("感谢您的反馈", lastToast());
        assertTrue(feedback.isFinishing());
        JsonObject kept = ((JsonArray) field(server, "feedback")).get(0).getAsJsonObject();
        assertEquals("很好用", kept.get("content").getAsString());
        // The stored path keeps the picked file's name after the user id and a number.
        assertTrue(kept.get("pics").getAsString(), kept.get("pics").getAsString().matches("upload/1001-\\d+-fb\\.jpg"));
    }

    @Test
    public void settingsSwitchTakesReplyValueCacheAndPassword() throws Exception {
        // 2048 bytes in the cache directory show as "2.0KB", and "0.0B" after clearing.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        new FileOutputStream(junk).write(new byte[2048]);
        SettingActivity out = start(SettingActivity.class);
        View sw = out.findViewById(R.id.soundSwitchView);
        long t = SystemClock.uptimeMillis();
        // Logged out, a single ACTION_DOWN on the switch is enough to open login.
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(LoginActivity.class.getName(), nextStarted(out));
        assertEquals("2.0KB", text(out, R.id.tvClearCache));
        click(out.getWindow().getDecorView(), R.id.rlClearCache);
        assertEquals("清除缓存2.0KB?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContentTextView)).getText().toString());
        clickInDialog(R.id.submitTextView);
        assertFalse(junk.exists());
        assertEquals("0.0B", text(out, R.id.tvClearCache));

        logIn();
        SettingActivity in = start(SettingActivity.class);
        click(in.getWindow().getDecorView(), R.id.rlChagePassword);
        Intent next = shadowOf(in).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // Opened from settings, the change-password screen gets type "isLogin".
        assertEquals("isLogin", next.getStringExtra("type"));
        com.privenix.widget.widget.SwitchView switchView = in.findViewById(R.id.soundSwitchView);
        // The switch starts on. Turning it off sets the push state to "0" both locally and in the
        // backend's tszt field.
        assertTrue(switchView.isOpened());
        click(in.getWindow().getDecorView(), R.id.soundSwitchView);
        assertFalse(switchView.isOpened());
        assertEquals("0", AppSession.getPushState());
        assertEquals("0", ((JsonObject) ((JsonArray) field(server, "users")).get(0)).get("tszt").getAsString());

        MockWebServer mock = new MockWebServer();
        // The mock answers the turn-on request with tszt "0". The request did send tszt=1, yet the
        // switch stays off and the state stays "0", so the stored value follows the server's
        // reply.
        mock.enqueue(new MockResponse().setBody("{\"code\":\"200\",\"message\":\"\",\"object\":{\"tszt\":\"0\"}}"));
        mock.start();
        System.setProperty("api.server", "http://127.0.0.1:" + mock.getPort());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        click(in.getWindow().getDecorView(), R.id.soundSwitchView);
        assertTrue(mock.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getBody().readUtf8().contains("tszt=1"));
        assertFalse(switchView.isOpened());
        assertEquals("0", AppSession.getPushState());
        mock.shutdown();
    }
}
