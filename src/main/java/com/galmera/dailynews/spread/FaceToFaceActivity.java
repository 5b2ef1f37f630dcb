/*
 * Builds a group chat among users who key in the same four-digit number. Digits arrive from the
 * number keyboard through onNumberKey, which fills four slots and, one second after the fourth,
 * calls addFaceToFace to register the number. On success the screen switches to a member grid, and
 * findFaceToFace polls every five seconds for users with that number. Tapping the enter button
 * asks the server to create the group for randNum and opens the chat. randNum, index, first and
 * isLive are shared by the key handler, the network callbacks and the polling thread, and
 * onDestroy ends polling by clearing isLive.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.FaceGroupUser;
import com.galmera.dailynews.group.entity.CreatGroupEntity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.keyboard.OnNumberKeyboardListener;
import com.galmera.dailynews.keyboard.XNumberKeyboardView;
import com.galmera.dailynews.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/*
  [面对面建群页面]
 */
public class FaceToFaceActivity extends BasicActivity implements OnNumberKeyboardListener{

    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.view_keyboard)
    XNumberKeyboardView viewKeyboard;
    @BindView(R.id.mDotLL)
    LinearLayout mDotLL;
    @BindView(R.id.mNumLL)
    LinearLayout mNumLL;
    @BindView(R.id.mNumLL_)
    LinearLayout mNumLL_;
    @BindView(R.id.mTopLL)
    LinearLayout mTopLL;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mBottomLL)
    LinearLayout mBottomLL;
    @BindView(R.id.mEnterGroup)
    TextView mEnterGroup;
    private FaceToFaceAdapter faceToFaceAdapter;

    /**
     * Static launcher that starts this screen from any Context with no extras.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, FaceToFaceActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_to_face);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorKeyBlank));
        // Binding must run after setContentView so the annotated fields find their views, and the
        // keyboard listener below reads viewKeyboard, so it must follow the bind.
        ButterKnife.bind(this);
        viewKeyboard.setOnNumberKeyboardListener(this);
        initRecylerView();
    }

    /*
      [初始化RecylerView]
     */
    private void initRecylerView() {
        // Four columns, one cell per matching user.
        mRecycleView.setLayoutManager(new GridLayoutManager(FaceToFaceActivity.this, 4));
        faceToFaceAdapter = new FaceToFaceAdapter(this);
        mRecycleView.setAdapter(faceToFaceAdapter);
    }

    @OnClick({R.id.mBackLL, R.id.mEnterGroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            case R.id.mEnterGroup:
                showProgress();
                httpProxy.faceGroupCreate(randNum, new ResponsStringData() {
                    @Override
                    public void success(String data) {
                        // Progress is dismissed before parsing, so a malformed body only logs the
                        // JSONException and leaves the screen as it was.
                        dismissProgress();
                        try {
                            JSONObject object=new JSONObject(data);
                            int status=object.getInt("status");
                            String message=object.getString("message");
                            // On status 200 the response's data object supplies the group id and
                            // name for the chat screen, and this activity closes; any other status
                            // shows the server message.
                            if (200==status){
                                JSONObject object2=object.getJSONObject("data");
                                String groupId=object2.getString("id");
                                String groupName=object2.getString("groupName");
                                ChatActivity.getInstance(FaceToFaceActivity.this,groupName,groupId);
                                finish();
                            }else{
                                ToastUtil.show(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String error) {
                        dismissProgress();
                        ToastUtil.show(error);
                    }
                });
                break;
        }
    }

    /**
     * Slot being filled, from 0 to 3, so mDotLL and mNumLL need at least four children each.
     */
    private int index = 0;
    /**
     * True while slot 0 is still empty, so the first digit lands in slot 0 without advancing
     * index.
     */
    private boolean first = true;
    /**
     * Rebuilt by addFaceToFace from the number slots and sent with every request on this screen;
     * until then it is the initial value.
     */
    private String randNum = "";//随机数字串
    @Override
    public void onNumberKey(int keyCode, String number) {
        if (keyCode == -12) {//按下删除键
            // Delete restores the dot in the current slot, hides its digit and steps back one
            // slot; at slot 0 it sets first again so the next digit refills slot 0 instead of slot
            // 1.
            mDotLL.getChildAt(index).setVisibility(View.VISIBLE);
            mNumLL.getChildAt(index).setVisibility(View.INVISIBLE);
            if (index == 0)
                first = true;
            // Example: with index 2, delete clears slot 2 and index becomes 1; the next digit
            // advances index to 2 and refills that slot.
            index = index == 0 ? 0 : index - 1;
        } else {//按下数字键
            //解决第一次按下数字，不加index++
            if (first)
                first = false;
            else {
                // Once slot 3 holds a digit, further digits are ignored until delete is pressed.
                if (index == 3)
                    return;
                index = index == 3 ? 3 : index + 1;
            }
            // The chosen slot shows the digit in place of its dot.
            mDotLL.getChildAt(index).setVisibility(View.INVISIBLE);
            mNumLL.getChildAt(index).setVisibility(View.VISIBLE);
            TextView textView = (TextView) mNumLL.getChildAt(index);
            textView.setText( "" + number);
            if (index == 3) {//随机数字输入完成，延时提交
                // The Handler is created on the UI thread and posts addFaceToFace after 1000 ms;
                // each digit that lands in slot 3 posts another submission, so delete followed by
                // a new fourth digit submits again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addFaceToFace();
                    }
                },1000);
            }
        }
    }

    /*
      [添加随机数]
     */
    private void addFaceToFace() {
        // Concatenates the trimmed text of every child of mNumLL in order, e.g. slots "1", "2",
        // "3", "4" give "1234".
        randNum = "";
        for (int i=0;i<mNumLL.getChildCount();i++){
            TextView textView=(TextView)mNumLL.getChildAt(i);
            randNum=randNum+textView.getText().toString().trim();
        }
        // If all slots are blank, nothing is sent.
        if (!TextUtils.isEmpty(randNum)){
            showProgress();
            httpProxy.addFaceGroup(randNum, new ResponsStringData() {
                @Override
                public void success(String data) {
                    dismissProgress();
                    try {
                        JSONObject object=new JSONObject(data);
                        int status=object.optInt("status");
                        if (200==status){
                            // On status 200 the keypad area is replaced by the member area, which
                            // echoes one digit per child of mNumLL_; substring(3,4) requires
                            // randNum to hold at least four characters.
                            mTopLL.setVisibility(View.GONE);
                            mBottomLL.setVisibility(View.VISIBLE);
                            ((TextView)mNumLL_.getChildAt(0)).setText(randNum.substring(0,1));
                            ((TextView)mNumLL_.getChildAt(1)).setText(randNum.substring(1,2));
                            ((TextView)mNumLL_.getChildAt(2)).setText(randNum.substring(2,3));
                            ((TextView)mNumLL_.getChildAt(3)).setText(randNum.substring(3,4));
                            // Polling starts only after the number is accepted, and each accepted
                            // registration starts another polling thread.
                            findFaceToFace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String error) {
                    // On failure only the progress indicator is hidden, so the user stays on the
                    // keypad.
                    dismissProgress();
                }
            });
        }
    }

    /**
     * Loop flag for the polling thread; only onDestroy sets it to false.
     */
    private boolean isLive = true;

    /*
      [实时查询相同随机数用户列表]
     */
    private void findFaceToFace() {
        // Polls on its own thread so the five-second sleep never blocks the UI thread; isLive is
        // checked only between rounds, so the loop can run up to five seconds past onDestroy.
        new Thread() {
            @Override
            public void run() {
                while (isLive) {
                    httpProxy.findFaceGroup(randNum, new ResponsJsonObjectData<FaceGroupUser>() {
                        @Override
                        public void success(FaceGroupUser entity) {
                            if (entity!=null && entity.getStatus()==200){
                                // Each status-200 reply replaces the whole member list; a null
                                // reply or any other status keeps the previous list.
                                faceToFaceAdapter.getmDatas().clear();
                                faceToFaceAdapter.addDatas((ArrayList<FaceGroupUser.DataBean>)entity.getData());
                            }
                        }

                        @Override
                        public void failure(String error) {

                        }
                    });
                    try {
                        // An interruption is only logged, and the loop continues while isLive is
                        // true.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * [创建群聊]
     */
    private void creatGroup() {
        // The group is built from every user the adapter currently holds.
        ArrayList<FaceGroupUser.DataBean> groupList = faceToFaceAdapter.getmDatas();
        String groupName = "";
        String ids = "";
        if (groupList.size() > 0) {
            for (int x = 0; x < groupList.size(); x++) {
                FaceGroupUser.DataBean bean = groupList.get(x);
                // Joins members in list order, nicknames with "、" and ids with ",", with no
                // separator after the last; e.g. A (id 5) and B (id 9) give name "A、B" and
                // memberIds "5,9".
                if (x == groupList.size() - 1) {//最后一个成员
                    groupName = groupName + bean.getNickName();
                    ids = ids + bean.getId();
                } else {
                    groupName = groupName + bean.getNickName() + "、";
                    ids = ids +bean.getId()+ ",";
                }
            }
            showProgress();
            // Starts from the shared parameter map from TokenUtils, adds the group fields and
            // sends location, remarks and tags as empty strings.
            HashMap<String, String > hashMap = TokenUtils.getParams();
            hashMap.put("name",groupName);
            hashMap.put("memberIds",ids);
            hashMap.put("location","");
            hashMap.put("remarks","");
            hashMap.put("tags","");
            // Copied into a final local so the anonymous callback can capture it.
            String finalGroupName = groupName;
            httpProxy.groupCreate(hashMap, new ResponsStringData() {
                @Override
                public void success(String data) {
                    // A body containing both TokenUtils.RESPSIGN and TokenUtils.CODE goes to
                    // TokenUtils.getToken, and then the whole creation repeats with freshly built
                    // parameters.
                    if (data.contains(TokenUtils.RESPSIGN)&&data.contains(TokenUtils.CODE)){
                        TokenUtils.getToken(data);
                        creatGroup();
                    }else{
                        CreatGroupEntity entity = GsonUtils.josnToModule(data, CreatGroupEntity.class);
                        // On status 200 the returned groupId and the joined nicknames open the
                        // chat and this screen closes; otherwise the server message is shown and
                        // progress dismissed.
                        if (entity.getStatus() == 200) {
                            Toast.makeText(FaceToFaceActivity.this, "群组创建成功", Toast.LENGTH_SHORT).show();
                            String groupId = entity.getData().getGroupId();
                            ChatActivity.getInstance(FaceToFaceActivity.this, finalGroupName, groupId);
                            finish();
                        } else {
                            Toast.makeText(FaceToFaceActivity.this, ""+entity.getMessage(), Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }
                    }
                }

                @Override
                public void failure(String error) {
                    dismissProgress();
                }
            });
        } else {
            // With no members, no request is sent.
            ToastUtil.show("请选择添加成员");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the polling loop after its current sleep.
        isLive = false;
    }
}
