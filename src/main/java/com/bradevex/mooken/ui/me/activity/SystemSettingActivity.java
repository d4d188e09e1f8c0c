/*
 * Runs a settings screen that shows the installed version name and cache size, clears the cache
 * after confirmation, opens the intro and contact screens, and offers an in-app update. During
 * setup it asks for storage write permission and fetches the latest version info from the server.
 * It stores the version code, description and URL both in static AppConstants fields and in shared
 * preferences, then rewires the new-version row either to report that the app is current or to
 * offer a download. A confirmed download checks the network type and storage permission, then
 * streams the package with ApkDownloader while a progress notification is updated. If copying the
 * download into the cache directory under a versioned name succeeds, the package installer is
 * launched. State shared across these steps includes apkUrl, updateDescription, isLatestVersion
 * and the notification builder and manager, which stay null until the download's onStart callback
 * creates them.
 */
package com.bradevex.mooken.ui.me.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.minedom.UpdateInfoBean;
import com.bradevex.mooken.ui.splash.AppIntroActivity;
import com.bradevex.mooken.utils.AssetUtils;
import com.bradevex.mooken.utils.CacheManager;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.AppVersionUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.download.ApkDownloader;
import com.bradevex.mooken.utils.download.callback.DownloadCallback;
import com.bradevex.mooken.utils.permission.PermissionCallback;
import com.bradevex.mooken.utils.permission.PermissionRequest;
import com.bradevex.mooken.utils.permission.PermissionUtils;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

public class SystemSettingActivity extends BaseActivity {

    @Inject
    MookenApi apiService;

    /**
     * Checked for null by startBackgroundDownload before it starts the download service.
     */
    Disposable backgroundDownloader;

    @BindView(R.id.rl_new_version)
    RelativeLayout rl_new_version;

    @BindView(R.id.tv_new_version)
    TextView tv_new_version;

    @BindView(R.id.rl_erase_cache)
    RelativeLayout rl_erase_cache;

    @BindView(R.id.rl_contact_us)
    RelativeLayout rl_contact_us;

    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    @BindView(R.id.tv_version_name)
    TextView tv_version_name;

    @BindView(R.id.rl_download_info)
    RelativeLayout rl_download_info;

    @BindView(R.id.rl_function_show)
    RelativeLayout rl_function_show;

    @BindView(R.id.pb_apk_download_process)
    ProgressBar pb_apk;

    @BindView(R.id.tv_download_status)
    TextView tv_download_status;

    @BindView(R.id.tv_percent)
    TextView tv_percent;

    @BindView(R.id.tv_processing_total)
    TextView tv_processing_total;

    @BindView(R.id.iv_app_icon)
    ImageView iv_app_icon;

    /**
     * Formatted size string from CacheManager; it is read again after clearing so the label shows
     * what remains.
     */
    private String cacheSize;

    /**
     * True when the installed version code is not lower than the server's; it decides which dialog
     * the new-version row opens.
     */
    private boolean isLatestVersion = false;

    /**
     * Null until showDownloadNotification runs in the download's onStart callback; the progress,
     * success and failure callbacks check for null and skip the notification until then.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * * 下载全更新功能需要的常量。
     */
    public String apkBaseName = "mokgamer_new";
    /**
     * Evaluated once when the activity is constructed. It uses the static PENDING_COUNT if that is
     * non-zero (set by a version request earlier in this process), else the version code stored in
     * preferences, default 0. It names the copied package, so code 57 gives apkBaseName +
     * "_57.apk"; later updates to PENDING_COUNT do not change it.
     */
    public int newVersionCode = AppConstants.PENDING_COUNT == 0 ? (int) SharedPrefsUtils.get(App.getAppContext(), "UPDATE_NEW_APK_VERSIONCODE_KEY", 0) : AppConstants.PENDING_COUNT;
    /**
     * Used with apkFileName only by saveResponseBody.
     */
    public String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/MokGamer"; // 下载目录
    public String apkFileName = "magicblock.apk";
    private String updateDescription;
    private static final String LOG_TAG = "SystemSettingAct";
    /**
     * Counts onProgress callbacks and is only ever incremented, so the every-800th stride carries
     * over from one download to the next.
     */
    private int progressCount;
    /**
     * Written asynchronously by the RxPermissions result, so it stays false until the first answer
     * arrives.
     */
    boolean hasStoragePermission;
    private int pendingCount;
    /**
     * Static, so it is set once when the class loads and shared by every instance. The stored
     * preference URL is used unless it is empty, in which case AppConstants.EMPTY_UPDATE_URL is
     * used. It is overwritten from preferences when the user taps the row that offers an update.
     */
    private static String apkUrl = SharedPrefsUtils.get(App.getAppContext(), "UPDATE_NEW_APK_URL_KEY", "").equals("") ? AppConstants.EMPTY_UPDATE_URL : (String) SharedPrefsUtils.get(App.getAppContext(), "UPDATE_NEW_APK_URL_KEY", "");
    /**
     * Counts taps on the app icon and is never reset, so from the seventh tap on, every tap shows
     * the version toast.
     */
    private int iconClickCount = 0;

