/*
 * Collects a phone number, name and ID card number, lets the user draw a signature in a dialog,
 * and submits the three text values through httpProxy. The signature dialog is built once, on the
 * first tap of the signature area, and is then reused. Its Save button scales the drawing down and
 * writes it as a JPEG to external storage. Only if that write succeeds is the drawing shown in the
 * main-screen preview and the notice text hidden. The main Clear control resets both the preview
 * and the pad, and each submit callback closes the dialog opened by initPopDialog before it shows
 * a toast.
 */
package com.galmera.dailynews.Signature;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SplashActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.SignatureView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PromiseLetterActivity extends BasicActivity {

    private EditText txt_name;
    private EditText txt_phone;
    private EditText txt_idcard;
    private TextView txt_notice;
    private ImageView img_sign;
    /**
     * Stays null until showOpenDialog first runs and is reused after that, so the pad keeps its
     * strokes between openings.
     */
    private AlertDialog signDlg;
    /**
     * Set only by initView(View) when the dialog is first built, so it is null before the first
     * opening and code outside the dialog must check it.
     */
    private SignatureView mSignaturePad;
    private Button mClearButton;
    private Button mSaveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promise_letter);
        // Storage write access is requested up front because addSignatureToGallery writes to
        // external storage on every save.
        gainPermission();
        initView();
        initViewEvent();
    }

    private void initView() {
        txt_name = findViewById(R.id.txt_name);
        txt_phone = findViewById(R.id.txt_phone);
        txt_idcard = findViewById(R.id.txt_idcard);
        txt_notice = findViewById(R.id.txt_notice);
        img_sign = findViewById(R.id.img_sign);
    }

    private void initViewEvent() {
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts SplashActivity without finishing this activity, so this screen stays on
                // the back stack.
                Intent intent = new Intent(PromiseLetterActivity.this, SplashActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.layout_asign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOpenDialog();
            }
        });
        findViewById(R.id.txt_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the preview and shows the notice again; the pad is cleared only if the
                // dialog has been opened at least once, since mSignaturePad is null until then.
                img_sign.setImageBitmap(null);
                txt_notice.setVisibility(View.VISIBLE);
                if (null != mSignaturePad) {
                    mSignaturePad.clear();
                }
            }
        });
        findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order: phone, then name, then ID card. The first one that
                // is empty after trimming shows its own prompt, and no request is sent.
                String phone = txt_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入您的手机号码");
                } else {
                    String name = txt_name.getText().toString().trim();
                    if (StringUtils.isEmpty(name)) {
                        ToastUtil.show("请输入您的姓名");
                    } else {
                        String idCard = txt_idcard.getText().toString().trim();
                        if (StringUtils.isEmpty(idCard)) {
                            ToastUtil.show("请输入您的身份证号码");
                        } else {
                            // The first and last arguments are passed as empty strings, so only
                            // the three typed values carry data in the request map.
                            SignSave("",phone,name,idCard,"");
                        }
                    }
                }
            }
        });
    }

    private void SignSave(String smallProgramId,String mobile,String realName,String idNo,String personImg) {
        // Every one of the three callbacks below calls cancleDialog before its toast, so this
        // dialog closes on each outcome.
        initPopDialog("");
        HashMap<String, String> map = new HashMap<>();
        map.put("smallProgramId", smallProgramId);
        map.put("mobile", mobile);
        map.put("realName", realName);
        map.put("idNo", idNo);
        map.put("personImg", personImg);
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String result) {
                cancleDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when status is absent, which falls into the
                    // catch and reports failure. Android's getString turns a numeric 200 into
                    // text, so both "200" and 200 count as success, and any other value is a
                    // failure.
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.show("提交成功");
                    } else {
                        ToastUtil.show("提交失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show("提交失败");
                }
            }

            @Override
            public void failure(String result) {
                cancleDialog();
                ToastUtil.show("提交失败");
            }

            // A third failure path of ResponsStringData; the base handling runs first, then it
            // ends the same way as failure.
            @Override
            public void onFail() {
                super.onFail();
                cancleDialog();
                ToastUtil.show("提交失败");
            }
        };

        httpProxy.signatureSave(map, callback);
    }


    private void showOpenDialog() {
        // The dialog view is inflated and wired only once; later calls just show the existing
        // dialog.
        if (signDlg == null) {
            signDlg = new AlertDialog.Builder(this).create();
            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_signature, null);
            initView(inflate);
            signDlg.setView(inflate);
        }
        // The isShowing check stops repeated taps from calling show on a dialog that is already on
        // screen.
        if (!signDlg.isShowing()) {
            signDlg.show();
        }
    }

    private void gainPermission() {
        // Only API levels above 21 make the request; request code 4 must match the case in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > 21) {
            if (ContextCompat.checkSelfPermission(PromiseLetterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(PromiseLetterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            }
        }

    }

    private void initView(View contentView) {
        mClearButton = (Button) contentView.findViewById(R.id.clear_button);
        mSaveButton = (Button) contentView.findViewById(R.id.save_button);
        mSignaturePad = (SignatureView) contentView.findViewById(R.id.signature_pad);
        // Save and Clear are enabled after a stroke is drawn and disabled when the pad reports it
        // was cleared.
        mSignaturePad.setOnSignedListener(new SignatureView.OnSignedListener() {
            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing goes through compressScale first, so both the saved file and the
                // preview use the reduced bitmap.
                Bitmap bitmap = compressScale(mSignaturePad.getSignatureBitmap());
                // The preview update, dialog dismissal and hiding of the notice happen only after
                // the file write succeeds; on an IOException the dialog stays open and a failure
                // toast is shown.
                if (addSignatureToGallery(bitmap)) {
                    img_sign.setImageBitmap(bitmap);
                    if (signDlg != null) {
                        if (signDlg.isShowing()) {
                            signDlg.dismiss();
                        }
                    }
                    txt_notice.setVisibility(View.GONE);
                } else {
                    ToastUtil.show("保存失败");
                }
            }
        });

    }

    public File getAlbumStorageDir(String albumName) {
        // Places the folder directly under the external storage root and returns it whether or not
        // mkdirs succeeded; mkdirs also returns false when the folder already exists, so the log
        // line alone does not mean the folder is missing.
        File file = new File(Environment.getExternalStorageDirectory(), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    public boolean addSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // The file name is fixed, so each save overwrites the previous signature file.
            File photo = new File(getAlbumStorageDir("draw"), "Signature.jpg");
            saveBitmapToJPG(signature, photo);
            // The media scan broadcast makes the new file visible to gallery apps; it is sent only
            // if the write did not throw.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(photo);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the signature is drawn over an opaque white canvas first;
        // transparent background pixels come out white in the file.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull int[] grantResults) {
        switch (requestCode) {
            case 4:
                // Request code 4 is the one gainPermission uses. A grant needs no action here,
                // while a denial or an empty result array (an interrupted request) only shows a
                // toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(PromiseLetterActivity.this, "请打开权限！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 图片质量压缩并按尺寸缩放
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        // Encodes at full quality, then re-encodes at quality 50 only if the result is over 1024
        // KB. Because of integer division, 1,049,600 bytes (1025 KB) triggers it and 1,049,599
        // bytes does not.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 判断如果图片大于1M,进行压缩
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and returns
        // null; the pixels are decoded in the second pass.
        Bitmap compressedBitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Example: 1080x720 is landscape and wider than 480, giving be = (int)(1080/480) = 2, and
        // 720x1600 gives (int)(1600/800) = 2. A square image matches neither branch and keeps be =
        // 1. The decoder rounds inSampleSize down to a power of two, so 3 acts as 2.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        compressedBitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return compressedBitmap;
    }
}
