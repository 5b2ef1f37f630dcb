/*
 * Builds the screen for composing a question: a title, an optional remark and up to three images,
 * with topic tags that can be inserted into the title. Listeners on the title text, title focus
 * and soft keyboard decide which panels, icons and buttons are shown. The image grid is backed by
 * `tuwens`, a list that the picker result adds to and the delete icon removes from. Publishing
 * checks the title, uploads any image files that exist through UploadUtil, and passes the returned
 * path to Save. Save posts the form and calls itself again after a token refresh. Results from the
 * image picker and the topic picker both return through onActivityResult and are told apart by
 * request code.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.publish.TuwenEntity;
import com.galmera.dailynews.topic.activity.SelectTopicActivity;
import com.galmera.dailynews.topic.bean.SubjectListBean;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.MsgEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateQuestionActivity extends BasicActivity {

    @BindView(R.id.et_title)
    MsgEditText et_title;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.publish)
    LinearLayout publish;
    @BindView(R.id.txt_publish)
    TextView txt_publish;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.layout_add_remark)
    LinearLayout layout_add_remark;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.layout_remark_ope)
    ConstraintLayout layout_remark_ope;
    @BindView(R.id.img_keyb)
    ImageView img_keyb;
    @BindView(R.id.img_insert)
    ImageView img_insert;
    @BindView(R.id.img_set)
    ImageView img_set;
    @BindView(R.id.img_subject)
    ImageView img_subject;
    @BindView(R.id.img_subject1)
    ImageView img_subject1;
    @BindView(R.id.ck_box)
    CheckBox ck_box;
    @BindView(R.id.txt_set)
    TextView txt_set;
    @BindView(R.id.con_set)
    ConstraintLayout con_set;

    /**
     * Request code for the image picker; onActivityResult checks it to tell that result apart from
     * the topic picker's.
     */
    private static final int REQUEST_CODE_CHOOSE_CONTENT = 555;
    /**
     * Items shown in the image grid. The adapter holds this same list, so every change here needs
     * a notifyDataSetChanged call. Publishing casts each item to TuwenEntity, so only TuwenEntity
     * items are ever added.
     */
    private ArrayList<MultiItemEntity> tuwens;
    private TuwenAdapter adapter;
    /**
     * Cap on images per question. The picker is opened with this cap minus the current count: with
     * 1 image already chosen, it allows 2 more.
     */
    private int maxSelectable = 3;

    /**
     * 话题
     */
    public static final  int SUBJECT_CODE = 0x0002BE;
    /**
     * 标题输入框是否有焦点
     */
    private boolean isEditTitle;

    /**
     * Starts this screen with no extras, so title, remark, images and topics all start empty.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, CreateQuestionActivity.class);
        context.startActivity(intent);
    }


    /**
     * 初始化布局
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_question);
        setSwipeBackEnable(false);
        // The layout must be set before binding, and binding must come before initView and
        // initViewEvent, because both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initViewEvent();
    }

    private void initView() {
        // Three columns, so the three-image cap fits in a single row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        tuwens = new ArrayList<>();
        // The adapter wraps the `tuwens` list itself rather than a copy, so later edits to
        // `tuwens` show after a notify call.
        adapter = new TuwenAdapter(tuwens);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Only the item's delete icon is handled. The clicked entity is found in `tuwens`
                // by equals, only the first match is removed, and the whole grid is then redrawn.
                if(v.getId() == R.id.del_img){
                    MultiItemEntity entity = (MultiItemEntity) adapter.getItem(position);
                    Iterator<MultiItemEntity> it = tuwens.iterator();
                    while (it.hasNext()) {
                        MultiItemEntity temp = it.next();
                        if (temp.equals(entity)) {
                            it.remove();
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViewEvent() {
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the trimmed title, so a title of only spaces hides the remark entry link,
                // the divider and the clear icon.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    layout_add_remark.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    img_delete.setVisibility(View.GONE);
                } else {
                    layout_add_remark.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    img_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Checks the untrimmed text, so a title of only spaces still enables publish. The
                // publish click rejects that title after trimming.
                if (TextUtils.isEmpty(edt.toString())) {
                    txt_publish.setEnabled(false);
                    txt_publish.setTextColor(Color.argb(255, 215, 215, 215));
                } else {
                    txt_publish.setEnabled(true);
                    txt_publish.setTextColor(Color.argb(255, 44, 118, 225));
                }
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the watcher above, which hides the same views and
                // disables publish; the explicit hiding that follows repeats that work.
                et_title.setText("");
                layout_add_remark.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                img_delete.setVisibility(View.GONE);
            }
        });
        layout_add_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the entry link for the remark box and its toolbar.
                et_remark.setVisibility(View.VISIBLE);
                layout_remark_ope.setVisibility(View.VISIBLE);
                layout_add_remark.setVisibility(View.GONE);
            }
        });
        img_keyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleSoftInput flips the keyboard between shown and hidden. The tag "0" or "1"
                // only records which icon is showing, not whether the keyboard is actually open.
                // getTag() is compared directly, so the tag must already hold a string before the
                // first click.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (img_keyb.getTag().equals("0")) {
                    img_keyb.setImageResource(R.mipmap.jianpan_zhan);
                    img_keyb.setTag("1");
                } else {
                    img_keyb.setImageResource(R.mipmap.jianpan_shou);
                    img_keyb.setTag("0");
                }
            }
        });
        img_insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with 2 images chosen, selectable is 1 and the picker allows one more;
                // with 3 chosen, the toast below is shown instead of the picker.
                int selectable = maxSelectable - tuwens.size();
                if (selectable > 0) {
                    Matisse.from(CreateQuestionActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(selectable)
                            .gridExpectedSize(
                                    getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE_CONTENT);
                } else {
                    ToastUtil.show("最多上传三张图");
                }
            }
        });
        img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings panel takes the place of the remark toolbar. The keyboard is closed
                // through the decor view's window token, and peekDecorView returns null when no
                // decor view exists yet.
                con_set.setVisibility(View.VISIBLE);
                layout_remark_ope.setVisibility(View.GONE);
                //隐藏键盘
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        txt_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the img_set click: hides the settings panel and brings the remark
                // toolbar back.
                con_set.setVisibility(View.GONE);
                layout_remark_ope.setVisibility(View.VISIBLE);
            }
        });
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is trimmed first, so the empty and length checks count only the
                // visible text.
                String title = et_title.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入问题标题");
                    return;
                }
                // The int length is widened to float for this check. "abc" (3) is rejected, while
                // "abcd" (4) passes.
                if(title.length() < 4f){
                    ToastUtil.show("至少需要输入4个字");
                    return;
                }
                String remark = et_remark.getText().toString().trim();
                int len = tuwens.size();
                // When images are present, they are uploaded before saving. Map keys are "file"
                // plus the list index. Files that no longer exist are skipped, so keys can have
                // gaps (for example file0 and file2), and the map can even be empty.
                if (len > 0) {
                    UploadUtil util = new UploadUtil(CreateQuestionActivity.this);
                    HashMap<String, File> params = new HashMap<>();
                    for (int i = 0; i < len; i++) {
                        TuwenEntity dataBean = (TuwenEntity) tuwens.get(i);
                        String path = dataBean.getFilePath();
                        File f = new File(path);
                        if(f.exists())
                            params.put("file" + i, f);
                    }
                    // Save runs only from the success callback, using the path returned by the
                    // upload; an upload failure leaves the screen as it is.
                    util.getPicPath(params, new UploadUtil.PathCallBack() {
                        @Override
                        public void success(String path) {
                            Save(title, remark, path);
                        }

                        @Override
                        public void failure(String msg) {
                        }
                    });
                } else {
                    // With no images, the question is saved at once with an empty file path.
                    Save(title, remark, "");
                }

            }
        });
        // Both topic icons open the same picker under SUBJECT_CODE; the chosen topic arrives in
        // onActivityResult.
        img_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateQuestionActivity.this,SelectTopicActivity.class);
                startActivityForResult(intent,SUBJECT_CODE);
            }
        });
        img_subject1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateQuestionActivity.this,SelectTopicActivity.class);
                startActivityForResult(intent,SUBJECT_CODE);
            }
        });

        // Records whether the title has focus, which gates topic insertion when the picker
        // returns. img_subject is shown only while the title is focused and the App flag is set;
        // img_subject1 is set only once, at the end of this method.
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isEditTitle = hasFocus;
                if(hasFocus){
                    if(App.getInstance().isSubject){
                        img_subject.setVisibility(View.VISIBLE);
                    }else{
                        img_subject.setVisibility(View.GONE);
                    }
                }else{
                    img_subject.setVisibility(View.GONE);
                }
            }
        });
        
        // Shows the remark entry link whenever the keyboard has height and hides it otherwise.
        // Whichever listener runs last wins over the title watcher's setting. The listener is
        // unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    layout_add_remark.setVisibility(View.VISIBLE);
                } else {
                    layout_add_remark.setVisibility(View.GONE);
                }
            }
        });
        // Initial visibility of both topic icons follows the same App flag the focus listener
        // reads.
        if(App.getInstance().isSubject){
            img_subject.setVisibility(View.VISIBLE);
            img_subject1.setVisibility(View.VISIBLE);
        }else{
            img_subject.setVisibility(View.GONE);
            img_subject1.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the question with the current token parameters. It shows a progress dialog, and every
     * callback path cancels it.
     */
    private void Save(final String title, final String remark, final String filePath){
        initPopDialog("");
        // Starts from the shared token parameters; titleFilePath is the uploaded path, or an empty
        // string when there are no images.
        HashMap<String, String> map = TokenUtils.getParams();
        map.put("title", title);
        map.put("content", remark);
        map.put("titleFilePath", filePath);
        ResponsStringData listener = new ResponsStringData() {
            @Override
            public void success(String response) {
                cancleDialog();
                try {
                    // A response containing both token markers is handled as a token refresh. The
                    // new token is stored and Save is called again with the same arguments, which
                    // shows the dialog again. This repeats until some other response arrives.
                    if (response.contains(TokenUtils.RESPSIGN) && response.contains(TokenUtils.CODE)) {
                        TokenUtils.getToken(response);
                        Save(title,remark,filePath);
                    } else {
                        JSONObject jsonObject = new JSONObject(response);
                        // The status is compared as the string "200". On success the screen shows
                        // a toast and closes; otherwise the server's message field is shown.
                        if ("200".equals(jsonObject.getString("status"))) {
                            ToastUtil.show("提交成功,等待审核");
                            finish();
                        } else {
                            ToastUtil.show(jsonObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    // Reached when the response is not JSON, or lacks the status or message key; a
                    // generic failure toast is shown.
                    e.printStackTrace();
                    ToastUtil.show("发布失败");
                }
            }

            @Override
            public void failure(String msg) {
                cancleDialog();
                ToastUtil.show("发布失败");
            }

            @Override
            public void onFail() {
                // Calls the base ResponsStringData handling first, then cancels the dialog and
                // shows its own toast.
                super.onFail();
                cancleDialog();
                ToastUtil.show("提交失败");
            }
        };
        // The request is sent through httpProxy, which this class uses without declaring it.
        httpProxy.saveQuestion( map, listener);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked path is wrapped as a TuwenEntity and the batch is inserted at index 0, so
        // the newest images come first. The grid is shown only while the list is non-empty.
        if (requestCode == REQUEST_CODE_CHOOSE_CONTENT && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            ArrayList<MultiItemEntity> tmp = new ArrayList<>();
            for (String img : paths) {
                tmp.add(new TuwenEntity(img, 1, 1));
            }
            tuwens.addAll(0, tmp);
            adapter.notifyDataSetChanged();
            if (tuwens.size() > 0) {
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                recycler_view.setVisibility(View.GONE);
            }
        }
        if (requestCode == SUBJECT_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // A topic is inserted only when one came back and isEditTitle is true. It is added
                // to the title as a "#" span carrying the topic's title and id.
                SubjectListBean.DataBean.ListBean listBean = (SubjectListBean.DataBean.ListBean) data.getSerializableExtra("SelectTopic");
                if(listBean!=null && isEditTitle){
                    et_title.addAtSpan("#",listBean.getTitle(), listBean.getId());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViewEvent and is keyed by this window.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

}
