/*
 * Binds saved drafts into list rows and tracks which ones are checked for deletion. Each row shows
 * the title, a formatted time with a video or article label, a thumbnail only for file type "3",
 * and a checkbox that is visible only in edit mode. Ticking a checkbox flips that draft's flag in
 * history and recounts. The recount posts a DeleteDraftEvent on EventBus with the count,
 * comma-joined ids, an all-selected flag and the selected drafts; setSelectAll marks every draft
 * and posts one such event. Tapping a row hands its draft to listener.
 */
package com.galmera.dailynews.publish.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fastshape.MyCheckBox;
import com.github.fastshape.MyImageView;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.DraftBean;
import com.galmera.dailynews.publish.event.DeleteDraftEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DraftAdapter extends BaseQuickAdapter<DraftBean, BaseViewHolder> {


    public interface OnClickListener {
        void OnClick(DraftBean draftBean);
    }

    /**
     * Read on every bind to show or hide the checkbox; setEdit does not rebind, so the caller must
     * refresh the list after changing it.
     */
    private boolean isEdit;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Replaced in the constructor by the list passed in, so select flags set through it change the
     * caller's DraftBean objects.
     */
    List<DraftBean> history = new ArrayList<>();
    /**
     * Holds the drafts counted as selected: jiSuanTotalSelect rebuilds it from scratch, but
     * setSelectAll only appends to it. The same list instance goes into every event, so a receiver
     * holding it sees later changes.
     */
    List<DraftBean> selectIndex = new ArrayList<>();

    public DraftAdapter(Context mContext, List<DraftBean> data) {
        super(R.layout.item_draft_style, data);
        history = data;
        this.mContext = mContext;
    }

    Context mContext;

    /**
     * Called without a null check when a row is tapped, so it must be set before any row can be
     * clicked.
     */
    public OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftBean item) {
        MyCheckBox cb = helper.getView(R.id.ck_draft);

        // On a recycled row, the previous draft's listener would otherwise fire when setChecked
        // below applies this draft's state.
        cb.setOnCheckedChangeListener(null);//需要先注销再注册
        if (item.getIsSelect()) {
            Logger.d("mylog", " draftBean.getIsSelect()== true");
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

        if (isEdit) {
            cb.setVisibility(View.VISIBLE);
        } else {
            cb.setVisibility(View.GONE);
        }
        String time = DateUtil.getNewChatTime(
                DateUtil.getyyyyMMddHHmmDateTime(item.getTime()));
        helper.setText(R.id.tv_title, item.getTitle());
        Logger.d("mylog", item.getIsSelect() + " draftBean.getIsSelect()==" + item.getTitle() + item.getFileType() + time + "time");



        // File type "3", or a draft marked as from video, gets the video label; other drafts get
        // the article label. A null file type throws here.
        if (item.getFileType().equals("3")||item.getFromVideo()){
            helper.setText(R.id.tv_time_and_type, time + "视频");
        } else {
            if (!item.getFileType().equals("3")){
                helper.setText(R.id.tv_time_and_type, time + "文章");
            }else {
                helper.setText(R.id.tv_time_and_type, time + "小视频");
            }

        }
        MyImageView iv_pic = helper.getView(R.id.iv_pic);
        // Only file type "3" loads a thumbnail from the draft's path; other rows hide the image,
        // so a recycled row shows no stale picture.
        if (item.getFileType().equals("3")) {
            Glide.with(mContext)
                    .load(item.getPath())
                    .apply(new RequestOptions()
                            .priority(Priority.HIGH)
                            .fitCenter())
                    .into(iv_pic);
            iv_pic.setVisibility(View.VISIBLE);
        } else {
            iv_pic.setVisibility(View.GONE);
        }
        // Captured at bind time: if rows shift without a rebind, the checkbox click toggles the
        // draft at the old index in history.
        int position = helper.getLayoutPosition();
        helper.getView(R.id.ck_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the model flag changes here; no rebind follows, and the recount reads the
                // flags straight from history.
                history.get(position).setIsSelect(!history.get(position).getIsSelect());

                jiSuanTotalSelect();//统计选中的条目
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnClick(item);
            }
        });

    }

    /**
     * Walks history once: for each selected draft it adds one to the count, appends its id and a
     * comma, and adds the draft to selectIndex; any unselected draft clears the all-selected flag.
     * Example: drafts a, b, c with a and c selected give count 2, ids "a,c," and all-selected
     * false.
     */
    private void jiSuanTotalSelect() {//统计多选选中得条目
        selectIndex.clear();

        int tempCount = 0;
        StringBuilder builder = new StringBuilder();
        boolean issAllSelect = true;
        // An empty list reports not all selected, since the loop would otherwise leave the flag
        // true.
        if (history.size() == 0) {
            issAllSelect = false;
        }
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).getIsSelect()) {
                tempCount++;
                builder.append(history.get(i).get_id() + ",");
                selectIndex.add(history.get(i));
            } else {
                issAllSelect = false;
            }
        }
        String temp = builder.toString();
        EventBus.getDefault().post(new DeleteDraftEvent(tempCount, temp, issAllSelect, selectIndex));
    }

    /**
     * Selects every draft that is not already selected. Only those newly selected drafts are
     * appended to selectIndex; the id string, like the event's count, covers every draft.
     * Passing false posts no event and only rebinds the rows. With true, the log line reads
     * history.get(0), so the list must not be empty.
     */
    public void setSelectAll(boolean isSeleteAll) {
        StringBuilder builder = new StringBuilder();
        if (isSeleteAll) {
            Log.d("mylog", "history.size()= " + history.size()+"==="+history.get(0).get_id()+",");
            for (int i = 0; i < history.size(); i++) {
                if (!history.get(i).getIsSelect()) {
                    history.get(i).setIsSelect(true);
                    selectIndex.add(history.get(i));
                }
                builder.append(history.get(i).get_id() + ",");
            }
            String temp = builder.toString();

            Log.d("mylog", "setSelectAll= " + temp);

            EventBus.getDefault().post(new DeleteDraftEvent(history.size(), temp, isSeleteAll, selectIndex));

        }
        // Rebinds every row so the checkboxes match the new flags, also when isSeleteAll is false.
        notifyDataSetChanged();
    }


}
