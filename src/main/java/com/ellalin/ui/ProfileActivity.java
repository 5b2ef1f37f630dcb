/*
 * Profile screen: it shows the stored user name and edits profile items through dialogs. initClick
 * wires each row to a method that builds its dialog on first use and reuses it after that. The
 * avatar flow runs through onActivityResult. An album pick is decoded straight into icon_head. A
 * camera shot is written to the static FILE_PATH and handed to SimpleCropPhotoActivity, and the
 * path it returns is decoded into icon_head. uploadPicture sends a file through HttpProxy and, on
 * a "200" status, keeps the returned uri in cover.
 */
package com.ellalin.ui;

import android.app.Activity;
import android.content.Intent;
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
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.SimpleDialog;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Created before any click handler runs, because loadProfile and uploadPicture call it
        // without a null check.
        httpProxy = new HttpProxy();
        name_info = (TextView) findViewById(R.id.name_info);
        sex_info = (TextView) findViewById(R.id.sex_info);
        phone_info = (TextView) findViewById(R.id.phone_info);
        email_info = (TextView) findViewById(R.id.email_info);
        reg_info = (TextView) findViewById(R.id.reg_info);
        initClick();
        // The name comes from locally stored login data through LoginKeyUtil, not from a server
        // response.
        name_info.setText(LoginKeyUtil.getUserName());
    }

    /**
     * Must run after setContentView, since it looks up views. It also assigns more_font and
     * icon_head, which onActivityResult and uploadPicture later update.
     */
    private void initClick() {
        more_font = findViewById(R.id.more_font);
        icon_head = (ImageView) findViewById(R.id.icon_head);
        more_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPhoto();
            }
        });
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
        findViewById(R.id.md_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPhone();
            }
        });
        findViewById(R.id.md_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifySex();
            }
        });
        findViewById(R.id.more_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDlg();
            }
        });
    }

    /**
     * Built on first use and kept for the lifetime of the activity.
     */
    private MaterialDialog logDialog;

    private void modifyPwd() {
    }

    /**
     * Confirming calls logout. The isShowing check stops a repeated tap from calling show on a
     * dialog that is already visible.
     */
    private void showLogoutDlg() {
        if (logDialog == null) {
            logDialog = new MaterialDialog.Builder(this)
                    .title("退出确认")
                    .content("退出当前账号，将不能同步更新，发布评论等")
                    .positiveText("确认退出")
                    .negativeText("取消")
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
        if (!logDialog.isShowing())
            logDialog.show();
    }

    private void modifyEmail() {
        showEmailDlg();
    }

    /**
     * Clears the stored user info through LoginKeyUtil before the UI refresh, so refreshLoginUI
     * sees the logged-out state.
     */
    private void logout() {
        LoginKeyUtil.clearUserSpInfo();
        refreshLoginUI();
    }

    private void refreshLoginUI() {
    }

    /**
     * Built lazily by showEmailDlg and reused on later taps.
     */
    private MaterialDialog emialDlg;

    /**
     * The input callback does nothing. The confirm handler reads the text directly from the
     * dialog's input field and shows it in a toast.
     */
    private void showEmailDlg() {
        if (emialDlg == null) {
            emialDlg = new MaterialDialog.Builder(this)
                    .title("修改邮箱")
                    .positiveText("确认")
                    .negativeText("取消")
                    .input("请填写您的新邮箱", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String input = dialog.getInputEditText().getText().toString();
                            ToastUtil.show(input);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .build();
        }
        if (!emialDlg.isShowing())
            emialDlg.show();
    }

    /**
     * Built lazily by showPhoneDlg and reused on later taps.
     */
    private MaterialDialog phoneDlg;

    private void modifyPhone() {
        showPhoneDlg();
    }

    /**
     * Follows the same pattern as the email dialog: confirm reads the input field and shows its
     * text in a toast.
     */
    private void showPhoneDlg() {
        if (phoneDlg == null) {
            phoneDlg = new MaterialDialog.Builder(this)
                    .title("修改手机号码")
                    .positiveText("确认")
                    .negativeText("取消")
                    .input("请填写您的新号码", "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String input = dialog.getInputEditText().getText().toString();
                            ToastUtil.show(input);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .build();
        }
        if (!phoneDlg.isShowing())
            phoneDlg.show();
    }

    /**
     * Built lazily by showSexDlg and reused on later taps.
     */
    private MaterialDialog sexDlg;

    private void modifySex() {
        showSexDlg();
    }

    /**
     * Builds a single-choice list from sexs with no initial selection (-1). autoDismiss(false)
     * stops button presses and list taps from closing the dialog automatically, which is why the
     * positive handler calls dismiss itself.
     */
    private void showSexDlg() {
        if (sexDlg == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("选择性别");
            builder.titleGravity(GravityEnum.CENTER);
            builder.titleColor(Color.parseColor("#000000"));
            builder.items(sexs);
            builder.autoDismiss(false);
            builder.widgetColor(Color.RED);
            builder.positiveText("确定");
            builder.negativeText("取消");
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            });
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            // Returning false from this MaterialDialog single-choice callback rejects the tap, so
            // the checked radio item does not change.
            builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    return false;
                }
            });

            sexDlg = builder.build();
        }
        if (!sexDlg.isShowing())
            sexDlg.show();
    }

    private void modifyPhoto() {
        showPhotoDlg();
    }

    /**
     * Cached chooser returned by showPhotoDlg(Activity, int, int).
     */
    private SimpleDialog photoDlg;

    /**
     * Built once with this activity's album and camera request codes, so both results come back to
     * this onActivityResult.
     */
    private void showPhotoDlg() {
        if (photoDlg == null)
            photoDlg = showPhotoDlg(this, ALBLUM_REQUEST, CAMERA_REQUEST);
        if (!photoDlg.isShowing()) {
            photoDlg.show();
        }
    }

    /**
     * Shows the raw response string as a toast on success. Failures are ignored.
     */
    private void loadProfile() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                ToastUtil.show(s);
            }

            @Override
            public void failure(String s) {
            }
        };
        httpProxy.loadProfile(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are told apart here: album pick, camera capture, and the crop result
        // from SimpleCropPhotoActivity. The album branch needs a non-null data intent to get the
        // picked Uri.
        if (requestCode == ALBLUM_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String[] pioths = new String[]{MediaStore.Images.Media.DATA};
            // The picked Uri is queried for the MediaStore DATA column to get a file path. A null
            // cursor means the pick is ignored.
            Cursor cursor = getContentResolver().query(uri, pioths, null, null, null);
            if (cursor != null) {
                // The cursor is read only after moveToFirst; an empty result or a missing path
                // column skips the read.
                if (cursor.getColumnIndex(pioths[0]) >= 0 && cursor.moveToFirst()) {
                    String filePath = cursor.getString(cursor.getColumnIndex(pioths[0]));
                    // decodeFile returns null when the file cannot be decoded, and
                    // setImageBitmap(null) then clears the avatar.
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    icon_head.setImageBitmap(bitmap);
                }
                cursor.close();
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, SimpleCropPhotoActivity.class);
            intent.putExtra("filePath", FILE_PATH);
            // SimpleCropPhotoActivity stores this "from" extra in its own from field.
            intent.putExtra("from", "crop");
            startActivityForResult(intent, ALBLUM_REQUEST_2);
        } else if (requestCode == ALBLUM_REQUEST_2 && resultCode == RESULT_OK) {
            if (data != null) {
                FILE_PATH = data.getStringExtra("url");
                Bitmap bitmap = BitmapFactory.decodeFile(FILE_PATH);
                icon_head.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Builds a two-entry chooser. Camera: the dialog closes, FileUtil makes a new target path, and
     * that path goes in EXTRA_OUTPUT so the camera writes the full image there. Album: it launches
     * ACTION_PICK on external images. Both start for result on the given activity, so the request
     * codes return to that activity's onActivityResult.
     */
    public SimpleDialog showPhotoDlg(final Activity context, final int albumRequestCode, final int cameraRequestCode) {
        final SimpleDialog.Builder builder = new SimpleDialog.Builder(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dlg_photo_choose, null);
        inflate.findViewById(R.id.choose_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                FILE_PATH = FileUtil.generatePhotoFilePath();
                Intent intent = new Intent();
                intent.setAction("android.media.action.IMAGE_CAPTURE");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri uri;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(context, App.fileProvider, new File(FILE_PATH));
                } else {
                    uri = Uri.fromFile(new File(FILE_PATH));
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                context.startActivityForResult(intent, cameraRequestCode);
            }
        });
        inflate.findViewById(R.id.choose_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                context.startActivityForResult(intent, albumRequestCode);
            }
        });

        // The dialog returned by crateNoButton is the one showPhotoDlg() caches in photoDlg.
        return builder.setContentView(inflate).crateNoButton("设置您的靓照");
    }

    /**
     * The progress dialog is created once as non-cancelable and shown again on later calls. The
     * method returns before any request when path does not name an existing file.
     */
    private void uploadPicture(final String path) {
        if (dialogProgress == null) {
            dialogProgress = new MaterialDialog.Builder(this)
                    .title("处理中")
                    .content("请稍后")
                    .progress(true, 100)
                    .cancelable(false)
                    .show();
        } else {
            if (!dialogProgress.isShowing())
                dialogProgress.show();
        }
        File file = new File(path);
        if (file == null || !file.exists()) return;
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // The status is compared as the string "200", ignoring case. Any other status
                    // shows the server's message instead.
                    if ("200".equalsIgnoreCase(object.optString("status"))) {
                        JSONObject object1 = object.optJSONObject("data");
                        if (object1 != null) {
                            String optString = object1.optString("uri");
                            if (!TextUtils.isEmpty(optString)) {
                                if (!optString.startsWith("http")) {
                                    optString = "http://" + optString;
                                }
                                cover = optString;
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                icon_head.setImageBitmap(bitmap);
                            }
                        }
                    } else {
                        ToastUtil.show(object.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the catch, so the progress dialog closes even when the response
                // is not valid JSON.
                dialogProgress.dismiss();
            }

            @Override
            public void failure(String s) {
                // On transport failure a fixed network message is shown and the progress dialog
                // closes.
                ToastUtil.show("网络不给力");
                dialogProgress.dismiss();
            }
        };
        httpProxy.uploadFile(file.getName(), file, callback);
    }

    /**
     * These codes are distinct values so that onActivityResult can tell the album, camera and crop
     * flows apart.
     */
    private final static int ALBLUM_REQUEST = 0x9c3;
    private final static int ALBLUM_REQUEST_2 = 0x9c5;
    private final static int CAMERA_REQUEST = 0x9c4;
    /**
     * Shared by the camera launch, the hand-off to the cropper and the crop result. It is static,
     * so all instances see the same value.
     */
    private static String FILE_PATH;

    private MaterialDialog dialogProgress;
    private TextView sex_info;
    /**
     * Last uploaded avatar uri, with the http prefix ensured.
     */
    private String cover;
    private View more_font;

    private ImageView icon_head;

    private HttpProxy httpProxy;

    private TextView name_info, phone_info, email_info, reg_info;

    /**
     * Options for the sex dialog. Their order gives the index passed to the selection callback.
     */
    private String[] sexs = {"男", "女", "保密"};
}
