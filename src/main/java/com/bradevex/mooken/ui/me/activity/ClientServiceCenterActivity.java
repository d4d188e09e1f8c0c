/*
 * Customer service screen with three actions, chosen in onClick by view id: copy a public account
 * ID to the clipboard, open a messaging app's group card through a custom URI scheme when that app
 * is installed, or place a phone call after requesting phone permissions. initData styles the
 * toolbar and status bar and registers the activity as the click listener for all three views.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.StatusBarUtils;

public class ClientServiceCenterActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rl_hotline)
    RelativeLayout rl_hotline;
    @BindView(R.id.rl_qq)
    RelativeLayout rl_qq;

    @BindView(R.id.tv_weixin_official_account)
    TextView copyWeiXinNum;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_service_center;
    }

    @Override
    protected void initData() {
        setTitleText("客服中心");
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_25));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.initStatusBar(this);

        copyWeiXinNum.setOnClickListener(this);
        rl_hotline.setOnClickListener(this);
        rl_qq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_weixin_official_account:
                // android.text.ClipboardManager copies plain text through setText, replacing any
                // current clip.
                ClipboardManager clip= (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText("example_account");
                CustomToastUtils.showToast(this,"复制公众号成功");
                break;
            //打开qq聊天
            case  R.id.rl_qq:
                openQqChat("123456789");
                break;
            //拨打电话
            case R.id.rl_hotline:
                // The call starts only when the request reports granted and CALL_PHONE also passes
                // checkSelfPermission; a denial shows a toast instead. ACTION_CALL dials without
                // asking the user and needs CALL_PHONE.
                RxPermissions permissionRequester = new RxPermissions(ClientServiceCenterActivity.this);
                permissionRequester.request(AppConstants.PHONE_PERMISSIONS)
                        .subscribe((Consumer<Boolean>) granted -> {
                            if (granted) {
                                // 返回true，表示获取了这个权限
                                if (ActivityCompat.checkSelfPermission(ClientServiceCenterActivity.this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000-00000000")));
                                }
                            } else {
                                CustomToastUtils.showToast(ClientServiceCenterActivity.this,R.string.toast_12);
                            }
                        });
                break;
        }
    }

    /**
     * 检查指定应用是否安装
     *
     * @param context     上下文对象
     * @param packageName 被检查应用对包名
     * @return 如果已安装返回true
     */
    public boolean isAppInstalled(Context context, String packageName) {
        // Returns false for a null or empty name without querying. Otherwise getApplicationInfo
        // either succeeds (installed) or throws NameNotFoundException (not installed).
        // GET_UNINSTALLED_PACKAGES also matches apps that were removed but kept their data.
        boolean isInstall = false;
        if(packageName != null && !"".equals(packageName)){
            try {
                context.getPackageManager().getApplicationInfo(packageName,  PackageManager.GET_UNINSTALLED_PACKAGES);
                isInstall = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstall = false;
            }
        }
        return isInstall;
    }

    private void openQqChat(String uni){

        // The install check comes first because startActivity throws ActivityNotFoundException
        // when nothing handles the custom scheme; a missing app gets a toast instead.
        if (isAppInstalled(this,"com.tencent.mobileqq")) {
            // uni becomes the uin query value, and card_type is fixed to group.
            String mUrl = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + uni + "&card_type=" + "group" + "&source=" + "external";
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mUrl)));
        } else {
          CustomToastUtils.showToast(this,"本机未安装QQ应用");
        }

    }

}
