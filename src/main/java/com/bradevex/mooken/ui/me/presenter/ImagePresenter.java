/*
 * Presenter for the profile screen: it uploads a head image and changes the nickname, birthday and
 * gender through MookenApi, then reports each result to the view. The public methods build an Rx
 * chain, apply RxSchedulers.applySchedulers, subscribe a ResponseSubscriber bound to the view, and
 * register the result with addSubscription. The ResponseSubscriber overrides handle success, and
 * some also extend showError. The private helpers build multipart bodies by hand and subscribe
 * with their own schedulers instead of going through addSubscription.
 */
package com.bradevex.mooken.ui.me.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.Flowable;

import com.bradevex.mooken.R;
import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.ui.me.contract.MineContract;
import com.bradevex.mooken.utils.BitmapUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.image.ImageCompressor;
import com.bradevex.mooken.utils.logger.Logger;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ImagePresenter extends MineContract.MinePresenter {

    private final MookenApi api;

    @Inject
    public ImagePresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadUserInfo(final String imagePath) {
        // A null or empty path only logs and returns, so no request is made and the view gets no
        // callback.
        if (TextUtils.isEmpty(imagePath)) {
            Logger.log("图片路径不存在");
            return;
        }

        Flowable<File> file = Flowable.just(new File(imagePath));
        // Compression runs inside map, so it happens when the chain is subscribed, not when this
        // method is called.
        Flowable<MultipartBody.Part> parts = file.map(file1 -> {
            // The compressed file is what gets uploaded, but the form-data filename below still
            // comes from the original file.
            final File imageFile = new ImageCompressor(getContext()).compressToFile(file1);
            // MultipartBody.FORM is used as the content type of the file part.
            RequestBody body = RequestBody.create(MultipartBody.FORM, imageFile);
            return MultipartBody.Part.createFormData("file", file1.getName(), body);
        });

        // The single part is sent through uploadHeadImage. The server's response replaces the part
        // in the stream.
        addSubscription(parts
                .flatMap(api::uploadHeadImage)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        // The view receives the string returned by the server, not the local path.
                        getView().showHeaderImage(data.data);
                    }

                    @Override
                    public void showError(int code, String message) {
                        // Calling super first keeps the base error handling before the view is
                        // told the upload failed.
                        super.showError(code, message);

                        getView().showHeaderUploadFailed();
                    }
                }));
    }

    /**
     * Uploads the file as it is, with no compression. The filename is the last "/" segment of the
     * absolute path, so "/sdcard/pics/me.jpg" is sent as "me.jpg".
     */
    private void uploadImageFile(String path) {

        File f = new File(path);
        String[] items = f.getAbsolutePath().split("/");
        // The file part is sent with the content type "multipart/form-data".
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody requestBody = new MultipartBody.Builder().addFormDataPart("file", items[items.length - 1], requestFile).build();


        // A response shows the toast and updates the view; an error is logged and reported to the view.
        api.uploadHeadImageParts(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ResponseData<String>>() {
                    @Override
                    public void accept(ResponseData<String> response) throws Exception {
                        CustomToastUtils.showToast(getContext(), "图像修改成功");
                        getView().showHeaderImage(response.data);
                        Log.e("liteUploadImage", response.data.toString());
                    }
                }, throwable -> {
                    Log.e("liteUploadImage", "upload failed", throwable);
                    getView().showHeaderUploadFailed();
                });
    }

    /**
     * 修改用户昵称
     */
    @Override
    public void loadWallet(final String nickName) {
        // On success the view shows the nickname that was passed in, not a value read from the
        // response.
        addSubscription(api.modifyNickName(nickName)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData response) {
                        CustomToastUtils.showToast(getContext(), R.string.toast_13);
                        getView().showNickname(nickName);
                    }

                }));
    }

    @Override
    public void updateUserInfo(final String birthday, final String sex, final String phone) {
        // Birthday and sex go to the server in one request. The phone argument is not sent.
        addSubscription(api.modifyBirthdayOrSex(birthday, sex)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData response) {

                        // Each non-null field is pushed to the view with its own toast. With
                        // birthday "2000-01-01" and sex null, only showBirthday runs and one toast
                        // appears; if both are non-null, the toast shows twice.
                        if (birthday != null) {
                            getView().showBirthday(birthday);
                            CustomToastUtils.showToast(getContext(), R.string.toast_13);
                        }

                        if (sex != null) {
                            getView().showGender(sex);
                            CustomToastUtils.showToast(getContext(), R.string.toast_13);
                        }
                    }

                }));
    }


    /**
     * Returns the text after the last '/' wrapped as a form-data header fragment. "/a/b.jpg" gives
     * file"; filename="b.jpg, and a path with no '/' uses the whole path as the name, because
     * lastIndexOf returns -1.
     */
    public String buildFileHeader(File f) {
        String path = f.getPath();
        String fileName = path.substring(path.lastIndexOf('/') + 1, path.length());
        String fileHeader = "file\"; filename=\"" + fileName;
        return fileHeader;
    }

    /**
     * Re-encodes the image file in place, then uploads it together with a timestamp and half the
     * decoded width and height. Any exception during decoding or writing is printed and the upload
     * still goes ahead. If the failure comes before the size is read, width and height stay 0.
     */
    private void compressAndUpload(String path) {
        File file = new File(path);
        int width = 0;
        int height = 0;

        try {
            Bitmap bitmap = BitmapUtils.decodeBitmap(path, 100, 100);
            // A decoded bitmap of 200x150 gives width "100" and height "75" in the form fields
            // below.
            width = bitmap.getWidth()/2;
            height = bitmap.getHeight()/2;

            // Opening the stream on the same path truncates the original file before the JPEG at
            // quality 85 is written into it.
            FileOutputStream fos = new FileOutputStream(path);
            try {
                if (bitmap != null) {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)) {

                        fos.flush();
                    }

                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            } finally {
                // The stream is closed in finally, so it is released even if compress throws.
                fos.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // create RequestBody instance from file
        String[] items = file.getAbsolutePath().split("/");
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The current time in milliseconds is sent as "user.currenttimer".
        long mCurrentTimer = System.currentTimeMillis();

        // The map only holds the three field values as strings, and the Part calls below read them
        // back from it.
        Map<String, String> map = new HashMap<>();
        map.put("user.currenttimer", mCurrentTimer + "");
        map.put("user.picWidth", width + "");
        map.put("user.picHeight", height + "");

        MultipartBody requestBody = new MultipartBody.Builder()
                .addFormDataPart("file", items[items.length - 1], requestFile)
                .build();

        // Only onError acts: it logs the failure and tells the view.
        Observer<ResponseData<String>> rs = new Observer<ResponseData<String>>() {

            @Override
            public void onError(Throwable e) {
                Log.e("compressAndUpload", "upload failed", e);
                getView().showHeaderUploadFailed();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseData<String> response) {

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }
        };

        // Each extra value goes as a plain form field with no filename.
        MultipartBody.Part currenttimer =  MultipartBody.Part.createFormData("user.currenttimer", map.get("user.currenttimer"));

        MultipartBody.Part picWidth =  MultipartBody.Part.createFormData("user.picWidth", map.get("user.picWidth"));

        MultipartBody.Part picHeight =  MultipartBody.Part.createFormData("user.picHeight", map.get("user.picHeight"));

        // This overload takes the file body plus the three field parts, and it is subscribed
        // directly rather than through addSubscription.
        api.uploadHeadImageParts(requestBody, currenttimer, picWidth, picHeight)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rs);
    }

}
