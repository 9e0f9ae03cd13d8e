/*
 * Robolectric tests that drive the add-on detail screen against a local HTTP server on a free
 * port. The server serves a preview image and the add-on bytes, answers 404 for any other path,
 * and can cut off or stall a transfer partway through. setUp starts the server and points external
 * storage at the Downloads folder's parent, so the add-on file lands where the screen's
 * FileProvider expects it. Each test opens the screen through open(), clicks buttons on the screen
 * or its latest dialog, and calls waitFor to keep the main looper running while background
 * downloads and ad callbacks finish.
 */
package com.caldarix.minecrat_sponge_bob_addon_mcpe_mod;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SpongeDetailActivityTest {
    /**
     * Package name that startHandsTheFileToMinecraftAfterTheVideo installs to make Minecraft
     * appear present; the store tests check it in the URIs they expect.
     */
    private static final String MINECRAFT = "com.mojang.minecraftpe";
    /**
     * Full add-on body. The drop and slow paths send it once as the first part of a longer reply,
     * so a complete download always equals exactly these bytes.
     */
    private static final byte[] ADDON = "sponge add-on".getBytes(StandardCharsets.UTF_8);
    /**
     * Paths in the order the server received them, so a test can check which URLs the screen
     * fetched.
     */
    private final List<String> requested = new ArrayList<>();
    /**
     * Starts with no permits, so the /slow.mcaddon handler blocks after its first part until a
     * test releases one permit.
     */
    private final Semaphore resume = new Semaphore(0);
    private HttpServer server;
    private String base;
    private File addonFile;
    private Application app;

    @Before
    public void setUp() throws Exception {
        byte[] preview = Files.readAllBytes(Paths.get("src/main/res/drawable/spongecheckericon.png"));
        // Port 0 lets the system choose a free port, and backlog 0 uses the system default; base
        // is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            if (path.equals("/drop.mcaddon") || path.equals("/slow.mcaddon")) {
                // Part of the add-on, then the connection drops, or the rest follows once the test resumes it.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(ADDON);
                exchange.getResponseBody().flush();
                // Throwing here ends the exchange without the closing chunk, which the client
                // reports as "Premature EOF" (see failedDownloadShowsErrorAndRestartsNothing).
                if (path.equals("/drop.mcaddon"))
                    throw new IOException("connection dropped");
                // Holds this server thread until resume.release(), keeping the download open so
                // the test can cancel it midway.
                resume.acquireUninterruptibly();
                exchange.getResponseBody().write(ADDON);
                exchange.close();
                return;
            }
            // /preview.png gets the icon bytes and /sponge.mcaddon gets ADDON; any other path gets
            // null, which becomes a 404.
            byte[] body = path.equals("/preview.png") ? preview : path.equals("/sponge.mcaddon") ? ADDON : null;
            // Length -1 means the reply has no body, as 404 replies need here.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at start; Robolectric does so when one is asked for.
        app.getContentResolver().acquireContentProviderClient(
                "com.caldarix.minecrat_sponge_bob_addon_mcpe_mod.com.squareup.picasso").close();
        // On a device, Downloads sits in external storage, where FileProvider's external-path looks.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // With the external storage root set to Downloads' parent, the file the screen saves and
        // the content URI it builds both resolve to addonFile.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        addonFile = new File(downloads, "sponge.mcaddon");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The activity reads these five extras; setup() takes it through create, start and resume
     * before returning it.
     */
    private spongeDetailActivity open(String urlPath) {
        Intent intent = new Intent(app, spongeDetailActivity.class)
                .putExtra("imgPath", base + "/preview.png")
                .putExtra("titlePath", "Sponge")
                .putExtra("urlPath", base + urlPath)
                .putExtra("namePath", "sponge.mcaddon")
                .putExtra("sizePath", "2 MB");
        return Robolectric.buildActivity(spongeDetailActivity.class, intent).setup().get();
    }

    /**
     * Tries up to 200 rounds. Each round moves the main looper's clock 250 ms and sleeps 25 ms of
     * real time so background threads can progress, for at most about 5 s real and 50 s simulated.
     * The final assert fails the test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen with the add-on already downloaded and presses Start. */
    private spongeDetailActivity pressStart() throws Exception {
        // An existing file makes the screen offer Start instead of Download, as the second half of
        // detailScreenShowsAddonAndTheButtonForTheFile shows.
        Files.write(addonFile.toPath(), ADDON);
        spongeDetailActivity activity = open("/sponge.mcaddon");
        activity.findViewById(R.id.startGame).performClick();
        return activity;
    }

    /**
     * Clicks the view with this id inside the most recently shown dialog.
     */
    private static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_andex_alert_dialog_layout_title)).getText().toString();
    }

    @Test
    public void detailScreenShowsAddonAndTheButtonForTheFile() throws Exception {
        spongeDetailActivity activity = open("/sponge.mcaddon");
        assertEquals(activity.getString(R.string.my_des), ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        Button download = activity.findViewById(R.id.downloadNow);
        assertEquals(View.VISIBLE, download.getVisibility());
        assertEquals("DOWNLOAD (2 MB)", download.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.startGame).getVisibility());
        ImageView preview = activity.findViewById(R.id.imageView);
        waitFor(() -> preview.getDrawable() != null);
        assertTrue(requested.contains("/preview.png"));

        // The check for the file happens when the screen is created, so a new activity is needed
        // to see the Start button.
        Files.write(addonFile.toPath(), ADDON);
        activity = open("/sponge.mcaddon");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startGame).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.downloadNow).getVisibility());
    }

    @Test
    public void downloadSavesFileThenRestartsWithSameIntent() throws Exception {
        // With the permission already granted, clicking Download starts the transfer at once
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        spongeDetailActivity activity = open("/sponge.mcaddon");
        activity.findViewById(R.id.downloadNow).performClick();
        assertTrue(activity.progressDialog.isShowing());
        // After a successful download the activity finishes itself and restarts with its own
        // intent.
        waitFor(activity::isFinishing);
        assertArrayEquals(ADDON, Files.readAllBytes(addonFile.toPath()));
        assertFalse(activity.progressDialog.isShowing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // filterEquals ignores extras, so the two extras are checked separately below.
        assertTrue(restart.filterEquals(activity.getIntent()));
        assertEquals(base + "/sponge.mcaddon", restart.getStringExtra("urlPath"));
        assertEquals("sponge.mcaddon", restart.getStringExtra("namePath"));
    }

    @Test
    public void startHandsTheFileToMinecraftAfterTheVideo() throws Exception {
        PackageInfo minecraft = new PackageInfo();
        minecraft.packageName = MINECRAFT;
        shadowOf(app.getPackageManager()).installPackage(minecraft);
        pressStart();
        assertEquals("Start Addon", dialogTitle());
        press(R.id.v_andex_alert_dialog_layout_confirm);
        assertEquals("Started", ShadowToast.getTextOfLatestToast());
        // Minecraft is launched only after the stub video closes, which is posted to the main
        // looper later, so the test must wait.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The add-on goes out as a content URI under the downloads path, with read permission
        // granted, never as a file path.
        assertEquals(Uri.parse("content://com.caldarix.minecrat_sponge_bob_addon_mcpe_mod/downloads/sponge.mcaddon"), view.getData());
        assertEquals("file/*", view.getType());
        assertNotEquals(0, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Without Minecraft, Start leads to the "No Minecraft" dialog. */
    private spongeDetailActivity reachNoMinecraft() throws Exception {
        spongeDetailActivity activity = pressStart();
        press(R.id.v_andex_alert_dialog_layout_confirm);
        waitFor(() -> dialogTitle().equals("No Minecraft"));
        return activity;
    }

    @Test
    public void noMinecraftOpensTheStore() throws Exception {
        spongeDetailActivity activity = reachNoMinecraft();
        press(R.id.v_andex_alert_dialog_layout_confirm);
        assertEquals(Uri.parse("market://details?id=" + MINECRAFT), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void webStoreIsTheFallbackWhenNothingHandlesMarket() throws Exception {
        String web = "http://play.google.com/store/apps/details?id=" + MINECRAFT;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checks on, starting an intent that nothing resolves throws. Only the web
        // URL has a handler, so the market link fails and the screen falls back to the web store.
        shadowOf(app).checkActivities(true);
        spongeDetailActivity activity = reachNoMinecraft();
        press(R.id.v_andex_alert_dialog_layout_confirm);
        assertEquals(Uri.parse(web), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void cancelInTheDialogSaysCanceled() throws Exception {
        pressStart();
        press(R.id.v_andex_alert_dialog_layout_cancel);
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedDownloadShowsErrorAndRestartsNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        spongeDetailActivity activity = open("/missing.mcaddon");
        activity.findViewById(R.id.downloadNow).performClick();
        waitFor(() -> !activity.progressDialog.isShowing());
        // The message text comes from the HTTP status line of the 404 answer.
        assertEquals("Download error: Server returned HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // This server sends one part, then drops the connection.
        spongeDetailActivity dropped = open("/drop.mcaddon");
        dropped.findViewById(R.id.downloadNow).performClick();
        waitFor(() -> !dropped.progressDialog.isShowing());
        assertEquals("Download error: java.io.IOException: Premature EOF", ShadowToast.getTextOfLatestToast());
        // The partly written file is removed after a failed transfer.
        assertFalse(addonFile.exists());
    }

    @Test
    public void cancelledDownloadLeavesNoFileAndReleasesTheWakeLock() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        spongeDetailActivity activity = open("/slow.mcaddon");
        activity.findViewById(R.id.downloadNow).performClick();
        // Waits until the first part has reached the disk, so the cancel happens during the
        // transfer and not before it.
        waitFor(() -> addonFile.length() > 0);
        activity.progressDialog.cancel();
        // Runs the cancel callbacks before the server is let go, so the worker sees the cancel
        // while the stream is still open.
        shadowOf(Looper.getMainLooper()).idle();
        resume.release();
        // The wake lock is released only once the worker has stopped, which happens after the
        // server finishes the reply.
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(addonFile.exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadWaitsForTheStoragePermission() throws Exception {
        spongeDetailActivity activity = open("/sponge.mcaddon");
        activity.findViewById(R.id.downloadNow).performClick();
        assertFalse(activity.progressDialog.isShowing());
        // The screen asks for the storage permission with request code 1 and shows no progress
        // dialog until it gets an answer.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // A denial and an empty result array, as when the request is interrupted, must both leave
        // the download unstarted.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, permissions, new int[0]);
        assertFalse(activity.progressDialog.isShowing());
        // Only a grant starts the download, which then runs to completion and finishes the
        // activity.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.progressDialog.isShowing());
        waitFor(activity::isFinishing);
    }
}
