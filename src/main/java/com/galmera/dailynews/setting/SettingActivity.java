/*
 * Builds the settings screen once in onCreate and wires each row to its action. The version row
 * depends on the extras read at start: with a usable download link it starts UpdateService,
 * otherwise it only reports that the app is current. The cache size is shown at start and again
 * after each clear, both through showCacheSize. Logging out and a changed theme both end with
 * RESULT_OK, which is the only signal the opener gets.
 */
package com.galmera.dailynews.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.service.UpdateService;
import com.galmera.dailynews.ui.ydmain.SelfFragment;
import com.galmera.dailynews.util.DataCleanManager;
import com.galmera.dailynews.util.StringUtils;

import cn.jpush.im.android.api.JMessageClient;

/**
 * 设置：清除缓存、版本（有新版本时可下载更新）、主题、意见反馈、关于我们、退出登录。
 * Extras: flag (a newer version exists), downloadUri and verName of that version. The result is
 * RESULT_OK when the theme changed or the user logged out.
 */
public class SettingActivity extends BasicActivity {

    private TextView tv_cache_size;
    /**
     * True only when the caller both flagged a newer version and passed a non-empty download link;
     * it stays fixed for the screen's lifetime.
     */
    private boolean hasNewVersion;
    private String downloadUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setBackClick();
        setBizTitle("设置");

        downloadUri = getIntent().getStringExtra("downloadUri");
        // A flag without a link counts as no new version. For example, flag=true with downloadUri
        // null gives false, so the row shows the local version and UpdateService is never started
        // with an empty URL.
        hasNewVersion = getIntent().getBooleanExtra("flag", false) && !StringUtils.isEmpty(downloadUri);
        String verName = getIntent().getStringExtra("verName");

        tv_cache_size = (TextView) findViewById(R.id.tv_cache_size);
        showCacheSize();
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        if (hasNewVersion) {
            // verName is optional: without it the row reads just 发现新版本, and with "3.0" it reads
            // 发现新版本 V3.0.
            tv_version.setText("发现新版本" + (StringUtils.isEmpty(verName) ? "" : " V" + verName));
        } else {
            tv_version.setText("V" + VersionUtil.getLocalVersionName(this));
        }

        findViewById(R.id.rl_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.clearAllCache(SettingActivity.this);
                // The size is read again after clearing so the row shows what DataCleanManager
                // left behind.
                showCacheSize();
                ToastUtil.show("缓存已清除");
            }
        });
        findViewById(R.id.rl_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasNewVersion) {
                    Intent intent = new Intent(SettingActivity.this, UpdateService.class);
                    intent.putExtra("strUpdateUrl", downloadUri);
                    startService(intent);
                    ToastUtil.show("正在后台下载新版本");
                } else {
                    ToastUtil.show("已是最新版本");
                }
            }
        });
        findViewById(R.id.rl_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startThemeSettingActivity(SettingActivity.this);
            }
        });
        findViewById(R.id.rl_suggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, SuggestBackActivity.class));
            }
        });
        findViewById(R.id.rl_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startAboutActivity(SettingActivity.this);
            }
        });
        View tv_logout = findViewById(R.id.tv_logout);
        // Only a logged-in user sees the logout button; its visibility is set once here and is not
        // refreshed later.
        tv_logout.setVisibility(LoginKeyUtil.isLogin() ? View.VISIBLE : View.GONE);
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    /**
     * Any failure while measuring the cache leaves the row blank instead of ending the activity.
     */
    private void showCacheSize() {
        try {
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            tv_cache_size.setText("");
        }
    }

    /**
     * The server is told first, with the user still saved; its reply is not waited for. The local
     * login data is cleared afterwards, with the rest of the device's part of a sign-out
     * (SelfFragment.clearLogin).
     */
    private void logout() {
        httpProxy.userLogout(new ResponsStringData() {
            @Override
            public void success(String result) {
            }

            @Override
            public void failure(String result) {
            }
        });
        // Local sign-out runs right after the request is sent, whatever the server later answers,
        // since both callbacks above are empty.
        LoginKeyUtil.clearUserSpInfo();
        JMessageClient.logout();
        SelfFragment.clearLogin(this);
        ToastUtil.show("已退出登录");
        // RESULT_OK tells the opener that the login state changed, and the screen closes right
        // away.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A theme change made on the screen opened from here is passed on as this screen's own
        // RESULT_OK, so the opener can restyle too; other results are ignored.
        if (requestCode == UiNavigateUtil.CHANGE_THEME && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }
}
