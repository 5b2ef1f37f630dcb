/*
 * Bottom-sheet dialog that lists the comments for one news item and VR scene and lets the user
 * post a new one. newInstance stores the two ids as arguments, and onCreate reads them back and
 * creates the HTTP proxy. onViewCreated binds the views, attaches a VRCommentAdapter, wires the
 * close and send buttons and then requests the list. Posting goes through saveComment, which
 * clears the input on success but does not reload the list.
 */
package com.galmera.dailynews.content;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.VRCommentBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VRCommentDialog extends DialogFragment{

    private ImageView           image_close;
    private TextView            tv_num;
    private RecyclerView        recycler;
    private EditText            edit_text;
    private TextView            btn_release;

    private VRCommentAdapter    adapter;

    private HttpProxy           httpProxy;
    private String              newsId;
    private String              sceneId;


    /**
     * Use this instead of the constructor, because onCreate reads newsId and sceneId from the
     * arguments it sets.
     */
    public static VRCommentDialog newInstance(String newsId, String sceneId) {
        VRCommentDialog fragment = new VRCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsId", newsId);
        bundle.putSerializable("sceneId", sceneId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and pins the window to the bottom edge at full width and content
        // height, panning rather than resizing when the keyboard opens.
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                int gravity = Gravity.BOTTOM;
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = gravity;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called in onCreate, before the dialog is built, for the BottomDialog style to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
        httpProxy = new HttpProxy();

        newsId = getArguments().getString("newsId");
        sceneId = getArguments().getString("sceneId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_vr_comment_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image_close = view.findViewById(R.id.image_close);
        tv_num = view.findViewById(R.id.tv_num);
        recycler = view.findViewById(R.id.recycler);
        edit_text = view.findViewById(R.id.edit_text);
        edit_text.setHint("请输入你的留言");
        btn_release = view.findViewById(R.id.btn_release);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        // The adapter starts with no list, so the recycler is empty until findVRCommentList
        // succeeds.
        adapter = new VRCommentAdapter(getActivity());
        recycler.setAdapter(adapter);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etText = edit_text.getText().toString();
                // An empty input shows a prompt and sends nothing.
                if(StringUtils.isEmpty(etText)){
                    ToastUtil.show("请输入留言！");
                    return;
                }

                saveComment(etText);

            }
        });


        // Requested last, after the adapter is attached, because a successful reply writes into
        // the adapter.
        findVRCommentList();
    }

    /**
     * Sends the user, news, scene and area ids; on status 200 it replaces the adapter's list with
     * the parsed data and shows the count.
     */
    private void findVRCommentList() {
        HashMap<String, String> commentMap = new HashMap<>();
        //用户id
        commentMap.put("userId", LoginKeyUtil.getBizUserId());
        //新闻id
        commentMap.put("id", newsId);
        //场景组Id
        commentMap.put("sceneId", sceneId);
        //地区id
        commentMap.put("areaId", HttpRequest.getAreaId());
        ResponsStringData stringData = new ResponsStringData() {

            @Override
            public void success(String response) {
                Logger.e("findVRNavigation", response);
                try {
                    if (!StringUtils.isEmpty(response)) {
                        JSONObject object = new JSONObject(response);
                        // The status is read as a string and compared to "200"; the data value is
                        // taken as text and parsed by Gson into VRCommentBean items.
                        if ("200".equals(object.getString("status"))) {
                            List<VRCommentBean> list = new Gson().fromJson(object.getString("data"), new TypeToken<ArrayList<VRCommentBean>>(){}.getType());
                            // A null or empty list leaves the previous rows and the count text
                            // untouched.
                            if(list != null && list.size() > 0){
                                adapter.setList(list);
                                adapter.notifyDataSetChanged();
                                tv_num.setText(list.size() + "条留言");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parsing error is logged, and the dialog keeps its current contents.
                    Logger.e("findVRNavigation", e.getMessage());
                    e.printStackTrace();
                }

            }

            // Request failures are ignored, leaving the list as it was.
            @Override
            public void failure(String error) {


            }
        };
        httpProxy.saveVRCommentList(commentMap, stringData);

    }

    /**
     * Starts from the common token parameters, adds the ids, user name, text and area, and posts
     * them. Status 200 shows a success toast and clears the input; any other status or a transport
     * failure shows a failure toast.
     */
    public void saveComment(String etText) {
        HashMap<String, String> commentMap = TokenUtils.getParams();
        //新闻id
        commentMap.put("id", newsId);
        //场景组Id
        commentMap.put("sceneId", sceneId);
        //用户id
        commentMap.put("userId", LoginKeyUtil.getBizUserId());
        //用户名
        commentMap.put("userName", LoginKeyUtil.getBizUserName());
        //评论内容
        commentMap.put("content", etText);
        //地区id
        commentMap.put("areaId", HttpRequest.getAreaId());

        ResponsStringData stringData = new ResponsStringData() {

            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing status gives 0 and counts as a failure.
                    int status = jsonObject.optInt("status");
                    if(status == 200){
                        ToastUtil.show("留言成功！");
                        // Only the input is cleared; the list and the count are not refreshed
                        // here.
                        edit_text.setText("");


                    }else{
                        ToastUtil.show("留言失败！");
                    }

                } catch (JSONException e) {
                }

            }

            @Override
            public void failure(String error) {
                ToastUtil.show("留言失败！");

            }
        };
        httpProxy.saveVRComment(commentMap, stringData);

    }
}
