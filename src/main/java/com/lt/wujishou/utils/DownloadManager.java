/*
 * Downloads an APK over HTTP into a fixed cache path while a horizontal ProgressDialog shows the
 * percentage, then starts the system installer. showDownloadDialog shows the dialog and starts a
 * DownloadTask, which is stored in a static field so the dialog's cancel button can stop it. The
 * task streams the body to FILE_PATH on a background thread and publishes progress from 0 to 100.
 * On the UI thread it then hands the file to checkInstall. On API 26 and up, checkInstall either
 * installs or first sends the user to the unknown-sources setting for this package.
 */
package com.lt.wujishou.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.lt.wujishou.GlobalFun;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadManager {
    private static final String TAG = "DownloadAppManager";
    public static final String FILE_PATH = GlobalFun.sCachePath + "apk/吾技售.apk";

    /**
     * Holds only the most recent download, so starting a second download makes the cancel button
     * of an earlier dialog stop the newer task.
     */
    private static AsyncTask<String, Integer, String> task;

    public static void showDownloadDialog(Context context, String url, String title) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage("正在下载...");
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel(true) interrupts the worker thread, and AsyncTask then calls onCancelled
                // instead of onPostExecute, so a cancelled download never reaches checkInstall.
                task.cancel(true);
                CacheClear.cleanCustomCache(GlobalFun.sCachePath);
            }
        });
        progressDialog.setIndeterminate(false);
        // The max of 100 matches the percentage that doInBackground publishes.
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        // The task is assigned after show(), but before any click on the dialog can be handled on
        // the UI thread, so task is set by the time the cancel listener runs.
        task = new DownloadTask(progressDialog).execute(url);

    }

    public static class DownloadTask extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;
        File file;

        public DownloadTask(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.i(TAG, "onPreExecute: ");

        }

        @Override
        protected String doInBackground(String... strings) {
            Log.i(TAG, "doInBackground: ");
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setConnectTimeout(5000);
                httpURLConnection.connect();
                // The size reported by the server, used as the divisor for the percentage below.
                int contentLength = httpURLConnection.getContentLength();
                bis = new BufferedInputStream(httpURLConnection.getInputStream());
                file = new File(FILE_PATH);
                //生成目标文件
                if (!file.exists()) {
                    //判断父目录是否存在
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                //写入下载文件
                fos = new FileOutputStream(file);
                long total = 0;
                byte[] bytes = new byte[4096];
                int count;
                while ((count = bis.read(bytes)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow; for example, 50000 bytes
                    // read out of 200000 gives 5000000 / 200000 = 25 percent.
                    publishProgress((int) (total * 100 / contentLength));
                    fos.write(bytes, 0, count);
                    fos.flush();
                }
                fos.flush();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing file here makes onPostExecute skip installing a partly written APK
                // after a read or write error.
                file = null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // The result is always null; the outcome is passed to onPostExecute through the file
            // field instead.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.i(TAG, "onProgressUpdate: ");
            // Runs on the UI thread, so the dialog can be updated directly from here.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.i(TAG, "onPostExecute: ");
            // file stays null when the download failed before the target file was created
            if (file != null) {
                checkInstall(file);
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }


    private static void checkInstall(File file) {
        // 26 is Android O, from which installing APKs needs the per-app "install unknown apps"
        // permission.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = GlobalFun.getContext().getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk(file);
            } else {
                // Opens the settings screen for this package only; the APK is not installed on
                // this path, so the user has to start the install again after granting the
                // permission.
                Uri packageURI = Uri.parse("package:" + GlobalFun.getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                // NEW_TASK is required because GlobalFun.getContext() may not be an Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GlobalFun.getContext().startActivity(intent);
            }
        } else {
            installApk(file);
        }
    }

    public static void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Log.i(TAG, "安装路径==" + file.getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri phoneUrl = FileProvider.getUriForFile(GlobalFun.getContext(),
                    GlobalFun.getContext().getPackageName() + ".uikit.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(phoneUrl, "application/vnd.android.package-archive");
        } else {
            // setFlags replaces the flags, but the result is the same NEW_TASK set that was added
            // above.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        GlobalFun.getContext().startActivity(intent);
    }


}
