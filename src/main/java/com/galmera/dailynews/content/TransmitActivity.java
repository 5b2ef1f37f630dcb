/*
 * Screen for forwarding a piece of content with an optional comment. getInstance passes the
 * content id, cover URL and title as extras. onCreate binds the views and reads the id, then
 * initView shows the title and cover, initBottomView keeps the bottom bar above the keyboard, and
 * initEditText hands the shared forward-user list from Common to EditPicUtil for the input.
 * releaseInfo builds the forward request from the input text and posts it through httpProxy,
 * showing a progress indicator until the reply arrives.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.util.EditPicUtil;
import com.galmera.dailynews.util.SoftKeyBoardListener;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Content：转发功能
 */
public class TransmitActivity extends BasicActivity {
    
    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until that call returns.
     */
    @BindView(R.id.rl_right) RelativeLayout rl_right;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.mBottomView) RelativeLayout mBottomView;
    @BindView(R.id.mTitle) TextView mTitle;
    @BindView(R.id.mCover) ImageView mCover;
    @BindView(R.id.mEditText) EditText mEditText;
    
    /**
     * Starts empty but is replaced in onCreate by the extra, which is null if the extra was not
     * supplied.
     */
    private String contentId = "";
    private String coverImage = "";
    private String title = "";

    private String beforeString = "";
    /**
     * Set in initEditText: start to 0, and end to the trimmed length of the input after
     * EditPicUtil has set it up.
     */
    private int  start = 0;
    private int  end   = 0;

    private List<EditPicUtil.Entity> mWatchEntitys = new ArrayList<>();

    /**
     * The extra keys written here must match the keys read in onCreate and initView.
     */
    public static void getInstance(Context context, String contentId, String coverImage, String title){
        Intent intent = new Intent(context, TransmitActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("coverImage", coverImage);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Back logs the hint and the text, hides the keyboard and closes the screen; the right button only
     * logs the text and does not send.
     */
    @OnClick({R.id.rl_back, R.id.rl_right, R.id.mSoftKey}) void clickEvent(View view){
        switch (view.getId()){
            case R.id.rl_back:
                Log.i("text", String.valueOf(mEditText.getHint()));
                Log.i("text", mEditText.getText().toString());
                // The keyboard is hidden before finish, while the focused view's window token is
                // still available to hideKeyboard.
                hideKeyboard();
                finish();
                break;
            case R.id.rl_right:
                Log.i("text", mEditText.getText().toString());
                break;

            case R.id.mSoftKey:
                toggleSoftInput(view);
                break;

            default:
                break;
        }
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView and
        // the other setup calls touch the bound views.
        setContentView(R.layout.activity_transmit);
        ButterKnife.bind(this);
        contentId = getIntent().getStringExtra("contentId");
        initView();
        initBottomView();

        initEditText();
    }

    /**
     * Copies each forward user from Common into mWatchEntitys and gives them to EditPicUtil
     * together with the input; when the list is empty nothing is attached, not even the logging
     * watcher.
     */
    private void initEditText() {
        List<RelayUserList> user_list = Common.getUser_list();
        if(user_list.size()>0){
            for(int i=0;i<user_list.size();i++){
                String nickName = user_list.get(i).getNickName();
                String userId = user_list.get(i).getId();
                String userPh = user_list.get(i).getRelayComment();
                String photoUrl = user_list.get(i).getRelayFilePath();
                // The constructor takes nickname, id, file path, then relay comment, which differs
                // from the order in which the values are read above.
                mWatchEntitys.add(new EditPicUtil.Entity(nickName,userId,photoUrl,userPh));
            }
            // Both callbacks have empty bodies, so this screen adds no behavior for taps on images
            // or users in the text.
            EditPicUtil.clickWatchEdit(this,mEditText,mWatchEntitys,new EditPicUtil.ClickWatchPic() {
                @Override
                public void clickWatch(String imageUrl) {

                }

                @Override
                public void clickUser(String userId, String userName) {

                }
            });
            start = 0;
            // Computed after clickWatchEdit, so it measures whatever text that call placed in the
            // field, with surrounding spaces trimmed.
            end = mEditText.getText().toString().trim().length();

            /**
             * start 代表修改内容的起始位置
             * before 代表被替换的位置
             * count 代表新增的数量
             */
            mEditText.addTextChangedListener(new TextWatcher() {
                /**
                 * 内容改变之前回调
                 * @param s
                 * @param start
                 * @param count
                 * @param after
                 */
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // All three watcher callbacks only log; none changes the text or the start and
                    // end fields.
                    Log.i("text", "beforeTextChanged = " + s + "  " + start + "  " + count + "  " + after);
                }

                /**
                 * 内容改变回调
                 * @param s
                 * @param start
                 * @param before
                 * @param count
                 */
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.i("text", "onTextChanged = " + s + "  " + start + "  " + before + "  " + count);
                }

                /**
                 * 内容改变之后回调
                 * @param s
                 */
                @Override
                public void afterTextChanged(Editable s) {
                    Log.i("text", "afterTextChanged = " + s.toString());
                }
            });
        }
    }

    private void initView() {
        tv_title.setText("转发");
        coverImage = getIntent().getStringExtra("coverImage");
        title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        // Falls back to the logged-in user's photo when no cover URL was passed.
        if (StringUtil.isEmpty(coverImage)){
            GlideUtil.with(LoginKeyUtil.getUserPhoto(), mCover);
        }else {
            GlideUtil.with(coverImage, mCover);
        }

    }
    private void initBottomView() {

        // The original bottom padding is captured once and reused for all four sides; with a
        // padding of 10 and a keyboard of 600, the bottom becomes 610 while the keyboard is shown
        // and returns to 10 when it hides.
        final int padding = mBottomView.getPaddingBottom();
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override public void keyBoardShow(int height) {
                mBottomView.setPadding(padding, padding, padding, padding + height);
            }

            @Override public void keyBoardHide(int height) {
                mBottomView.setPadding(padding, padding, padding, padding);
            }
        });
    }

    /**
     * Shows a progress indicator, sends the forward request, and closes the screen only when the
     * server answers with status 200.
     */
    private void releaseInfo(){
        show(this);
        String comment = mEditText.getText().toString().trim();
        if(StringUtils.isEmpty(comment)){
            // An empty or all-space input is sent as the default comment text instead.
            comment = "转发了";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("comment", comment);
        // No file is attached to a forward, so filePath is always sent empty.
        params.put("filePath", "");
        params.put("contentStyle", Common.getContentStyle() + "");

        Log.i("follow", "contentId = " + contentId);
        Log.i("follow", "comment = " + comment);
        Log.i("follow", "filePath = ");
        Log.i("follow", "contentStyle = " + Common.getContentStyle());

        httpProxy.commitForward(params, new ResponsJsonObjectData<BaseNullEntity>() {
            @Override public void success(BaseNullEntity entity) {
                // The indicator is dismissed before the status check, so it closes on both success
                // and error replies.
                TransmitActivity.this.cancel();
                if(entity.getStatus() == 200){
                    ToastUtil.show("转发成功!");
                    finish();
                }else{
                    ToastUtil.show(entity.getMessage());
                }
            }

            // A transport failure only shows a network message, and the screen stays open.
            @Override public void failure(String error) {
                TransmitActivity.this.cancel();
                ToastUtil.show("网络不给力!");
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the focused view and its window token are checked because hideSoftInputFromWindow
        // needs a token from the focused window.
        if (manager.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null)
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 切换软键盘显示状态
     * @param v
     */
    public static void toggleSoftInput(View v){
        // Works from any view's context; a null service is skipped, and toggleSoftInput with zero
        // flags shows the keyboard if it is hidden or hides it if it is shown.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.toggleSoftInput(0, 0);
        }
    }
}
