/*
 * Drives the About screen end to end against a stub backend that each test starts fresh and signs
 * in to. The first test follows the update path: the version line filled from the backend, the
 * offer dialog, the download, and the install-permission screen, then compares the saved file byte
 * for byte with the package the backend holds. The second makes the backend's version equal the
 * installed one and checks that the no-update dialog appears and closes. The third opens both
 * agreement pages from About and checks the URL each WebView loaded.
 */
package com.lt.wujishou.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.webkit.WebView;

import com.lt.wujishou.R;
import com.lt.wujishou.TestBackend;
import com.lt.wujishou.backend.StubServer;
import com.lt.wujishou.comm.Constants;
import com.lt.wujishou.ui.activity.AboutActivity;
import com.lt.wujishou.ui.login.AgreementActivity;
import com.lt.wujishou.utils.DownloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static com.lt.wujishou.account.AccountSteps.click;
import static com.lt.wujishou.account.AccountSteps.find;
import static com.lt.wujishou.account.AccountSteps.mineTab;
import static com.lt.wujishou.account.AccountSteps.next;
import static com.lt.wujishou.account.AccountSteps.nextStarted;
import static com.lt.wujishou.account.AccountSteps.open;
import static com.lt.wujishou.account.AccountSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J40: About with the version check against the backend and the package download; the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Each test gets a new backend, so its tables hold only the fixture data and what the test
     * itself causes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.signIn();
    }

    @Test
    public void newerVersionIsOfferedAndItsPackageDownloaded() throws Exception {
        // mineTab returns only after the shop header has loaded, so the About row is on a tab that
        // is already filled in.
        click(mineTab().findViewById(R.id.ll_about_us));
        Activity about = next(AboutActivity.class);
        // The version line is filled in after the backend replies, so wait for its text; 1.1.0 is
        // the version whose package name is looked up below.
        TestBackend.waitFor(() -> "有最新版本:1.1.0".equals(text(about.getWindow().getDecorView(), R.id.tv_version_new)));
        // the user allows the storage permission the download asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(about.findViewById(R.id.ll_version_update));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(find(offer.getWindow().getDecorView(), "检测到最新版本,是否更新？"));
        // Confirming starts the download; nextStarted then waits until the app starts its next
        // screen.
        click(find(offer.getWindow().getDecorView(), "确定"));
        // once the package is in, the app asks to be allowed to install it
        Intent install = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, install.getAction());
        // The backend keeps the package as Base64 in its packages table, so decoding gives the
        // exact bytes DownloadManager must have written to FILE_PATH.
        byte[] served = Base64.getDecoder().decode(server.find("packages", "name", "wujishou-1.1.0.apk").get("data").getAsString());
        assertArrayEquals(served, Files.readAllBytes(new File(DownloadManager.FILE_PATH).toPath()));
    }

    @Test
    public void sameVersionOnBackendIsNotOffered() throws Exception {
        PackageInfo installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // The backend's version is compared as versionName, a dot, then versionCode; for example,
        // name 1.0 and code 3 give "1.0.3".
        String codeName = installed.versionName + "." + installed.versionCode;
        // Changes the factory row in place before the screen opens, so the screen's first version
        // request already sees the installed version.
        server.find("versions", "type", "factory").addProperty("no", codeName);
        Activity about = open(AboutActivity.class).get();
        // Seeing "当前版本：" followed by the same string shows that the screen read the changed row.
        TestBackend.waitFor(() -> ("当前版本：" + codeName).equals(text(about.getWindow().getDecorView(), R.id.tv_version_new)));
        click(about.findViewById(R.id.ll_version_update));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "没有检测到最新版本！"));
        click(find(dialog.getWindow().getDecorView(), "确定"));
        // After 确定 the dialog must no longer be showing.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreementAndPrivacyPagesOpenFromAbout() {
        Activity about = open(AboutActivity.class).get();
        click(about.findViewById(R.id.ll_agreement));
        Activity agreement = next(AgreementActivity.class);
        // Robolectric's WebView shadow records the last URL it was asked to load without fetching
        // it, so this checks which page was requested.
        assertEquals(Constants.PROTOCOL, shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The same About instance is tapped again; the second started intent is built into a
        // separate AgreementActivity.
        click(about.findViewById(R.id.ll_privacy_statement));
        Activity privacy = next(AgreementActivity.class);
        assertEquals("隐私政策", text(privacy.getWindow().getDecorView(), R.id.title));
        assertEquals(Constants.PRIVACY, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
