/*
 * Downloads a file through the Retrofit DownloadApi into saveDirectory and reports start,
 * progress, success and failure to a DownloadCallback. download works out the target path from the
 * URL and reuses a file that is already large enough. Otherwise it deletes that file and calls
 * startDownload, which enqueues the request. The response body is then copied to disk on a new
 * thread in writeResponseToFile. savePath, targetFile, call and downloadThread are instance fields
 * shared by these steps, so a second download on the same instance overwrites them.
 */
package com.bradevex.mooken.utils.download;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.bradevex.mooken.App;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.download.callback.DownloadCallback;
import com.bradevex.mooken.utils.download.api.ApiServiceBuilder;
import com.bradevex.mooken.utils.download.api.DownloadApi;
import com.bradevex.mooken.utils.download.file.FileUtils;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 下载大文件工具类
 * 创建下载任务后，从服务器获取Response，再将其写入到本地硬盘缓存。
 */
public class ApkDownloader  {

    private static final String TAG= "DownloadUtil";
    public String saveDirectory = Environment.getExternalStorageDirectory().getPath() + "/GameHub";
    public String fileName = "magicblock.apk";
    private String savePath;
    protected DownloadApi api;
    private Call<ResponseBody> call;
    private Thread downloadThread;
    private File targetFile;
    /**
     * Taken from AppConstants.PENDING_COUNT unless that is 0, in which case the stored
     * UPDATE_NEW_APK_VERSIONCODE_KEY preference is read, defaulting to 0.
     */
    public int newVersionCode = (AppConstants.PENDING_COUNT == 0 ) ?
            (int) SharedPrefsUtils.get(App.getAppContext(),"UPDATE_NEW_APK_VERSIONCODE_KEY",0) : AppConstants.PENDING_COUNT;
    /**
     * Built once when the object is created, so later changes to newVersionCode do not change it.
     */
    private String apkPath = AppConstants.SD_CARD_CACHE_DIR + "/gamehub_new_"+ newVersionCode +".apk";


    public ApkDownloader() {
        // api has no initializer, so it is always null on a new object and the service is always
        // built here; the base URL depends on App.isDebug().
        if (api == null) {
            api = ApiServiceBuilder.getInstance()
                    .baseUrl(App.isDebug()?"https://test.server.example/v2/":"https://main.server.example/v2/")
                    .create(DownloadApi.class);
        }

    }

    public void download(String url, final DownloadCallback callback){
        if (FileUtils.createOrExistsDir(saveDirectory)) {
            // The name keeps its leading slash: for a URL ending in /files/app.apk, savePath
            // becomes saveDirectory + "/app.apk".
            int i = url.lastIndexOf('/');
            if (i != -1) {
                String name = url.substring(i);
                savePath = saveDirectory + name;
            }
        }
        // savePath is reassigned only when the directory exists and the URL contains '/'.
        // Otherwise this check sees the value from an earlier call, which is null on the first
        // one.
        if (TextUtils.isEmpty(savePath)) {
            Log.e(TAG, "downloadVideo: 存储路径为空");
            return;
        }
        targetFile = new File(savePath);
        //如果文件不存在或创建了没数据的文件 重新下载
        if(!FileUtils.isFileExists(targetFile)){
            startDownload(url, callback);
        }else if(FileUtils.isFileExists(targetFile)&&FileUtils.isFile(targetFile)
                && targetFile.length()<AppConstants.MAX_ID_VALUE-1000){
            // An existing file shorter than MAX_ID_VALUE - 1000 bytes is taken as incomplete. It
            // is deleted, the callback is told and the download restarts, so onFailure can come
            // before a later onSuccess for the same call.
            targetFile.delete();
            callback.onFailure("网络异常，重新下载中");
            startDownload(url, callback);
        }else if(targetFile.length()>=AppConstants.MAX_ID_VALUE-1000){
            // A file at or above that size is reported as done with no network request.
            callback.onSuccess(savePath);
        }else{
            targetFile.delete();
            CustomToastUtils.showToast(App.getAppContext(),"下载失败");
        }

    }

    private void startDownload(String url, final DownloadCallback callback) {
        if (api == null) {
            Log.e(TAG, "downloadVideo: 下载接口为空");
            return;
        }
        // call holds the latest request; Retrofit runs it asynchronously and reports back through
        // the Callback below.
        call = api.download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull final Response<ResponseBody> response) {
                // The body is copied on a new thread, so the read loop does not block the thread
                // that delivered the response; every callback from writeResponseToFile is made on
                // this worker thread.
                downloadThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        writeResponseToFile(response, targetFile, callback);
                    }
                };
                downloadThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport-level failures arrive here; an HTTP error status still goes to
                // onResponse.
                callback.onFailure("网络错误！");
                Log.e(TAG,t.getMessage());
            }
        });
    }

    //将下载的文件写入本地存储
    private void writeResponseToFile(Response<ResponseBody> response, File file, DownloadCallback callback) {
        // onStart fires before the body check, so a null body gives onStart followed by onFailure;
        // Retrofit returns a null body for unsuccessful HTTP statuses.
        callback.onStart();
        if (response.body() == null) {
            callback.onFailure("资源错误！");
            return;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[1024];
            // Can be -1 when the length is unknown; then no progress is reported and success is
            // sent once the stream ends.
            long fileSize = response.body().contentLength();
            long fileSizeDownloaded = 0;
            inputStream = response.body().byteStream();
            // Writes the file from its start; a FileNotFoundException here is reported as 未找到文件.
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;
                if (fileSize <= 0) {
                    continue;
                }
                // The percentage uses long arithmetic: with a fileSize of 2048, the first
                // 1024-byte read gives 50 and the second gives 100.
                callback.onProgress((int) (100 * fileSizeDownloaded / fileSize));
                Log.e(TAG,"当前文件写入本地的进度: " + fileSizeDownloaded);
                Log.e(TAG,"进度条值为: "+ 100 * fileSizeDownloaded / fileSize);

                // onSuccess fires inside the loop once the written total reaches fileSize, and the
                // loop still runs until read returns -1.
                if ((int) (100 * fileSizeDownloaded / fileSize) == 100){
                    callback.onSuccess(savePath);
                }
            }
            if (fileSize <= 0) {
                callback.onSuccess(savePath);
            }
        } catch (FileNotFoundException e) {
            callback.onFailure("未找到文件！");
            e.printStackTrace();
        } catch (IOException e) {
            callback.onFailure("IO错误！");
            e.printStackTrace();
        } finally {
            // Both streams are closed even after a failure, output first; errors while closing are
            // only logged.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
