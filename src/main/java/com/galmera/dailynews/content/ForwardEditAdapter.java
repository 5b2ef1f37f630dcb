/*
 * Shows one editable row per EditPicUtil.Entity in a RecyclerView owned by ForwardActivity. On
 * bind, each row's delete icon reports the row's current position to the listener set through
 * setOnDeleteListener. EditPicUtil.clickWatchEdit fills the row's edit field from that single
 * entity. Taps on a picture open WatchPicActivity with a fade, and taps on a user open the author
 * screen. The list is stored as given, so the caller changes it and then notifies the adapter.
 */
package com.galmera.dailynews.content;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.EditPicUtil;

import java.util.ArrayList;
import java.util.List;

public class ForwardEditAdapter extends RecyclerView.Adapter {
  private List<EditPicUtil.Entity> mEntitys;

  private ForwardActivity context;

  private ClickDelete clickDelete;

  public ForwardEditAdapter(ForwardActivity mainActivity, List<EditPicUtil.Entity> mainActivityList) {
    context = mainActivity;
    mEntitys = mainActivityList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

    // Inflated with a null parent, so the row root's layout params are not resolved against the
    // RecyclerView.
    View view = LayoutInflater.from(context).inflate(R.layout.adapter_edit, null);
    return new EditViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
    EditViewHolder editViewHolder = (EditViewHolder) holder;
    editViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at click time instead of using the bound position, so the index
        // stays right after rows above are inserted or removed. setOnDeleteListener must have been
        // called before any tap.
        clickDelete.clickDelete(holder.getAdapterPosition());
      }
    });
    // A one-element list wraps just this row's entity for clickWatchEdit.
    List<EditPicUtil.Entity> entity = new ArrayList<>();
    entity.add(mEntitys.get(position));
    EditPicUtil.clickWatchEdit(context, editViewHolder.mEditText, entity, new EditPicUtil.ClickWatchPic() {
      @Override
      public void clickWatch(String path) {
        WatchPicActivity.getInstance(context,path);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }

      @Override
      public void clickUser(String id, String nickName) {
        // 点击用户
        UiNavigateUtil.startAuthorActivity(context,id,nickName);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mEntitys.size();
  }

  // 设置删除接口
  public void setOnDeleteListener(ClickDelete clickDelete1) {
    clickDelete = clickDelete1;
  }

  public interface ClickDelete {
    // 外点击删除
    void clickDelete(int position);
  }

  /**
   * 说点什么viewHolder
   */
  class EditViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mDelete)
    ImageView mDelete;

    public EditViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