    /**
     * Assigned in initClickListeners. The row's click lambda reads noOpClickListener and
     * downloadClickListener only at click time, while updateNewVersionView reads
     * updateLongClickListener at the moment it runs.
     */
    View.OnClickListener noOpClickListener;
    View.OnClickListener downloadClickListener;
    View.OnClickListener retryDownloadListener;
    private View.OnClickListener iconClickListener;
    private View.OnLongClickListener updateLongClickListener;
    View.OnLongClickListener versionLongClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected void initData() {

        initToolbar();

        // Injection must come before requestUpdateInfo, which dereferences apiService.
        buildComponent().inject(this);

        // The permission answer arrives later and only sets hasStoragePermission; setup does not
        // wait for it.
        requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Until the response arrives, the new-version row has no click listener set by this class.
        requestUpdateInfo();

        initClickListeners();

        // A versionName of "2.3" is shown as "V2.3".
        tv_version_name.setText("V" + getVersionName());
        cacheSize = CacheManager.getInstance().getTotalCacheSize(App.getAppContext());
        tv_cache_size.setText(String.valueOf(cacheSize));

        iv_app_icon.setOnClickListener(iconClickListener);

        rl_function_show.setOnClickListener(view -> {
            Intent intent = new Intent(this, AppIntroActivity.class);
            // Passes the "JUST_SHOW" marker to the intro screen under the "extra_data" key.
            intent.putExtra("extra_data", "JUST_SHOW");
            startActivity(intent);
        });

        rl_contact_us.setOnClickListener(view -> startActivity(new Intent(this, ContactUsActivity.class)));

        // Clearing runs only from the dialog's confirm action; the size is then read again so the
        // label matches the cleared cache.
        rl_erase_cache.setOnClickListener(view -> DialogUtils.showConfirmDialog(this,
                "确认清除？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CacheManager.getInstance().clearAllCache(App.getAppContext());
                        CustomToastUtils.showToast(SystemSettingActivity.this, "清除成功");
                        cacheSize = CacheManager.getInstance().getTotalCacheSize(App.getAppContext());
                        tv_cache_size.setText(String.valueOf(cacheSize));
                    }
                }, "确认清除"));
    }

    /**
     * Looks up the versionName of this app's own package through the PackageManager.
     */
    public String getVersionName() {
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    /**
     * Compares the installed version code with the server code stored in preferences. The default
     * is 0, so with nothing stored the app counts as latest. For example, installed 40 against
     * stored 42 loads the stored description ("**" if absent) and makes the row offer the update.
     */
    private void checkUpdateVersion(App context) {
        int localVersionCode = AppVersionUtils.getVersionCode(App.getAppContext());
        if (localVersionCode < (int) SharedPrefsUtils.get(App.getAppContext(), "UPDATE_NEW_APK_VERSIONCODE_KEY", 0)) {
            updateDescription = (String) SharedPrefsUtils.get(App.getAppContext(), "UPDATE_NEW_APK_CONTENT_KEY", "**");
            isLatestVersion = false;
            updateNewVersionView(isLatestVersion);
        } else {
            isLatestVersion = true;
            updateNewVersionView(isLatestVersion);
        }
    }

    // 更新新版本视图
    private void updateNewVersionView(boolean versionFlag) {
        rl_new_version.setOnClickListener(view -> {
            if (versionFlag) {
                DialogUtils.showConfirmDialog(SystemSettingActivity.this, "当前已是最新版本", noOpClickListener, "确认");
            } else {
                // Reads the URL from preferences at click time so the most recently stored one is
                // used; an empty value reaches downloadApk, which then only shows the
                // empty-address toast.
                apkUrl = (String) SharedPrefsUtils.get(App.getAppContext(), "UPDATE_NEW_APK_URL_KEY", "");
                DialogUtils.showConfirmDialog(this, updateDescription, downloadClickListener, "马上更新");
            }

        });
        rl_new_version.setOnLongClickListener(updateLongClickListener);
        tv_new_version.setVisibility(versionFlag ? View.INVISIBLE : View.VISIBLE);
    }

    //只请求一次更新的接口即可
    private void requestUpdateInfo() {
        trackSubscription(apiService.loadAppVersion()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<UpdateInfoBean>>(this) {
                    @Override
                    public void onSuccess(ResponseData<UpdateInfoBean> responseData) {
                        if (responseData.data != null) {
                            AppConstants.PENDING_COUNT = responseData.data.getCode();
                            SharedPrefsUtils.put(App.getAppContext(), "UPDATE_NEW_APK_VERSIONCODE_KEY", AppConstants.PENDING_COUNT);
                            AppConstants.UPDATE_PROMPT_TEXT = responseData.data.getDescription();
                            SharedPrefsUtils.put(App.getAppContext(), "UPDATE_NEW_APK_CONTENT_KEY", AppConstants.UPDATE_PROMPT_TEXT);
                            AppConstants.EMPTY_UPDATE_URL = responseData.data.getApkUrl();
                            SharedPrefsUtils.put(App.getAppContext(), "UPDATE_NEW_APK_URL_KEY", AppConstants.EMPTY_UPDATE_URL);
                        }
                        if (responseData.data != null) {
                            // This local variable shadows the pendingCount field. With installed
                            // code 40 and server code 40, 40 < 40 is false, so the row reports the
                            // app as current.
                            int pendingCount = responseData.data.getCode();
                            updateDescription = responseData.data.getDescription();
                            if (AppVersionUtils.getVersionCode(App.getAppContext()) < pendingCount) {
                                isLatestVersion = false;
                                updateNewVersionView(isLatestVersion);
                            } else {
                                isLatestVersion = true;
                                updateNewVersionView(isLatestVersion);
                            }
                        }
                    }
                }));
    }

    public void initClickListeners() {

        // Passed as the confirm action of the already-latest dialog, where confirming needs no
        // further work.
        noOpClickListener = v -> {

        };

        retryDownloadListener = view -> checkPermissionAndDownload();

        // On Wi-Fi the download starts at once. On any other connected network a second
        // confirmation appears, and its button goes through retryDownloadListener to
        // checkPermissionAndDownload. With no active network, getActiveNetworkInfo returns null
        // and only a toast is shown.
        downloadClickListener = view -> {
            ConnectivityManager connectMgr = (ConnectivityManager) SystemSettingActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                int netType = activeNetInfo.getType();
                if (netType == ConnectivityManager.TYPE_WIFI) {// WIFI
                    checkPermissionAndDownload();
                } else {// 非WIFI
                    DialogUtils.showConfirmDialog(SystemSettingActivity.this, updateDescription, retryDownloadListener, "流量更新");
                }
            } else {
                CustomToastUtils.showCustomToast(R.layout.layout_toast_pic, R.id.tv_toast_content, "当前网络不可用");
            }

        };

        // Shows "1.1." plus the version code (57 gives "1.1.57") and the date, only when
        // App.isDeveloper() is true. It returns true either way, so the long press is always
        // consumed.
        versionLongClickListener = v -> {
            if (App.isDeveloper()) {
                int versionCode = AppVersionUtils.getVersionCode(App.getAppContext());
                CustomToastUtils.showToast(SystemSettingActivity.this, "1.1." + String.valueOf(versionCode) + "\n" + DateUtils.getDateString());
            }
            return true;
        };

        // A long press on the new-version row skips both dialogs and the network check and goes
        // straight to the permission check and download.
        updateLongClickListener = v -> {
            checkPermissionAndDownload();
            return true;
        };

        // From the seventh tap on, it reads localVersion.json from the assets, parses it as
        // ResponseData<String> with Gson, and shows the installed version code above the parsed
        // data string.
        iconClickListener = v -> {
            iconClickCount++;
            if (iconClickCount > 6) {
                int versionCode = AppVersionUtils.getVersionCode(App.getAppContext());
                String jsonData = AssetUtils.readAssetFile("localVersion.json", SystemSettingActivity.this);
                Gson gson = new Gson();
                ResponseData<String> responseData = gson.fromJson(jsonData, new TypeToken<ResponseData<String>>() {
                }.getType());
                String text = responseData.data;
                CustomToastUtils.showToast(SystemSettingActivity.this, String.valueOf(versionCode) + "\n" + text);
            }
        };

    }

    private void initToolbar() {
        setTitleText("系统设置");
        // The toolbar field comes from BaseActivity.
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_25));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.setStatusBar(this);
    }

    /**
     * Checks the flag as it stands when the request call returns; the answer to this new request
     * updates the flag only afterwards.
     */
    private void retryDownloadIfPermitted() {
        requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            startBackgroundDownload();
        }
    }

    /**
     * The toast is shown on every call, but the service start happens only when
     * backgroundDownloader is non-null.
     */
    private void startBackgroundDownload() {
        CustomToastUtils.showToast(SystemSettingActivity.this, "后台开始下载服务已经启动");
        if (backgroundDownloader != null) {
            startDownloadService();
        }

    }

    /**
     * RxPermissions emits true if the permission is granted, either already or after the system
     * dialog, and false if it is denied. A denial shows a toast pointing the user to the
     * permission settings.
     */
    private void requestStoragePermission(String permissionName) {
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(permissionName).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // false 表示用户拒绝了读写权限，true 表示权限已获得
                if (!aBoolean) {
                    CustomToastUtils.showToast(SystemSettingActivity.this, "无法更新版本，请前往权限管理中心，开启读写本地文件权限");
                    hasStoragePermission = false;
                    return;
                } else {
                    Log.e("", "读写权限用户开启");
                    hasStoragePermission = true;
                }
            }
        });
    }


    private void startDownloadService() {

    }

    private void stopDownloadService() {

    }

    private void cancelDownload() {


    }

    /**
     * On Marshmallow and above, permissions are granted at run time, so the request goes through
     * PermissionRequest with code 100. A grant downloads from the static apkUrl, and a cancel
     * opens the go-to-settings dialog. Below Marshmallow, the install-time grant covers it and the
     * download starts directly.
     */
    private void checkPermissionAndDownload() {
        if (PermissionUtils.isAboveMarshmallow()) {
            PermissionRequest.with(this)
                    .requestCode(100)
                    .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .callback(new PermissionCallback() {
                        @Override
                        public void onGranted(int requestCode, String... permissions) {
                            downloadApk(apkUrl);
                        }

                        @Override
                        public void onCancel(int requestCode, String... permission) {
                            PermissionUtils.showGoToSettingsDialog(SystemSettingActivity.this);
                        }
                    }).request();
        } else {
            downloadApk(apkUrl);
        }

    }

    /**
     * The parameter shadows the static apkUrl. An empty string stops here with a toast. The
     * callbacks post their UI work through runOnUiThread, but the copy and install in onSuccess
     * run on whatever thread delivers that callback.
     */
    private void downloadApk(String apkUrl) {
        if (apkUrl.equals("")) {
            CustomToastUtils.showToast(SystemSettingActivity.this, "更新地址为空~");
        } else {
            new ApkDownloader().download(apkUrl, new DownloadCallback() {// progress tracking
                @Override
                public void onStart() {
                    Log.e(LOG_TAG, "onStart: ");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDownloadNotification();
                        }
                    });
                }

                @Override
                public void onProgress(final int count) {
                    Log.e(LOG_TAG, "onLoading: " + count);
                    runOnUiThread(() -> {
                        // The notification is refreshed only on every 800th callback (800, 1600,
                        // …) to limit notify calls; count is passed as the progress against a
                        // maximum of 100.
                        progressCount += 1;
                        if (progressCount % 800 == 0 && notificationBuilder != null && notificationManager != null) {
                            notificationBuilder.setContentTitle("魔块电竞：正在下载");
                            notificationBuilder.setProgress(100, count, false);

                            // Id 2 is the same id used when the notification is created and when
                            // it is cancelled, so this updates that one notification in place.
                            notificationManager.notify(2, notificationBuilder.build());
                            Log.d("onProgress-runOnUi", "notify notification when count%800==0" + progressCount);
                        }
                    });
                }


                @Override
                public void onSuccess(final String filePath) {
                    Log.e(LOG_TAG, "onFinish: " + filePath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (notificationManager != null) {
                                CustomToastUtils.showToast(SystemSettingActivity.this, "升级包已下载完成");
                                notificationManager.cancel(2);
                            }
                        }
                    });
                    // For example, newVersionCode 57 gives SD_CARD_CACHE_DIR + "/" + apkBaseName +
                    // "_57.apk". A result of 0 deletes the downloaded original and installs the
                    // copy; -1 keeps the original and skips the install.
                    String target_path = AppConstants.SD_CARD_CACHE_DIR + "/" + apkBaseName + "_" + newVersionCode + ".apk";
                    int copyState = copyFile(filePath, target_path);
                    if (copyState == 0) {
                        File file = new File(filePath);
                        file.delete();
                        installApk(target_path);
                    }
                }


                @Override
                public void onFailure(final String message) {
                    // The notification is cancelled and the failure message is shown exactly as
                    // received.
                    Log.e(LOG_TAG, "onFailure: " + message);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (notificationManager != null) {
                                notificationManager.cancel(2);
                            }
                            Toast.makeText(SystemSettingActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            });
        }
    }

    /**
     * Stores the builder and manager in fields so the progress and finish callbacks reuse the same
     * notification; it starts at 0 of 100 under id 2.
     */
    public void showDownloadNotification() {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        this.notificationBuilder = builder;
        this.notificationManager = manager;

        builder.setContentTitle("魔块电竞:开始下载");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setTicker("进度条通知");
        builder.setProgress(100, 0, false);
        manager.notify(2, builder.build());
    }

    /**
     * Builds the same path that onSuccess copies to, so it installs a package copied earlier for
     * the current newVersionCode.
     */
    private void installLocalApk() {
        installApk(AppConstants.SD_CARD_CACHE_DIR + "/" + apkBaseName + "_" + newVersionCode + ".apk");
    }

    private void installApk(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 24) {
            Log.w(LOG_TAG, "版本大于 N ，开始使用 fileProvider 进行安装");

            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(App.getAppContext(), getPackageName() + ".fileProvider",
                    file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.w(LOG_TAG, "正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Request code 0; onActivityResult only delegates to the base class.
        startActivityForResult(intent, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Deprecated
    public void saveResponseBody(ResponseBody response) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[2048];
            inputStream = response.byteStream();
            File apkFileDir = new File(downloadDir);
            if (!apkFileDir.exists()) {
                apkFileDir.mkdirs();
            }

            File apkFile = new File(apkFileDir, apkFileName);
            outputStream = new FileOutputStream(apkFile);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Log.e("saveFile", e.getMessage());
            }
        }
    }

    @Deprecated
    private void writeStreamToFile(InputStream is, String path) {
        FileOutputStream os = null;
        File file = new File(path);
        if (file.exists())
            file.delete();
        try {
            os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            is.close();
            os.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }

    }

    /**
     * Recurses into directories but deletes only files, so the directory tree itself stays in
     * place.
     */
    private void deleteRecursively(String rootFileString) {
        File rootDir = new File(rootFileString);
        if (rootDir.isDirectory()) {
            File files[] = rootDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i].getPath());
            }
        } else if (rootDir.exists()) {
            rootDir.delete();
        }
    }

    /**
     * Returns -1 only when the source is missing and 0 otherwise, whatever the child copies
     * return. The target must end with "/" because names are appended directly: "/a/b/" + "x.apk"
     * gives "/a/b/x.apk".
     */
    public int copyDirectory(String file_path, String target_path) {
        File file = new File(file_path);
        if (!file.exists()) {
            return -1;
        }
        File[] current_file_array = file.listFiles(); // 获得路径下的所有文件或子目录
        File target_file = new File(target_path); // 创建新目录
        if (!target_file.exists()) {
            target_file.mkdirs();
        }
        for (int i = 0; i < current_file_array.length; i++) {
            // 如果当前项为子目录 进行递归
            if (current_file_array[i].isDirectory()) {
                copyDirectory(current_file_array[i].getPath() + "/",
                        target_path + current_file_array[i].getName() + "/");
            } else {
                // 如果当前项为文件则进行文件拷贝
                copyFile(current_file_array[i].getPath(), target_path + current_file_array[i].getName());
            }
        }
        return 0;
    }

    /**
     * The output stream truncates any existing target, and try-with-resources closes both streams.
     * Any exception is logged and gives -1, while a full copy gives 0, which onSuccess relies on
     * before deleting the source.
     */
    public int copyFile(String file_path, String target_path) {
        try (InputStream input_stream = new FileInputStream(file_path);
             OutputStream output_stream = new FileOutputStream(target_path)) {
            byte[] bytes_buffer = new byte[1024];
            int bytes_read;
            while ((bytes_read = input_stream.read(bytes_buffer)) > 0) {
                output_stream.write(bytes_buffer, 0, bytes_read);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "copyFile failed: " + target_path, e);
            return -1;
        }
        return 0;
    }
}
