/*
 * Shows the signed-in user's cached profile (photo, name, gender and jianjie text), read from
 * LoginKeyUtil, and lets the user change each of these through dialogs. Text and gender edits all
 * end in editUserInfo. It posts the full record through updateAppUser, sends a single-field
 * request, and on a JSON reply writes the new value back to LoginKeyUtil, syncs the IM nickname
 * and repaints through refreshLoginUI. A new photo comes from the camera (then a crop screen) or
 * from the album, arrives in onActivityResult and goes to editPortrait, which uploads the file,
 * stores the returned URL and pushes it to the server and the IM account. Successful edits set
 * isChange, and close() turns that into a local "refreshUser" broadcast before finishing, but
 * leaving is refused while the cached user name is empty or the text "null".
 */
package com.galmera.dailynews.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleCropPhotoActivity;
import com.ellalin.widget.SimpleDialog;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BasicActivity {
    private TextView name_info, sex_info, phone_info, email_info, reg_info;
    private ImageView icon_head;
    private MaterialDialog logDialog;
    private MaterialDialog emialDlg, phoneDlg;
    private MaterialDialog sexDlg;
    /**
     * Request codes for the album picker and the camera. onActivityResult dispatches on these and
     * on the literal 2501 used for the crop screen, so all three must stay distinct.
     */
    private static final int ALBLUM_REQUEST = 2499;
    private static final int CAMERA_REQUEST = 2500;
    private SimpleDialog photoDlg;

    /**
     * Path of the photo being taken or cropped. It is set to a fresh file just before the camera
     * starts, passed to the crop screen when the camera returns, then replaced by the cropped file
     * path from the crop result. Being static, it is shared by every instance of this activity.
     */
    private static String FILE_PATH;

    /**
     * Index order is the gender code: showSexDlg submits the chosen position (0, 1 or 2), and
     * refreshLoginUI maps 0 and 1 back to the first two labels and any other value to the third.
     */
    private String[] sexs = new String[]{"男", "女", "保密"};
    private HttpProxy httpProxy;
    private MaterialDialog dialogProgress;
    private String cover;
    /**
     * Set after a successful text, gender or photo change; close() reads it to decide whether
     * other screens are told to reload the user.
     */
    private boolean isChange = false;
    private TextView setting_jianjie;
    private View more_font;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound and httpProxy is created before initClick and refreshLoginUI run, since
        // both dereference these fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        httpProxy = new HttpProxy();
        name_info = findViewById(R.id.name_info);
        sex_info = findViewById(R.id.sex_info);
        phone_info = findViewById(R.id.phone_info);
        email_info = findViewById(R.id.email_info);
        reg_info = findViewById(R.id.reg_info);
        icon_head = findViewById(R.id.icon_head);
        setting_jianjie = findViewById(R.id.setting_jianjie);
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as onKeyUp: a missing name, or one stored as the literal text "null",
                // keeps the user on this screen until a name is saved.
                if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                    ToastUtil.show("亲，请先填写您的用户名哦~");
                } else {
                    close();
                }

            }
        });
        initClick();
        refreshLoginUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initClick() {
        more_font = findViewById(R.id.more_font);
        more_font.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             // Below Android M, permissions are granted at
                                             // install, so the check counts as passed. Storage is
                                             // checked before camera, and each missing one is
                                             // requested on its own; the photo dialog opens only
                                             // when both are already granted at the moment of the
                                             // tap.
                                             int hasWriteStoragePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) :
                                                     PackageManager.PERMISSION_GRANTED;
                                             if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                                                 ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                         1012);
                                             } else {
                                                 int cameraPermission = Build.VERSION.SDK_INT >=
                                                         Build.VERSION_CODES.M ? checkSelfPermission(Manifest.permission.CAMERA) : PackageManager.PERMISSION_GRANTED;
                                                 if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                                                     ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.CAMERA},
                                                             1013);
                                                 } else {
                                                     modifyPhoto();
                                                 }
                                             }
                                         }
                                     }
        );
        findViewById(R.id.md_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPwd();
            }
        });
        findViewById(R.id.md_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyEmail();
            }
        });
        findViewById(R.id.md_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 edits the name and type 2 the jianjie text; show() maps type 2 to
                // editType 6 on submit.
                show(1);
            }
        });
        findViewById(R.id.md_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifySex();
            }
        });

        findViewById(R.id.md_jianjie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(2);
            }
        });

    }

    /**
     * Opens a bottom-anchored edit dialog prefilled from the on-screen value. Type 1 is the name,
     * capped at 15 characters; any other type is the jianjie text, capped at 40. A counter under
     * the field shows the characters left, the cap minus the current length, so a 3-character name
     * starts at 12 remaining.
     */
    public void show(final int type) {
        String text;
        if (type == 2) {
            text = setting_jianjie.getText().toString();
        } else {
            text = name_info.getText().toString();
        }
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //初始化布局
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_jianjie_layout, null);
        final EditText et = (EditText) view.findViewById(R.id.id_editor_detail);
        TextView titleView = (TextView) view.findViewById(R.id.text_title);
        TextView okButton = view.findViewById(R.id.btn_ok);
        final TextView countText = view.findViewById(R.id.id_editor_detail_font_count);
        // The text is set before the length filter is installed, so the prefill itself is not cut.
        // For names, refreshLoginUI already trims the display to 15 characters, so it fits the
        // cap.
        et.setText(text);
        int length = text.length();
        if (type == 1) {
            okButton.setBackgroundResource(R.drawable.shape_4_radius_red);
            titleView.setText("请输入用户名");
            // Only the name counter is floored at 0 here; the jianjie counter below prints 40
            // minus the length as it is.
            if (15 - length > 0) {
                countText.setText("剩余" + (15 - length) + "个字");
            } else {
                countText.setText("剩余" + 0 + "个字");
            }
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else {
            okButton.setBackgroundResource(R.drawable.shape_4_radius_red);
            titleView.setText("请输入简介");
            countText.setText("剩余" + (40 - length) + "个字");
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        }

        // afterTextChanged does the real counting after each edit; onTextChanged only writes 0
        // once the cap is reached. Example: 25 characters of jianjie text give 40 - 25 = 15
        // remaining.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("beforeTextChanged", charSequence + "");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("onTextChanged", charSequence + "");
                if (type == 1) {
                    if (charSequence.length() >= 15) {
                        countText.setText("剩余" + 0 + "个字");
                    }
                } else {
                    if (charSequence.length() >= 40) {
                        countText.setText("剩余" + 0 + "个字");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (type == 1) {
                    if (editable.length() >= 15) {
                        countText.setText("剩余" + 0 + "个字");
                    } else {
                        int count = 15 - editable.length();
                        countText.setText("剩余" + count + "个字");
                    }

                } else {
                    if (editable.length() >= 40) {
                        countText.setText("剩余" + 0 + "个字");
                    } else {
                        int count = 40 - editable.length();
                        countText.setText("剩余" + count + "个字");
                    }

                }
            }
        });

        // 取消按钮
        view.findViewById(R.id.btn_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Type 1 submits as editType 1 and anything else as editType 6. The dialog closes even
        // when editUserInfo rejects empty text, leaving only its toast.
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    editUserInfo(1, et.getText().toString());
                } else {
                    editUserInfo(6, et.getText().toString());
                }
                dialog.dismiss();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        if (dialogWindow != null) {
            // Gravity BOTTOM plus lp.y = 20 lifts the sheet 20 pixels above the bottom edge. If
            // the dialog has no window, it is never shown.
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 20;//设置Dialog距离底部的距离
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialog.show();//显示对话框
        }
    }

    private void modifyPwd() {

    }

    private void modifyEmail() {
        showEmailDlg();
    }

    private void showLogoutDlg() {
        if (logDialog == null) {
            logDialog = new MaterialDialog
                    .Builder(this).title("退出确认")
                    .content("退出当前账号，将不能同步更新，发布评论等")
                    .positiveText("确认退出").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            logout();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .build();
        }
        if (!logDialog.isShowing()) {
            logDialog.show();
        }
    }

    private void logout() {
        // 清除缓存信息
        LoginKeyUtil.clearUserSpInfo();
        // 刷新界面 （未登录的状态）
        refreshLoginUI();
        // 将退出登录信息告知服务器
        logoutFromServer();
        finish();
    }

    /**
     * 将退出登录信息告知服务器
     */
    private void logoutFromServer() {
        ResponsStringData response = new ResponsStringData() {
            @Override
            public void success(String str) {

            }

            @Override
            public void failure(String str) {

            }
        };
        httpProxy.logout(response);
    }

    /**
     * 刷新UI
     */
    private void refreshLoginUI() {
        // Repaints every profile view from LoginKeyUtil, so this is the one place that makes saved
        // values visible. It runs at creation, after each successful edit, and after a failed
        // photo upload, where it replaces the local preview with the stored photo.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ahg)
                .error(R.mipmap.ahg);
        // The bundled image is shown while loading, and also when the stored photo is missing or
        // fails to load.
        Glide.with(this).load(LoginKeyUtil.getUserPhoto()).
                apply(requestOptions).into(icon_head);
        int sex = LoginKeyUtil.getGender();
        String jiejie = LoginKeyUtil.getJianjie();
        // A jianjie stored as the text "null" is skipped, leaving whatever the view already shows.
        if (!"null".equals(jiejie)) {
            setting_jianjie.setText(jiejie);
        }
        if (sex == 0) {
            sex_info.setText("男");
        } else if (sex == 1) {
            sex_info.setText("女");
        } else {
            sex_info.setText("保密");
        }
        if (!TextUtils.isEmpty(LoginKeyUtil.getUserName()) && !"null".equals(LoginKeyUtil.getUserName())) {
            // Names longer than 15 characters are shown cut to their first 15, matching the limit
            // of the name dialog in show(). An empty or "null" name shows blank.
            if (LoginKeyUtil.getUserName().length() > 15) {
                name_info.setText(LoginKeyUtil.getUserName().substring(0, 15));
            } else {
                name_info.setText(LoginKeyUtil.getUserName());
            }
        } else {
            name_info.setText("");
        }

    }

    private void showEmailDlg() {
        if (emialDlg == null) {
            emialDlg = new MaterialDialog.Builder(this).title("修改邮箱").positiveText("确认").negativeText("取消")
                    .input("请填写您的新邮箱", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // TODO 修改邮箱
                            ToastUtil.show(dialog.getInputEditText().getText().toString());
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .build();
        }

        if (!emialDlg.isShowing()) {
            emialDlg.show();
        }
    }

    private void modifyPhone() {
        showPhoneDlg();
    }

    private void showPhoneDlg() {
        if (phoneDlg == null) {
            phoneDlg = new MaterialDialog.Builder(this).title("修改用户名").positiveText("确认").negativeText(
                    "取消").input("请填写新的名字", "", new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                }
            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    CharSequence charSequence = dialog.getInputEditText().getText();
                    String phone = charSequence.toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show("请输入新的名字");
                        return;
                    }

                    editUserInfo(1, phone);
                }
            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            }).build();
        } else {
            phoneDlg.getInputEditText().setText("");
        }

        if (!phoneDlg.isShowing()) {
            phoneDlg.show();
        }
    }

    private void modifySex() {
        showSexDlg();
    }

    /**
     * The dialog is built once and reused on later openings. With autoDismiss off, the buttons do
     * not close it by themselves, which is why both callbacks call dismiss.
     */
    private void showSexDlg() {
        if (sexDlg == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("选择性别");
            builder.titleGravity(GravityEnum.CENTER);
            builder.titleColor(Color.parseColor("#000000"));
            builder.items(sexs);
            builder.autoDismiss(false);
            builder.widgetColor(Color.RED);// 单选选中颜色
            builder.positiveText("确定");
            builder.negativeText("取消");

            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });

            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                        which) {
                    dialog.dismiss();
                    // A negative index means no item was chosen, so nothing is sent. Otherwise the
                    // position goes out as text: picking the third label sends "2" as editType 3,
                    // which later saves gender 2 and displays the third label again.
                    int position = dialog.getSelectedIndex();
                    if (position < 0) {
                        return;
                    }
                    editUserInfo(3, position + "");
                }
            });

            // Starts with no item preselected (-1); returning true accepts each tap as the new
            // selection.
            builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View itemView, int position,
                                           CharSequence text) {
                    return true;
                }
            });
            sexDlg = builder.build();
        }

        if (!sexDlg.isShowing()) {
            sexDlg.show();
        }
    }

    private void modifyPhoto() {
        showPhotoDlg();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
            }
        });
    }

    private void showPhotoDlg() {
        // Created on first use and kept, so the chooser view and its listeners are built only
        // once.
        if (photoDlg == null) {
            photoDlg = showPhotoDlg(ProfileActivity.this, ALBLUM_REQUEST, CAMERA_REQUEST);
        }

        if (!photoDlg.isShowing()) {
            photoDlg.show();
        }
    }

    /**
     * 获取个人信息
     */
    private void loadProfile() {
        ResponsStringData response = new ResponsStringData() {
            @Override
            public void success(String str) {
                ToastUtil.show(str);
            }

            @Override
            public void failure(String str) {

            }
        };
        httpProxy.loadProfile(response);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the picked URI is looked up in the media store for its file path column. A
        // null cursor, a missing column or an empty result stops here without changing anything.
        // Otherwise the file is previewed at once and the cursor is closed before the upload
        // starts.
        if (requestCode == ALBLUM_REQUEST && resultCode == RESULT_OK && data != null) {// 相册
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            //好像是android多媒体数据库的封装接口，具体的看Android文档
            Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {//如果是本地的图片就不为null
                int column_index = cursor.getColumnIndex(proj[0]);
                if (column_index < 0 || !cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                //获得图片的完整路径
                String imgPath = cursor.getString(column_index);
                Bitmap bm = BitmapFactory.decodeFile(imgPath);//生成bitmap
                icon_head.setImageBitmap(bm);

                cursor.close();
                editPortrait(imgPath);
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {// 照片
            Intent mIntent = new Intent(this, SimpleCropPhotoActivity.class);
            mIntent.putExtra("filePath", FILE_PATH);
            mIntent.putExtra("from", "crop");
            startActivityForResult(mIntent, 2501);
        } else if (requestCode == 2501 && resultCode == RESULT_OK && data != null) {// 摄影剪裁
            // The crop screen returns its output path under "url". It replaces FILE_PATH before
            // the preview and the upload use it.
            FILE_PATH = data.getStringExtra("url");
            Bitmap bm = BitmapFactory.decodeFile(FILE_PATH);//生成bitmap
            icon_head.setImageBitmap(bm);
            editPortrait(FILE_PATH);
        }
    }

    /**
     * 编辑头像
     */
    private void editPortrait(String path) {
        // Uploads the image at path. Once UploadUtil returns the remote URL, the method stores it
        // locally and records it on the server and on the IM account. An empty path does nothing,
        // and if the file does not exist, the map handed to UploadUtil is empty.
        if (!StringUtils.isEmpty(path)) {
            // 图片上传
            HashMap<String, File> picList = new HashMap<>();
            File picOne = new File(path);
            if (picOne.exists()) {
                picList.put("file", picOne);
            }
            UploadUtil uploadUtil = new UploadUtil(this);
            uploadUtil.getPicPath(picList, new UploadUtil.PathCallBack() {
                @Override
                public void success(String pathResult) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("fileUrl", pathResult);
                    // The progress indicator is shown before the URL is checked. It is dismissed
                    // only by the editPortrait request below, which is sent on every success
                    // callback, with an empty fileUrl if the URL came back empty.
                    showProgress();
                    if (!TextUtils.isEmpty(pathResult)) {
                        // Saving the URL before refreshLoginUI makes Glide load the remote image
                        // in place of the local preview; updateAppUser then posts the full record
                        // with the new photo.
                        LoginKeyUtil.savePhoto(pathResult);
                        isChange = true;
                        refreshLoginUI();
                        updateAppUser(2, pathResult);

                        // 同步IM头像和自定义属性
                        Map<String, String> extras = new HashMap<>();// 自定义用户属性
                        extras.put("userid", LoginKeyUtil.getBizUserId());
                        extras.put("imgurl", pathResult);
                        // IM sync runs only while an IM user is signed in. The avatar upload sends
                        // the local file, while the extras carry the business user id and the
                        // remote URL.
                        UserInfo myInfo = JMessageClient.getMyInfo();
                        if (myInfo != null) {
                            JMessageClient.updateUserAvatar(new File(path), new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                    if (responseCode == 0) {
                                        com.galmera.dailynews.im.jiguang.chat.utils.ToastUtil.shortToast(ProfileActivity.this, "更新成功");
                                    } else {
                                        com.galmera.dailynews.im.jiguang.chat.utils.ToastUtil.shortToast(ProfileActivity.this, "更新失败" + responseMessage);
                                    }
                                }
                            });

                            myInfo.setUserExtras(extras);
                            JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage) {
                                }
                            });
                        }
                    }

                    ResponsStringData response = new ResponsStringData() {
                        @Override
                        public void success(String str) {
                            dismissProgress();
                        }

                        @Override
                        public void failure(String str) {
                            dismissProgress();
                        }
                    };
                    httpProxy.editPortrait(hashMap, response);
                }

                @Override
                public void failure(String errorMsg) {
                    // On failure, refreshLoginUI repaints from the cache, which drops the local
                    // preview set in onActivityResult.
                    ToastUtil.show("更新失败");
                    refreshLoginUI();
                }
            });
        }
    }

    /**
     * Builds the camera/album chooser. Both choices close it and start an activity for result on
     * context with the given request codes, which onActivityResult matches.
     */
    public SimpleDialog showPhotoDlg(final Activity context, final int albumRequestCode, final int cameraRequestCode) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_photo_choose, null);
        view.findViewById(R.id.choose_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                PermissionUtils.requestMultiPermissions(ProfileActivity.this, new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {
                    }
                });
                // FILE_PATH must be set before the intent is built, because the camera writes
                // there and onActivityResult reads it when the capture returns.
                FILE_PATH = FileUtil.generatePhotoFilePath();
                Intent mIntent = new Intent();
                mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                mIntent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(context, App.fileProvider, new File(FILE_PATH));
                } else {
                    imageUri = Uri.fromFile(new File(FILE_PATH));
                }
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                context.startActivityForResult(mIntent, cameraRequestCode);
            }
        });
        view.findViewById(R.id.choose_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                Intent albumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI);
                albumIntent.setType("image/*");
                context.startActivityForResult(albumIntent, albumRequestCode);
            }
        });
        return builder.setContentView(view).crateNoButton("设置您的靓照");
    }

    /**
     * 提交数据变化
     */
    private void updateAppUser(final int editType, final String infoValue) {
        // Posts a complete user record in which only the field picked by editType takes infoValue;
        // the rest are read from LoginKeyUtil at call time. Type 1 sets nickName, 6 sets remarks,
        // 3 sets gender and 2 sets photo. Example: editType 3 with "1" sends gender "1" along with
        // the cached name, photo, jianjie and user id. Any other editType sends only serviceName,
        // and the reply is only logged.
        final HashMap<String, String> map = new HashMap<>();
        map.put("serviceName", "updateAppUser");
        if (editType == 1) {//更新昵称
            map.put("nickName", infoValue);
            map.put("photo", LoginKeyUtil.getUserPhoto());
            map.put("remarks", LoginKeyUtil.getJianjie());
            map.put("userId", LoginKeyUtil.getBizUserId());
            map.put("gender", LoginKeyUtil.getGender() + "");
        } else if (editType == 6) {
            map.put("nickName", LoginKeyUtil.getUserName());
            map.put("photo", LoginKeyUtil.getUserPhoto());
            map.put("remarks", infoValue);
            map.put("userId", LoginKeyUtil.getBizUserId());
            map.put("gender", LoginKeyUtil.getGender() + "");

        } else if (editType == 3) {
            // 更新性别
            map.put("nickName", LoginKeyUtil.getUserName());
            map.put("photo", LoginKeyUtil.getUserPhoto());
            map.put("remarks", LoginKeyUtil.getJianjie());
            map.put("userId", LoginKeyUtil.getBizUserId());
            map.put("gender", infoValue);
        } else if (editType == 2) {
            map.put("nickName", LoginKeyUtil.getUserName());
            map.put("photo", infoValue);
            map.put("remarks", LoginKeyUtil.getJianjie());
            map.put("userId", LoginKeyUtil.getBizUserId());
            map.put("gender", LoginKeyUtil.getGender() + "");
        }
        ResponsStringData response = new ResponsStringData() {
            @Override
            public void success(String json) {
                Log.e("jsonData", json);
            }

            @Override
            public void failure(String str) {

            }
        };
        httpProxy.UpAppUser(map, response);
    }

    /**
     * 编辑用户信息
     */
    private void editUserInfo(final int editType, final String infoValue) {
        // Entry point for name, jianjie and gender edits. Empty input is rejected with a toast
        // before any request is sent, so no field is cleared this way.
        if (StringUtils.isEmpty(infoValue)) {
            if (editType == 1) {
                ToastUtil.show("请输入新名字");
            } else {
                ToastUtil.show("请输入内容");
            }
            return;
        }
        // Both branches send updateAppUser first and then the editType/infoValue request. The
        // local cache changes only in the reply handler of the second request.
        if (editType == 1 || editType == 6) {//更新昵称或简介

            updateAppUser(editType, infoValue);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("editType", editType + "");
            hashMap.put("infoValue", infoValue);
            ResponsStringData response = new ResponsStringData() {
                @Override
                public void success(String str) {

                    // Any reply that parses as JSON counts as success: its message is toasted and
                    // the cache is updated by editType. A reply that is not JSON leaves the cache
                    // and the screen unchanged.
                    try {
                        JSONObject json = new JSONObject(str);
                        String msg = json.optString("message");
                        ToastUtil.show(msg);
                        // 修改成功修改共享参数
                        if (editType == 1) {
                            // The name is saved locally first, then copied to the IM nickname when
                            // an IM user is signed in; the IM result is not checked.
                            LoginKeyUtil.saveUserName(infoValue);
                            UserInfo myInfo = JMessageClient.getMyInfo();
                            if (myInfo != null) {
                                myInfo.setNickname(infoValue);
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                    @Override
                                    public void gotResult(int status, String desc) {
                                    }
                                });
                            }
                        } else if (editType == 3) {// 修改性别成功后修改共享参数
                            LoginKeyUtil.saveGender(Integer.valueOf(infoValue));
                        } else if (editType == 6) {// 更新简介
                            LoginKeyUtil.saveJianjie(infoValue);
                        }
                        isChange = true;
                        refreshLoginUI();
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void failure(String str) {

                }
            };

            httpProxy.editUserInfo(hashMap, response);
        } else {

            updateAppUser(editType, infoValue);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("editType", editType + "");
            hashMap.put("infoValue", infoValue);
            ResponsStringData response = new ResponsStringData() {
                @Override
                public void success(String str) {

                    try {
                        JSONObject json = new JSONObject(str);
                        String msg = json.optString("message");
                        ToastUtil.show(msg);
                        // 修改成功修改共享参数
                        if (editType == 1) {
                            LoginKeyUtil.saveUserName(infoValue);
                            UserInfo myInfo = JMessageClient.getMyInfo();
                            if (myInfo != null) {
                                myInfo.setNickname(infoValue);
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                    @Override
                                    public void gotResult(int status, String desc) {
                                    }
                                });
                            }
                        } else if (editType == 3) {// 修改性别成功后修改共享参数
                            // For a gender edit, infoValue is the position text from showSexDlg,
                            // "0" to "2", so Integer.valueOf parses it back into the stored code.
                            LoginKeyUtil.saveGender(Integer.valueOf(infoValue));
                        } else if (editType == 6) {// 更新简介
                            LoginKeyUtil.saveJianjie(infoValue);
                        }
                        isChange = true;

                        // isChange is already set by this point, so a later close() sends the
                        // refresh broadcast.
                        refreshLoginUI();

                    } catch (JSONException e) {
                    }
                }

                @Override
                public void failure(String str) {

                }
            };

            httpProxy.editUserInfo(hashMap, response);
        }
    }

    /**
     * 修改头像
     */
    private void uploadPicture(final String filePath) {
        if (dialogProgress == null) {
            dialogProgress = new MaterialDialog.Builder(this).title("处理中").content("请稍后").progress(true, 100).cancelable(false)
                    .show();
        } else {
            if (!dialogProgress.isShowing()) {
                dialogProgress.show();
            }
        }
        final File picOne = new File(filePath);
        if (picOne != null && picOne.exists()) {
            ResponsStringData response = new ResponsStringData() {
                @Override
                public void success(String jsonData) {

                    try {
                        JSONObject json = new JSONObject(jsonData);
                        String statusBoth = json.optString("status");
                        if ("200".equalsIgnoreCase(statusBoth)) {
                            JSONObject jsonData1 = json.optJSONObject("data");
                            if (jsonData1 != null) {
                                String uri = jsonData1.optString("uri");
                                if (!TextUtils.isEmpty(uri)) {
                                    uri = uri.startsWith("http") ? uri : "http://" + uri;
                                    cover = uri;
                                    Bitmap bm = BitmapFactory.decodeFile(filePath);//生成bitmap
                                    icon_head.setImageBitmap(bm);
                                }
                            }
                        } else {
                            ToastUtil.show(json.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    dialogProgress.dismiss();
                }

                @Override
                public void failure(String str) {
                    ToastUtil.show("网络不给力");
                    dialogProgress.dismiss();
                }
            };
            httpProxy.uploadFile(picOne.getName(), picOne, response);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so it never reaches the default finish. The screen
        // closes only through close(), and only once a name is present.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
                ToastUtil.show("亲，请先填写您的用户名哦~");
            } else {
                close();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * When isChange is set, sends the "refreshUser" broadcast through LocalBroadcastManager, which
     * reaches receivers within this app only. It then finishes in both cases.
     */
    private void close() {
        if (isChange) {
            Intent intent = new Intent("refreshUser");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        } else {
            finish();
        }
    }
}
