/*
 * Renders the viewpoint comment list as two row kinds: item type 1 draws a group heading, and item
 * type 0 draws one comment with its author, time, text and a like toggle. convert dispatches by
 * type and casts every item to ViewpointBean. A like tap updates the bean and the row at once,
 * then sends a like or unlike request through an HttpProxy that setContext creates. The server
 * reply is parsed but changes nothing on screen.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ViewpointAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity,BaseViewHolder> {

    /**
     * This stays null until setContext runs, and both like requests dereference it.
     */
    private HttpProxy httpProxy;
    private Context context;

    /**
     * Call this before any row is tapped, since it also creates the HttpProxy; calling it again
     * replaces the proxy.
     */
    public void setContext(Context context){
        this.context=context;
        httpProxy = new HttpProxy();
    }

    /**
     * Item type 0 maps to the comment row layout and type 1 to the heading layout, matching the
     * type 1 that the activity gives its synthetic headings.
     */
    public ViewpointAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_view_comment);
        addItemType(1,R.layout.item_view_comment_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Any other item type binds nothing. Every item that reaches here must be a ViewpointBean,
        // or the cast throws.
        switch (item.getItemType()){
            case 0:
                fillItem0(helper,(ViewpointBean) item);
                break;
            case 1:
                fillItem1(helper,(ViewpointBean) item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, final ViewpointBean item) {
        final CircleImageView img_head = (CircleImageView)helper.getView(R.id.img_head);
        final TextView tv_name = (TextView)helper.getView(R.id.tv_name);
        final TextView tv_time = (TextView)helper.getView(R.id.tv_time);
        final TextView tv_num = (TextView)helper.getView(R.id.tv_num);
        final TextView tv_content = (TextView)helper.getView(R.id.tv_content);
        final ImageView img_zan = (ImageView)helper.getView(R.id.img_zan);
        LinearLayout ll_zan = (LinearLayout) helper.getView(R.id.ll_zan);

        // Only an isAgree of exactly 1 counts as liked; any other value shows the normal icon.
        if(item.getIsAgree()==1){
            img_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        }else {
            img_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }

        GlideUtil.with(item.getHeadUrl(),img_head);
        tv_name.setText(item.getName());
        tv_content.setText(item.getContent());
        // agreeNumber is a string and is shown as given, and the like handler later parses it back
        // from the TextView.
        tv_num.setText(item.getAgreeNumber());
        tv_time.setText(DateUtil.getTimestampString(item.getCreateDate()));

        // The listener is set again on every bind because rows are recycled, and the closure
        // captures this bind's item so a tap changes the right bean.
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int s = 0;
                if(item.getIsAgree()==1){
                    item.setIsAgree(0);
                    img_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    // Unliking parses the shown count, subtracts one and clamps at zero: "5"
                    // becomes "4", "0" stays "0", and blank or non-numeric text gives "0".
                    s = !StringUtils.isEmpty(tv_num.getText().toString())&&StringUtils.isInteger(tv_num.getText().toString()) ?Integer.parseInt(tv_num.getText().toString()):0;
                    s=s-1;
                    if (s < 0) {
                        s = 0;
                    }
                    tv_num.setText(s+"");
                    noAgreeViewComment(item.getId());
                }else {
                    item.setIsAgree(1);
                    img_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                    // Liking adds one to a numeric count, so "5" becomes "6"; blank or non-numeric
                    // text is shown as "0".
                    s = !StringUtils.isEmpty(tv_num.getText().toString())&&StringUtils.isInteger(tv_num.getText().toString())?Integer.parseInt(tv_num.getText().toString())+1:0;
                    tv_num.setText(s+"");
                    agreeViewComment(item.getId());
                }

                // Writing the new count back to the bean keeps it when the row scrolls away and is
                // bound again.
                item.setAgreeNumber(tv_num.getText().toString());
            }
        });
    }

    /**
     * A heading row shows only the group name set by the activity.
     */
    private void fillItem1(BaseViewHolder helper , ViewpointBean item) {
        TextView tv_head = (TextView)helper.getView(R.id.tv_head);
        tv_head.setText(item.getName());
    }

    /**
     * 点赞
     */
    private void agreeViewComment(String commentId){
        // The request is keyed by the comment id and the logged-in user, and the row was already
        // updated before this call.
        HashMap<String,String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("centerId", HttpRequest.getCenterId());
        params.put("areaId",HttpRequest.getAreaId());
        ResponsStringData s = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.e("findViewComment",data);
                try {
                    if(StringUtils.isEmpty(data)){
                        return;
                    }
                    JSONObject object = new JSONObject(data);
                    // A 200 reply triggers no action, and other codes or parse errors are only
                    // logged, so the row keeps whatever state the tap gave it.
                    if("200".equals(object.getString("code"))){

                    }
                }catch (Exception e){
                    Logger.e("findViewComment",e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String data) {

            }
        };
        httpProxy.agreeViewComment(params,s);
    }

    /**
     * 取消点赞
     */
    private void noAgreeViewComment(String commentId){
        // This mirrors agreeViewComment with the same parameters but is sent through
        // noAgreeViewComment to withdraw the like.
        HashMap<String,String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("centerId", HttpRequest.getCenterId());
        params.put("areaId",HttpRequest.getAreaId());
        ResponsStringData s = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.e("findViewComment",data);
                try {
                    if(StringUtils.isEmpty(data)){
                        return;
                    }
                    JSONObject object = new JSONObject(data);
                    if("200".equals(object.getString("code"))){

                    }
                }catch (Exception e){
                    Logger.e("findViewComment",e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String data) {

            }
        };
        httpProxy.noAgreeViewComment(params,s);
    }
}
