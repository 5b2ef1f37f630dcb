/*
 * Dialog for adding a description and up to two images to a task, wish or time-bank order.
 * newInstance stores the order id and a type code in the arguments, and onCreate reads them back.
 * The picker is launched from the host activity. Chosen images reach this dialog through a local
 * broadcast that the receiver turns into the images list and previews. On submit, the images are
 * uploaded through UploadUtil, and the returned path string, the order id and the description go
 * to the listener callback chosen by type. The receiver is registered in onCreate and unregistered
 * in onDestroy, so it lives as long as the fragment.
 */
package com.galmera.dailynews.volunteer.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.UploadUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FileName： MyTaskEditContentFragment
 * Profile：  任务/心愿/时间银行 新增备注、新增凭证
 */
public class MyTaskEditContentFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Request code given to the image picker; public so the host activity can recognise the
     * picker's result.
     */
    public static final  int REQUEST_CODE_EDIT = 121;
    private ImageView closePager;
    private EditText inputContent;
    private ImageView uploadImageOne;
    private ImageView uploadImageTwo;
    private TextView  editSubmit;
    private static final String ID   = "ID";
    private static final String TYPE = "TYPE";
    private String   helpOrderId;
    /**
     * Local file paths of the currently chosen images; the receiver rebuilds it from scratch on
     * each broadcast.
     */
    private ArrayList<String> images;
    private OnEditPhoneListener listener;
    private String voucherDescription;
    /**
     * Selects the callback on success: 1 for task, 2 for wish, any other value for time bank.
     */
    private int type;

    public static MyTaskEditContentFragment newInstance(int type, String helpOrderId) {

        Bundle args = new Bundle();

        MyTaskEditContentFragment fragment = new MyTaskEditContentFragment();
        args.putString(ID, helpOrderId);
        args.putInt(TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Back press and outside taps cannot close the dialog, so it closes only through the
            // close button or a successful upload with a listener set.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Full screen width, height sized to the content, centred vertically.
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_task_edit_content, container, false);
        closePager = view.findViewById(R.id.edit_content_close);
        inputContent = view.findViewById(R.id.edit_content_input);
        uploadImageOne = view.findViewById(R.id.edit_upload_image_one);
        uploadImageTwo = view.findViewById(R.id.edit_upload_image_two);
        editSubmit = view.findViewById(R.id.edit_content_submit);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.BottomDialog);
        Bundle arguments = getArguments();
        helpOrderId = arguments.getString(ID);
        type = arguments.getInt(TYPE);
        // Broadcasts with this action carry the picked image paths in the uri0 and uri1 extras.
        IntentFilter intentFilter = new IntentFilter("PracticeMyActivity.UploadImage");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver,intentFilter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        images = new ArrayList<>();
        closePager.setOnClickListener(this);
        editSubmit.setOnClickListener(this);
        uploadImageOne.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_content_close:
                dismiss();
                break;

            case R.id.edit_content_submit:
                /*提交文本*/
                if (TextUtils.isEmpty(inputContent.getText())) {
                    ToastUtil.show("请输入描述");
                    return;
                }
                // Kept in a field because the upload callback runs later and needs the text.
                voucherDescription = inputContent.getText().toString();
                /*提交图片*/
                uploadFile(images);
                break;

            case R.id.edit_upload_image_one:
                // Started from the host activity, so the picker result goes to the activity's
                // result handling rather than to this fragment. Up to two images can be selected.
                Matisse.from(requireActivity())
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(2)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_EDIT);

                break;
            default:
                break;
        }
    }

    private void uploadFile(List<String> list) {
        HashMap<String, File> fileMap = new HashMap<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            File file = new File(list.get(i));
            // Paths whose files are missing are skipped. Keys keep the original position, so if
            // only the second file exists the map holds just file1.
            if (file.exists()) {
                fileMap.put("file" + i, file);
            }
        }
        new UploadUtil(requireContext()).getPicPath(fileMap, new UploadUtil.PathCallBack() {
            @Override
            public void success(String jsonPath) {
                if (listener!=null){
                    // The same three values go to every callback; only the method differs by type.
                    if (type==1){
                        listener.submitTaskContent(helpOrderId,jsonPath,voucherDescription);
                    }else if (type==2){
                        listener.submitWishContent(helpOrderId,jsonPath,voucherDescription);
                    }else{
                        listener.submitTimeBankContent(helpOrderId,jsonPath,voucherDescription);
                    }

                    // Dismissal happens only when a listener received the result; without one the
                    // dialog stays open.
                    dismiss();
                }
            }

            @Override
            public void failure(String message) {
                // On failure the dialog stays open with its text and images intact, so submit can
                // be pressed again.
                ToastUtil.show(message);
            }
        });

    }

    public interface OnEditPhoneListener {
        /**
         * picPath is the string UploadUtil returned on success; helpOrderId is the id given to
         * newInstance.
         */
        void submitTaskContent(String helpOrderId, String picPath, String voucherDescription);
        void submitWishContent(String helpOrderId, String picPath, String voucherDescription);
        void submitTimeBankContent(String helpOrderId, String picPath, String voucherDescription);
    }

    public void setListener(OnEditPhoneListener listener) {
        this.listener = listener;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast replaces the whole selection, so a later pick of one image drops an
            // earlier second one.
            images.clear();
            /*广播*/
            String uri0 = intent.getStringExtra("uri0");
            if (!TextUtils.isEmpty(uri0)) {
                images.add(uri0);
                Glide.with(requireContext()).load(uri0).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(uploadImageOne);
            } else {
                // No first image restores the add-photo placeholder.
                uploadImageOne.setImageResource(R.mipmap.add_photo);
            }

            String uri1 = intent.getStringExtra("uri1");
            if (!TextUtils.isEmpty(uri1)) {
                images.add(uri1);
                uploadImageTwo.setVisibility(View.VISIBLE);
                Glide.with(requireContext()).load(uri1).apply(new RequestOptions().priority(Priority.HIGH).fitCenter()).into(uploadImageTwo);
            } else {
                // The second preview is shown only while a second image exists.
                uploadImageTwo.setVisibility(View.GONE);
            }
        }
    };
}
