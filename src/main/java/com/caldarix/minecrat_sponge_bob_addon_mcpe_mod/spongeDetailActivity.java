/*
 * Shows one add-on (image, description, size) from the launching intent's extras, then either
 * downloads its file into the public Downloads folder or, if the file is already there, offers a
 * rewarded video that leads to opening it. The download path runs from the button through the
 * storage permission check and startDownload into DownloadTask, which streams the URL to disk and
 * drives the shared progressDialog. onDownloadComplete then restarts the activity with its own
 * intent, so the new instance finds the file and shows the start button instead. The rewarded
 * video listener registered in initRewardedVideo calls installAddon, which hands a FileProvider
 * URI to another app or offers a store link through showAlertDialog.
 */
package com.caldarix.minecrat_sponge_bob_addon_mcpe_mod;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import c.h.b.b.f.a.e0;
import c.i.e.e2.c_2;
import c.i.e.e2.d_2;
import c.i.e.h2.m;
import c.i.e.h2.v;
import c.i.e.r0;
import c.i.e.s1;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import d.a.a.e_2;
import d.a.a.f_2;
import d.a.a.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class spongeDetailActivity extends AppCompatActivity {
    /**
     * Created and configured once in onCreate, shown in onPreExecute, updated in onProgressUpdate
     * and dismissed in onPostExecute; the cancel listener that stops the task is attached in
     * startDownload.
     */
    public ProgressDialog progressDialog;
    public String imagePath;
    public String titleText;
    /**
     * Built from fileName in onCreate; used for the existence check that picks the button, deleted
     * when a download fails or is cancelled, and turned into a content URI by getUri.
     */
    public File downloadFile;
    public String url;
    public String minecraftPackage = "com.mojang.minecraftpe";
    /**
     * doInBackground writes to a path it builds from this same name, so the saved file and
     * downloadFile point to the same place.
     */
    public String fileName;
    public String sizeText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.spongemymain);
        Appodeal.cache(this, 512);
        Appodeal.setNativeCallbacks(new c.l.a.a_2(this));


        // Registers the rewarded video listener before any button can start the ad that needs it.
        initRewardedVideo();

        // The dialog starts indeterminate because the server may not send a length;
        // onProgressUpdate makes it determinate only once a percentage arrives.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelable, so the back button closes the dialog and fires the cancel listener set in
        // startDownload, which cancels the task.
        progressDialog.setCancelable(true);

        Intent i = getIntent();
       imagePath = i.getStringExtra("imgPath");
        titleText = i.getStringExtra("titlePath");
        url = i.getStringExtra("urlPath");
        // new File(parent, child) throws NullPointerException on a null child, so the namePath
        // extra must be present.
        fileName = i.getStringExtra("namePath");
        sizeText = i.getStringExtra("sizePath");
        ImageView imageView = findViewById(R.id.imageView);
        Picasso.get().load(imagePath).into(imageView, null);

        TextView textDes = findViewById(R.id.textView);
        textDes.setText(R.string.my_des);

        // The file's presence in Downloads alone picks which button is made visible; this code
        // makes only one of them visible.
        downloadFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),fileName);
        if(downloadFile.exists()){
            Button startGame = findViewById(R.id.startGame);
            startGame.setVisibility(View.VISIBLE);

            startGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last argument "showRewardNow" selects the rewarded video branch in the
                    // dialog's confirm listener.
                    showAlertDialog(R.drawable.spongecheckericon,"Start Addon","Whatch ads To Start " +titleText + " In MCPE","showRewardNow");
                }
            });
        }else{

        Button downloadNow = findViewById(R.id.downloadNow);
            downloadNow.setVisibility(View.VISIBLE);
            // For example, a sizePath extra of "12 MB" gives the label "DOWNLOAD (12 MB)".
            downloadNow.setText("DOWNLOAD (" + sizeText +")");
        downloadNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When permission is missing, the request is sent and false comes back, so the
                // download starts later from onRequestPermissionsResult instead.
                if (requestStoragePermission())
                    startDownload();
            }
        });
        }
    }

    /**
     * A new task is made on each call, since an AsyncTask instance can be executed only once.
     */
    public final void startDownload() {
        DownloadTask downloadTask = new DownloadTask(spongeDetailActivity.this);
        downloadTask.execute(url);

        // The listener captures this call's task, replacing any earlier listener, so the back
        // button cancels only the latest download.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                downloadTask.cancel(true);

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Request code 1 matches the one sent by requestStoragePermission; a denial or an empty
        // result does nothing, leaving the download button as it was.
        if (requestCode == 1)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startDownload();

    }

    /**
     * Inner class, so it reads the activity's fileName, downloadFile and progressDialog directly;
     * it returns null for success or cancel and an error text otherwise.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Used only to reach the PowerManager in onPreExecute.
         */
        public Context context;
        public PowerManager.WakeLock wakeLock;
        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Only the first URL passed to execute is downloaded.
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // For example, a missing file yields "Server returned HTTP 404 Not Found",
                    // which onDownloadComplete shows in a toast.
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // download the file
                input = connection.getInputStream();

                // Same folder and name as downloadFile, so a later existence check in onCreate
                // finds this file.
                String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).toString() +"/"+ fileName;
                output = new FileOutputStream(path);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        // A cancelled AsyncTask delivers to onCancelled, not onPostExecute, so
                        // this null never reaches onDownloadComplete as a success. The partial file goes.
                        input.close();
                        downloadFile.delete();
                        return null;
                    }
                    // total is a long, so total * 100 below cannot overflow for large files before
                    // the division.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, including a bad URL or a storage write error, is reported as text.
                // Nothing is rethrown to the UI thread, and a partly written file is removed.
                downloadFile.delete();
                return e.toString();
            } finally {
                // Close errors are swallowed, so they cannot replace a result already returned
                // from the try block.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            // Reached only after the read loop ends normally; null tells onDownloadComplete the
            // download succeeded.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The wake lock is tagged with the task's class name.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            // The wake lock is acquired before the dialog appears and released in onPostExecute
            // after the task ends, or in onCancelled when the user cancels it.
            wakeLock.acquire();
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            progressDialog.setIndeterminate(false);
            // A maximum of 100 matches the percentages published from doInBackground.
            progressDialog.setMax(100);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the UI thread after the task finishes; the lock is released before the
            // result is handled, since onDownloadComplete may finish the activity.
            wakeLock.release();
            progressDialog.dismiss();
            onDownloadComplete(result);
        }

        @Override
        public void onCancelled() {
            // Cancelling the dialog already closes it, so only the wake lock needs releasing here.
            wakeLock.release();
        }
    }

    /**
     * A null result means success; any other text is an error message, such as "Download error:
     * java.net.UnknownHostException: …".
     */
    public void onDownloadComplete(String result) {
        if (result != null)
            Toast.makeText(getApplicationContext(), "Download error: "+result, Toast.LENGTH_LONG).show();
        else {
            // After a success, either the ad path below runs or the activity restarts at once;
            // each ending restarts with getIntent(), keeping the same extras, so onCreate sees the
            // new file.
            if(e0.b()){
                r0.c_2.a.l("DefaultInterstitial");

            // Only b(), b(c_2) and a(c_2) act here: the first two restart the activity, and a(c_2)
            // shows an Appodeal interstitial and leaves the restart to its callbacks.
            e0.a(new m() {
                @Override
                public void c() {

                }

                @Override
                public void d() {

                }

                @Override
                public void b() {
                    finish();
                    startActivity(getIntent());
                }

                @Override
                public void a(c_2 ad) {
                    Appodeal.show(spongeDetailActivity.this,Appodeal.INTERSTITIAL);
                    // The restart happens when the interstitial closes, fails to load or fails to
                    // show; the other callbacks do nothing.
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        public void onInterstitialLoaded(boolean b) {
                        }

                        public void onInterstitialFailedToLoad() {
                            finish();
                            startActivity(getIntent());
                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            finish();
                            startActivity(getIntent());
                        }

                        public void onInterstitialShown() {
                        }

                        public void onInterstitialClicked() {
                        }

                        public void onInterstitialClosed() {
                            finish();
                            startActivity(getIntent());
                        }

                        public void onInterstitialExpired() {
                        }
                    });
                }

                @Override
                public void a() {

                }

                @Override
                public void b(c_2 ad) {
                    finish();
                    startActivity(getIntent());
                }

                @Override
                public void onInterstitialAdClicked() {

                }
            });
            } else{
                // Without the ad path, the activity restarts right away so the start button
                // replaces the download button.
                finish();
                startActivity(getIntent());
            }
        }
    }
    public void initRewardedVideo() {
        e0.c();
        // Two callbacks lead to installAddon: c(c_2) directly or through the interstitial listener
        // below, and onRewardedVideoAdClosed.
        v rewardedVideoListener = new v() {
            public void a(boolean b) {
            }

            public void a(c.i.e.g2.m m) {
            }

            public void c(c_2 ad) {
                if(e0.b()){
                    r0.c_2.a.l("DefaultInterstitial");

                    // Here the interstitial path ends in installAddon instead of a restart; a(c_2)
                    // also calls e0.c() after installing.
                    e0.a(new m() {
                        @Override
                        public void c() {

                        }

                        @Override
                        public void d() {

                        }

                        @Override
                        public void b() {
                            installAddon();
                        }

                        @Override
                        public void a(c_2 ad) {

                            installAddon();
                            e0.c();

                        }

                        @Override
                        public void a() {

                        }

                        @Override
                        public void b(c_2 ad) {

                        }

                        @Override
                        public void onInterstitialAdClicked() {

                        }
                    });

                } else{
                    installAddon();
                }

            }

            public void b(c.i.e.g2.m m) {
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                installAddon();
            }
        };
        // register the rewarded video listener with the mediation SDK
        r0 ironSource = r0.c_2.a;
        ironSource.g.b(d_2.a_2.API, "setRewardedVideoListener(RVListener)", 1);
        // The same listener object is stored in ironSource.h.a and passed to s1.c().a.
        ironSource.h.a = rewardedVideoListener;
        s1.c().a(rewardedVideoListener);
    }
    /**
     * Returns true when the permission is already granted or the device runs below API 23, where
     * it is granted at install time; otherwise it sends request code 1 and returns false.
     */
    public boolean requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
    /**
     * Any installed package is found; a NameNotFoundException means it is absent and gives false.
     */
    public   boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless this authority and the
     * Downloads path are set up as a provider in the manifest.
     */
    public  Uri getUri() {
        return FileProvider.getUriForFile(this.getApplicationContext(), "com.caldarix.minecrat_sponge_bob_addon_mcpe_mod", this.downloadFile);
    }

    /**
     * Opens the downloaded file only when the package in minecraftPackage is installed; otherwise
     * it offers a store link through showAlertDialog.
     */
    public void installAddon() {

        if (this.isPackageInstalled(this.minecraftPackage, this.getPackageManager())) {
            Uri uri = this.getUri();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "file/*");
            // The read grant lets the receiving app open the content URI, which it could not read
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Needed because the activity is started from the application context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getApplicationContext().startActivity(intent);
        } else {
            // Any onText other than "showRewardNow" makes the confirm button open the store page.
            this.showAlertDialog(R.drawable.spongeerrordialog, "No Minecraft", "No Minecraft game detected on this device! Do you want to download now?", "No Minecraft");
        }
    }
    /**
     * Fills a d.a.a.c_2 builder with this call's settings, then reads them back to build a custom
     * AlertDialog; onText decides what the confirm button does.
     */
    public void showAlertDialog(int iconDialog,String dialogTitle,String dialogMessage,String onText) {
        d.a.a.c_2 dialogBuilder = new d.a.a.c_2(spongeDetailActivity.this);
        dialogBuilder.c = dialogTitle;
        dialogBuilder.d = dialogMessage;
        // The confirm label is "Start" for both the rewarded video prompt and the store prompt.
        dialogBuilder.e = "Start";
        dialogBuilder.f = "Cancel";
        dialogBuilder.i = iconDialog;
        // A width of 15 centres the image between guidelines at 42.5% and 57.5%, as computed
        // below.
        dialogBuilder.j = 15;
        // Type 3 selects the drawable resource set in field i in the image branch below.
        dialogBuilder.a = 3;
        // Read back below to let a tap outside the dialog close it.
        dialogBuilder.s = true;
        dialogBuilder.t = new d.a.a.d_2() {
                    @Override
                    public void a(String inputText) {
                        // The rewarded branch only starts the video and shows a toast; the install
                        // happens later from the listener callbacks registered in
                        // initRewardedVideo.
                        if(onText.equals("showRewardNow")){
                            r0.c_2.a.m("DefaultRewardedVideo");
                            Toast.makeText(spongeDetailActivity.this, "Started", Toast.LENGTH_SHORT).show();
                        }else{
                            StringBuilder sb = new StringBuilder();
                            sb.append("market://details?id=");
                            sb.append("com.mojang.minecraftpe");
                            // The market: scheme opens the store app; if no activity handles it,
                            // an ActivityNotFoundException sends the same id to the store web
                            // page.
                            try {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
                            } catch (ActivityNotFoundException unused) {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + "com.mojang.minecraftpe")));
                            }
                        }

                    }
                };
        dialogBuilder.u = new d.a.a.d_2() {
                    @Override
                    public void a(String inputText) {
                        Toast.makeText(spongeDetailActivity.this, "Canceled", Toast.LENGTH_SHORT).show();
                    }
                };

        // build the dialog with the animation theme, if one is set
        e_2 animation = dialogBuilder.v;
        // UP and DOWN pick an animated theme; any other value, null included, leaves themeId 0,
        // meaning the default theme.
        int themeId;
        if (animation == e_2.UP) {
            themeId = R.style.AndExUpTheme;
        } else if (animation == e_2.DOWN) {
            themeId = R.style.AndExDownTheme;
        } else {
            themeId = 0;
        }
        AlertDialog alertDialog;
        if (themeId != 0) {
            alertDialog = new AlertDialog.Builder(dialogBuilder.b, themeId).create();
        } else {
            alertDialog = new AlertDialog.Builder(dialogBuilder.b).create();
        }
        alertDialog.setCanceledOnTouchOutside(dialogBuilder.s);
        View dialogView = LayoutInflater.from(dialogBuilder.b).inflate(R.layout.andex_alert_dialog_layout, null);
        alertDialog.setView(dialogView);
        if (alertDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        TextView titleView = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_title);
        TextView messageView = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_message);
        ImageView imageView = dialogView.findViewById(R.id.iv_andex_alert_dialog_layout_image);
        EditText inputView = dialogView.findViewById(R.id.et_andex_alert_dialog_layout_input);
        TextView cancelTextView = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_cancel_text);
        TextView confirmTextView = dialogView.findViewById(R.id.tv_andex_alert_dialog_layout_confirm_text);
        View cancelButton = dialogView.findViewById(R.id.v_andex_alert_dialog_layout_cancel);
        View confirmButton = dialogView.findViewById(R.id.v_andex_alert_dialog_layout_confirm);
        View buttonDivider = dialogView.findViewById(R.id.v_andex_alert_dialog_layout_button_divider);
        Guideline imageLeftGuide = dialogView.findViewById(R.id.gl_andex_alert_dialog_layout_image_left);
        Guideline imageRightGuide = dialogView.findViewById(R.id.gl_andex_alert_dialog_layout_image_right);

        // IRAN_SANS uses its bold face for the title and confirm text; every other font uses one
        // typeface for all five text views, and an unknown value falls back to quicksand_medium.
        f_2 font = dialogBuilder.w;
        if (font != null) {
            Typeface typeface;
            Typeface boldTypeface;
            if (font == f_2.COMFORTAA) {
                typeface = ResourcesCompat.getFont(dialogBuilder.b, R.font.comfortaa);
                boldTypeface = null;
            } else if (font == f_2.FINGER_PAINT) {
                typeface = ResourcesCompat.getFont(dialogBuilder.b, R.font.finger_paint);
                boldTypeface = null;
            } else if (font == f_2.QUICK_SAND) {
                typeface = ResourcesCompat.getFont(dialogBuilder.b, R.font.quicksand_medium);
                boldTypeface = null;
            } else if (font == f_2.IRAN_SANS) {
                typeface = ResourcesCompat.getFont(dialogBuilder.b, R.font.iran_sans);
                boldTypeface = ResourcesCompat.getFont(dialogBuilder.b, R.font.iran_sans_bold);
            } else {
                typeface = ResourcesCompat.getFont(dialogBuilder.b, R.font.quicksand_medium);
                boldTypeface = null;
            }
            if (dialogBuilder.w == f_2.IRAN_SANS) {
                titleView.setTypeface(boldTypeface);
                confirmTextView.setTypeface(boldTypeface);
            } else {
                titleView.setTypeface(typeface);
                confirmTextView.setTypeface(typeface);
            }
            messageView.setTypeface(typeface);
            inputView.setTypeface(typeface);
            cancelTextView.setTypeface(typeface);
        }
        // Applied after the font block, so a non-zero font resource overrides the font choice for
        // all five views.
        int fontRes = dialogBuilder.r;
        if (fontRes != 0) {
            Typeface typeface = ResourcesCompat.getFont(dialogBuilder.b, fontRes);
            titleView.setTypeface(typeface);
            messageView.setTypeface(typeface);
            inputView.setTypeface(typeface);
            confirmTextView.setTypeface(typeface);
            cancelTextView.setTypeface(typeface);
        }
        String title = dialogBuilder.c;
        if (title != null) {
            titleView.setText(title);
        } else {
            // 8 is View.GONE, so a null title frees its space instead of showing an empty line.
            titleView.setVisibility(8);
        }
        String message = dialogBuilder.d;
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(8);
        }
        // Type 1 loads the URI string in g, type 2 the file in h, type 3 the resource in i; any
        // other type hides the image.
        int imageType = dialogBuilder.a;
        if (imageType == 1) {
            Glide.with(dialogBuilder.b).load(Uri.parse(dialogBuilder.g)).into(imageView);
        } else if (imageType == 2) {
            Glide.with(dialogBuilder.b).load(Uri.fromFile(dialogBuilder.h)).into(imageView);
        } else if (imageType == 3) {
            imageView.setImageResource(dialogBuilder.i);
        } else {
            imageView.setVisibility(8);
        }
        // center the image by moving both guidelines to its width percentage
        int imageWidth = dialogBuilder.j;
        // A width of 100 or more leaves the guidelines where the layout put them.
        if (imageWidth < 100) {
            // For a width of 15: (100 - 15) / 2 = 42.5, so the left guide is 0.425 and the right
            // guide is (42.5 + 15) / 100 = 0.575.
            float sideMargin = (100 - imageWidth) / 2.0F;
            ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) imageLeftGuide.getLayoutParams();
            leftParams.guidePercent = sideMargin / 100.0F;
            imageLeftGuide.setLayoutParams(leftParams);
            ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) imageRightGuide.getLayoutParams();
            rightParams.guidePercent = (sideMargin + imageWidth) / 100.0F;
            imageRightGuide.setLayoutParams(rightParams);
        }
        // 0 is View.VISIBLE; the input field shows only when k is set, though its direction, hint
        // and type are applied either way.
        if (dialogBuilder.k) {
            inputView.setVisibility(0);
        } else {
            inputView.setVisibility(8);
        }
        inputView.setLayoutDirection(dialogBuilder.l ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        String hint = dialogBuilder.m;
        if (hint != null) {
            inputView.setHint(hint);
        }
        g_2 inputType = dialogBuilder.n;
        // Each input type sets its own flags, and any other value, null included, falls back to
        // plain single-line text.
        if (inputType == g_2.TEXT_SINGLE_LINE) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (inputType == g_2.TEXT_MULTI_LINE) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (inputType == g_2.NUMBER) {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == g_2.PASSWORD) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        int titleColor = dialogBuilder.p;
        // Zero means keep the layout's color, so a fully transparent color (0) cannot be set
        // through these fields.
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        int messageColor = dialogBuilder.q;
        if (messageColor != 0) {
            messageView.setTextColor(messageColor);
        }
        int buttonColor = dialogBuilder.o;
        if (buttonColor != 0) {
            confirmTextView.setTextColor(buttonColor);
            cancelTextView.setTextColor(dialogBuilder.o);
        }
        String confirmText = dialogBuilder.e;
        if (confirmText != null) {
            confirmTextView.setText(confirmText);
        }
        String cancelText = dialogBuilder.f;
        if (cancelText != null) {
            cancelTextView.setText(cancelText);
        }
        // A button with no listener is hidden, so the dialog can show one button, two buttons or
        // none.
        if (dialogBuilder.t != null) {
            confirmButton.setVisibility(0);
            confirmButton.setOnClickListener(new d.a.a.a_2(dialogBuilder, inputView, alertDialog));
        } else {
            confirmButton.setVisibility(8);
        }
        if (dialogBuilder.u != null) {
            cancelButton.setVisibility(0);
            cancelButton.setOnClickListener(new d.a.a.b_2(dialogBuilder, inputView, alertDialog));
        } else {
            cancelButton.setVisibility(8);
            // With no cancel button, a bias of 0 pins the divider to the start of its constraints.
            ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) buttonDivider.getLayoutParams();
            dividerParams.horizontalBias = 0.0F;
            buttonDivider.setLayoutParams(dividerParams);
        }
        // Settings for fonts, text, image and buttons are applied before show(), so the dialog
        // appears fully configured.
        alertDialog.show();
    }
}
