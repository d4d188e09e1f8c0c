/*
 * Screen that edits either the nickname or the mail address, chosen by the int passed under
 * EXTRA_TYPE, and returns the typed text to the caller as an activity result. Callers build the
 * launch intent with createIntent and read the trimmed value under EXTRA_DATA4 when the result
 * code is RESULT_OK. initData stores the mode in a field that the text watcher reads on every
 * edit, so the mode is set before the watcher is attached. In nickname mode it also reads the
 * cached UserInfo to show the current name and which of two change-cost tips applies.
 */
package com.bradevex.mooken.ui.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.utils.SharedPrefsUtils;

public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.et_mine_user_info)
    EditText etMineUserInfo;
    @BindView(R.id.tv_mine_edit_prompt)
    TextView tvMineEditPrompt;
    @BindView(R.id.tv_mine_edit_error)
    TextView tvMineEditError;
    @BindView(R.id.tv_mine_edit_commit)
    TextView tvMineEditCommit;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_fixname_cost)
    TextView tv_fixname_cost;
    @BindView(R.id.tv_change_tips1)
    TextView tv_change_tips1;
    @BindView(R.id.rl_change_tips2)
    RelativeLayout rl_change_tips2;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;

    /**
     * Launch mode read from EXTRA_TYPE; 272 selects nickname editing, and the text watcher also
     * reacts to 274.
     */
    private int mode;
    /**
     * Key for the launch mode int; createIntent writes it and initData reads it.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Key of the result extra that holds the trimmed input returned on commit.
     */
    public static final String EXTRA_DATA4 = "data";

    @Override protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override protected void initData() {
        // The cost line is HTML so the amount can be coloured; fromHtml turns the font tag into a
        // styled span.
        tv_fixname_cost.setText(Html.fromHtml("本次修改昵称需花费<font color='#FD7E4C'>500魔块</font>"));
        Intent intent = getIntent();
        // Without the extra, mode becomes -1 and the screen takes the mail branch below.
        mode = intent.getIntExtra(EXTRA_TYPE, -1);
        // 272: nickname, anything else: mail
        if (mode == 272) {
            setTitleText(getString(R.string.user_set_edit_nickname));
            etMineUserInfo.setHint(R.string.user_set_nickname);
            // UserInfo comes from the "user_info" preference entry; its getters are called
            // straight away, so this branch needs the entry present.
            UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
            // A free count of exactly 1 shows the first tip and hides the cost block with its
            // recharge link; any other count, 0 or 2 included, shows the cost block instead.
            if (userInfo.getFreeCount() == 1) {
                tv_change_tips1.setVisibility(View.VISIBLE);
                rl_change_tips2.setVisibility(View.GONE);
            } else {
                tv_change_tips1.setVisibility(View.GONE);
                rl_change_tips2.setVisibility(View.VISIBLE);
            }
            tv_nickname.setText(userInfo.getNickName());
        } else {
            setTitleText(getString(R.string.user_set_edit_mail));
            etMineUserInfo.setHint(R.string.user_set_mail);
        }
        etMineUserInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (mode) {
                    case 272:
                        // The prompt shows the current length: typing "abc" formats 3 into the
                        // nickname length string, while an empty field hides the prompt and
                        // disables commit.
                        int length = s.length();
                        if (length == 0) {
                            tvMineEditPrompt.setVisibility(View.GONE);
                            tvMineEditCommit.setEnabled(false);
                        } else {
                            tvMineEditCommit.setEnabled(true);
                            tvMineEditPrompt.setVisibility(View.VISIBLE);
                            tvMineEditPrompt.setText(
                                    String.format(getString(R.string.user_set_nickname_len), length));
                        }
                        break;
                    // Mode 274 enables commit for any text, even an empty field, and never shows
                    // the prompt; other modes leave the views as they are.
                    case 274:
                        tvMineEditPrompt.setVisibility(View.GONE);
                        tvMineEditCommit.setEnabled(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The recharge link opens the recharge screen on top without finishing this one, so the
        // user can come back to edit.
        tv_recharge.setOnClickListener(view -> startActivity(new Intent(this, MBRechargeActivity.class)));
    }

    @OnClick(R.id.tv_mine_edit_commit)
    public void onViewClicked() {
        // Input is trimmed first, so text made only of spaces counts as empty and the tap does
        // nothing.
        String ed = etMineUserInfo.getText().toString().trim();
        if (!TextUtils.isEmpty(ed)) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DATA4, ed);
            // The result is set before finish so the caller receives RESULT_OK together with the
            // text.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds the launch intent carrying the mode; pass 272 for the nickname editor.
     */
    public static Intent createIntent(Context context, int mode) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra(EXTRA_TYPE, mode);
        return intent;
    }
}
