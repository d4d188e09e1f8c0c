package com.bradevex.mooken.ui.me.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import c.a.ae;
import c.a.k_2;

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

import f.ad;
import f.x;
import f.y;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for profile edits: head image, nickname, birthday and sex.
 */
public class ImagePresenter extends MineContract.MinePresenter {

    private final MookenApi api;

    @Inject
    public ImagePresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadUserInfo(final String imagePath) {
        // A null or empty path only logs and returns, so the view gets no callback.
        if (TextUtils.isEmpty(imagePath)) {
            Logger.log("图片路径不存在");
            return;
        }

        k_2<File> file = k_2.b(new File(imagePath));
        k_2<y.b_2> parts = file.o(file1 -> {
            // The compressed file becomes the body. The part's filename still comes from the
            // original file1, under the field name "file".
            final File imageFile = new ImageCompressor(getContext()).compressToFile(file1);
            ad body = ad.create(y.e, imageFile);
            return y.b_2.a("file", file1.getName(), body);
        });

        addSubscription(parts
                .i(api::uploadHeadImage)
                .a(RxSchedulers.applySchedulers())
                .f(new ResponseSubscriber<ResponseData<String>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        getView().showImageUrl(data.data);
                    }

                    @Override
                    public void showError(int code, String message) {
                        super.showError(code, message);

                        getView().showEmpty();
                    }
                }));
    }

    private void uploadImageFile(String path) {

        // The filename is the last '/' segment. For example, "/sdcard/a/b.jpg" gives "b.jpg".
        File f = new File(path);
        String[] items = f.getAbsolutePath().split("/");
        ad requestFile = ad.create(x.a("multipart/form-data"), f);
        y requestBody = new y.a_2().a("file", items[items.length - 1], requestFile).a();


        // Only a success callback is given here. The toast and view update run only on a response.
        api.uploadHeadImageParts(requestBody)
                .c(c.a.m.a_2.b())
                .f(c.a.m.a_2.b())
                .a(c.a.a.b.a_2.a())
                .j(new c.a.f.g_2<ResponseData<String>>() {
                    @Override
                    public void a(ResponseData<String> response) throws Exception {
                        CustomToastUtils.showToast(getContext(), "图像修改成功");
                        getView().showImageUrl(response.data);
                        Log.e("liteUploadImage", response.data.toString());
                    }
                });
    }

    /**
     * 修改用户昵称
     */
    @Override
    public void loadWallet(final String nickName) {
        addSubscription(api.modifyNickName(nickName)
                .a(RxSchedulers.applySchedulers())
                .f(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData response) {
                        CustomToastUtils.showToast(getContext(), R.string.toast_13);
                        // Shows the nickname that was passed in, not a value from the response.
                        getView().showNickName(nickName);
                    }

                }));
    }

    /**
     * Either birthday or sex may be null. Each non-null one updates its view field and shows a
     * toast, so sending both shows the toast twice.
     */
    @Override
    public void updateUserInfo(final String birthday, final String sex, final String phone) {
        addSubscription(api.modifyBirthdayOrSex(birthday, sex)
                .a(RxSchedulers.applySchedulers())
                .f(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData response) {

                        if (birthday != null) {
                            getView().showBirthday(birthday);
                            CustomToastUtils.showToast(getContext(), R.string.toast_13);
                        }

                        if (sex != null) {
                            getView().showSex(sex);
                            CustomToastUtils.showToast(getContext(), R.string.toast_13);
                        }
                    }

                }));
    }


    /**
     * For example, "/a/b/c.png" gives: file"; filename="c.png. This is a field name with an
     * embedded quote. A path with no '/' is used whole.
     */
    public String buildFileHeader(File f) {
        String path = f.getPath();
        String fileName = path.substring(path.lastIndexOf('/') + 1, path.length());
        String fileHeader = "file\"; filename=\"" + fileName;
        return fileHeader;
    }

    private void compressAndUpload(String path) {
        File file = new File(path);
        int width = 0;
        int height = 0;

        try {
            Bitmap bitmap = BitmapUtils.decodeBitmap(path, 100, 100);
            // Half the decoded size. For example, a 100×80 bitmap gives 50 and 40. Both stay 0 if
            // decoding throws.
            width = bitmap.getWidth()/2;
            height = bitmap.getHeight()/2;

            FileOutputStream fos = new FileOutputStream(path);
            if (bitmap != null) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)) {

                    fos.close();
                    fos.flush();
                }

                if (!bitmap.isRecycled()) {
                    bitmap.isRecycled();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // create RequestBody instance from file
        String[] items = file.getAbsolutePath().split("/");
        ad requestFile =
                ad.create(x.a("multipart/form-data"), file);

        long mCurrentTimer = System.currentTimeMillis();

        Map<String, String> map = new HashMap<>();
        // The timer, width and height are stored as strings, then read back below into separate
        // form parts.
        map.put("user.currenttimer", mCurrentTimer + "");
        map.put("user.picWidth", width + "");
        map.put("user.picHeight", height + "");

        y requestBody = new y.a_2()
                .a("file", items[items.length - 1], requestFile)
                .a();

        // All callbacks are empty, so the outcome reaches neither the view nor the log.
        ae<ResponseData<String>> rs = new ae<ResponseData<String>>() {

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void c_() {

            }

            @Override
            public void a_(ResponseData<String> response) {

            }

            @Override
            public void a(c.a.c.c_2 d) {

            }
        };

        y.b_2 currenttimer =  y.b_2.a("user.currenttimer", map.get("user.currenttimer"));

        y.b_2 picWidth =  y.b_2.a("user.picWidth", map.get("user.picWidth"));

        y.b_2 picHeight =  y.b_2.a("user.picHeight", map.get("user.picHeight"));

        api.uploadHeadImageParts(requestBody, currenttimer, picWidth, picHeight)
                .c(c.a.m.a_2.b())
                .f(c.a.m.a_2.b())
                .a(c.a.a.b.a_2.a())
                .e(rs);
    }

}
