/*
 * Fills the comment layout through BaseMultiItemQuickAdapter, which chooses a layout by each row's
 * item type. The constructor registers a single type, 11111, so convert fills only rows of that
 * type and leaves rows of any other type unfilled. Filling writes avatar, name, text, date and
 * like state.
 */
package com.galmera.dailynews.video.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.shapeimageview.CircularImageView;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

import java.util.List;

public class AudioCommentAdapter1 extends BaseMultiItemQuickAdapter<NewComents.Rows, BaseViewHolder> {
    private Activity activity;

    public AudioCommentAdapter1(List<NewComents.Rows> data) {
        super(data);

        // Rows must return 11111 from getItemType to reach fillItem; a different value finds no
        // registered layout here.
        addItemType(11111, R.layout.item_audio_comment);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewComents.Rows item) {
        switch (item.getItemType()) {
            case 11111:
                fillItem(helper, item);
                break;
            default:
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void fillItem(BaseViewHolder helper, NewComents.Rows item) {
        CircularImageView audioCommentUserHeader = (CircularImageView) helper.getView(R.id.audioCommentUserHeader);
        TextView audioCommentUserName = helper.getView(R.id.audioCommentUserName);
        TextView audioProgramDuration = helper.getView(R.id.audioProgramDuration);
        TextView audioCommentTxt = helper.getView(R.id.audioCommentTxt);
        TextView audioCommentTime = helper.getView(R.id.audioCommentTime);
        CheckBox audioCommentLike = helper.getView(R.id.audioCommentLike);
        TextView audioCommentLikeNum = helper.getView(R.id.audioCommentLikeNum);
        helper.getView(R.id.diver);

        GlideUtil.with(item.getUserPortrait(), audioCommentUserHeader);
        // A null name or the literal text "null" shows the fixed placeholder string instead.
        if (item.getUserName() != null && !"null".equals(item.getUserName()))
            audioCommentUserName.setText(item.getUserName());
        else
            audioCommentUserName.setText("未知");
        audioCommentTxt.setText(item.getCommentContent());
        audioCommentTime.setText(item.getCommentDate());
        // A value of 1 shows a checked box that cannot be tapped; anything else shows an
        // unchecked, tappable box.
        if (item.getIsAgreeByme() == 1) {
            audioCommentLike.setChecked(true);
            audioCommentLike.setClickable(false);
        } else {
            audioCommentLike.setChecked(false);
            audioCommentLike.setClickable(true);
            audioCommentLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                }
            });
        }
    }
}
