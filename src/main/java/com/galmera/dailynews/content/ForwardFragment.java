/*
 * Lists the users who forwarded, commented on or liked one content item, chosen by the type
 * argument 1, 2 or 3. onCreateView reads type and a JSON Rows string from the arguments, sets the
 * empty-state text and builds a non-scrolling list backed by mEntitys. It then fills the list:
 * forwards come straight from the JSON, while comments and likes are fetched over HTTP by content
 * id. Each source turns its rows into ForwardEntity objects tagged 1001, 1002 or 1003 and reports
 * the row count to the host ForwardDetailActivity's tab through setTabNumber. Like taps on rows
 * call BottomeUtil and change the row's like state and count only when the request succeeds.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.AgreeEntity;
import com.galmera.dailynews.content.entity.ForwardEntity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForwardFragment extends Fragment
  implements ForwardAdapter.OnClickListener {
  /**
   * A single proxy serves both the comment request and the like request.
   */
  private HttpProxy httpProxy = new HttpProxy();

  @BindView(R.id.mRecycleView)
  RecyclerView mRecycleView;

  @BindView(R.id.mNullView)
  TextView mNullView;

  /**
   * Shared with mAdapter by reference. It is filled on load and edited in place by clickAgree, so
   * every change is followed by an adapter notify.
   */
  private List<ForwardEntity> mEntitys = new ArrayList<>();

  private ForwardAdapter mAdapter;

  /**
   * 1 means forwards, 2 comments and 3 likes. The value is overwritten from the arguments in
   * onCreateView.
   */
  private int type = 1;

  private String jsonData = "";

  /**
   * @param type     1 转发  2 评论 3 点赞
   */
  public static ForwardFragment getInstance(int type, String jsonData) {
    // The values travel in a Bundle so they are available again when the system recreates the
    // fragment.
    ForwardFragment def = new ForwardFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("jsonData", jsonData);
    def.setArguments(bundle);
    return def;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_froward, null);
    ButterKnife.bind(this, view);
    // onCreateView can run again on the same fragment instance, so the list is cleared to avoid
    // duplicate rows.
    mEntitys.clear();
    type = getArguments().getInt("type");
    jsonData = getArguments().getString("jsonData");
    // The order matters: initRecycleView must create mAdapter before initDataInfo calls
    // notifyDataSetChanged on it.
    initView();
    initRecycleView();
    initDataInfo();
    return view;
  }

  private void initDataInfo() {
    // If parsing gives null, nothing loads and initNullView is not called, so the empty view keeps
    // its layout-defined visibility.
    Rows forwardEntity = GsonUtils.josnToModule(jsonData, Rows.class);
    if (forwardEntity != null) {
      switch (type) {
        case 1:
          // 转发
          if (!StringUtil.isEmpty(jsonData)) {
            List<RelayUserList> relayUserList = forwardEntity.getRelayUserList();
            if (relayUserList != null && relayUserList.size() > 0) {
              // The tab count is set only when at least one forward exists. The cast requires the
              // host activity to be ForwardDetailActivity.
              int count = relayUserList.size();
              ((ForwardDetailActivity) getActivity()).setTabNumber(type, count);
              for (int i = 0; i < relayUserList.size(); i++) {
                RelayUserList difference = relayUserList.get(i);
                ForwardEntity forward = new ForwardEntity();
                forward.setType(1001);
                // Prefixing with "" turns a null field into the text "null" rather than a null
                // value.
                forward.setId("" + difference.getId());
                forward.setNickName("" + difference.getNickName());
                forward.setFilePath("" + difference.getRelayFilePath());
                forward.setRelayComment("" + difference.getRelayComment());
                forward.setFilePath("" + difference.getRelayFilePath());
                forward.setCreateDate("" + difference.getCreateDate());
                if (!StringUtil.isEmpty(difference.getPhoto())) {
                  if (difference.getPhoto().contains("http://") || difference.getPhoto().contains("https://")) {
                    forward.setUserPhoto("" + difference.getPhoto());
                  } else {
                    String url = "https://media.example:8073/" + difference.getPhoto();
                    forward.setUserPhoto("" + url);
                  }
                }
                mEntitys.add(forward);
              }
            }
            // The notify and the empty-state update also run when the relay list is empty, so the
            // "no forwards" text shows.
            mAdapter.notifyDataSetChanged();
            initNullView();
          }
          break;
        case 2:
          // 评论
          initCommentList("" + forwardEntity.getId());
          break;
        case 3:
          // 点赞
          initAgreeList("" + forwardEntity.getId());
          break;
        default:
      }
    }
  }

  private void initRecycleView() {
    // Vertical scrolling is turned off for this list, so dragging over it does not scroll its
    // rows.
    mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    mAdapter = new ForwardAdapter(getActivity(), mEntitys);
    mRecycleView.setAdapter(mAdapter);
    mAdapter.setOnclick(this);
  }

  /**
   * The type-specific empty text is visible only while mEntitys has no rows.
   */
  private void initNullView() {
    if (mEntitys.size() > 0) {
      mNullView.setVisibility(View.GONE);
    } else {
      mNullView.setVisibility(View.VISIBLE);
    }
  }

  private void initView() {
    switch (type) {
      case 1:
        mNullView.setText("暂无转发");
        break;
      case 2:
        mNullView.setText("暂无评论");
        break;
      case 3:
        mNullView.setText("暂无点赞");
        break;
      default:
    }
  }


  /**
   * Fetches the comments for contentId with the fixed arguments "1" and "1000" and appends each
   * returned row to mEntitys.
   */
  public void initCommentList(String contentId) {
    ResponsJsonObjectData callback = new ResponsJsonObjectData<NewComents>() {
      @Override
      public void success(NewComents def) {
        if (def != null) {
          NewComents.Data data = def.getData();
          if (data != null) {
            List<NewComents.Rows> rows = data.getRows();
            if (rows != null && rows.size() > 0) {
              int count = rows.size();
              // getActivity() is checked because the reply can arrive after the fragment has
              // detached.
              if (getActivity() != null) {
                ((ForwardDetailActivity) getActivity()).setTabNumber(type, count);
              }
              for (int i = 0; i < rows.size(); i++) {
                NewComents.Rows row = rows.get(i);
                ForwardEntity forward = new ForwardEntity();
                forward.setType(1002);// 代表评论
                forward.setId("" + row.getId());// 评论id
                forward.setNickName("" + row.getUserName());
                forward.setUserPhoto("" + row.getUserPortrait());
                forward.setFilePath(row.getTitleFilePath());
                forward.setRelayComment("" + row.getCommentContent());
                forward.setCreateDate("" + row.getCommentDate());
                // The like state and count are kept so clickAgree can toggle them. coreContentId
                // identifies the content for that request.
                forward.setIsAgreeByme(row.getIsAgreeByme());//点赞状态
                forward.setAgreeWithCount(row.getAgreeWithCount());// 点赞数量
                forward.setCoreContentId(row.getCoreContentId());
                mEntitys.add(forward);
              }
            }
            mAdapter.notifyDataSetChanged();
          }
        }

        // Runs on every success path, including a null body or empty rows, so the empty text can
        // appear.
        initNullView();
      }

      @Override
      public void failure(String error) {
        // On failure nothing is added, and the empty view reflects whatever rows the list already
        // holds.
        initNullView();
      }
    };
    httpProxy.httpGetNewsComments(contentId, "1", "1000", callback);
  }

  public void initAgreeList(String contentId) {
    HashMap<String, String> map = new HashMap<>();
    map.put("contentId", contentId);
    ResponsJsonObjectData callback = new ResponsJsonObjectData<AgreeEntity>() {
      @Override
      public void success(AgreeEntity def) {
        // Only status 200 adds rows and notifies the adapter; any other status just refreshes the
        // empty view.
        if (def.getStatus() == 200) {
          List<AgreeEntity.AgreeBean> data = def.getData();
          if (data != null && data.size() > 0) {
            int count = data.size();
            if (getActivity() != null) {
              ((ForwardDetailActivity) getActivity()).setTabNumber(type, count);
            }
            for (int i = 0; i < data.size(); i++) {
              // Null entries are skipped, but the tab count above includes them. For example,
              // three entries with one null show 3 on the tab and 2 rows.
              if (data.get(i) != null) {
                AgreeEntity.AgreeBean bean = data.get(i);
                ForwardEntity forward = new ForwardEntity();
                forward.setType(1003);// 代表点赞
                forward.setId("" + bean.getId());
                forward.setNickName("" + bean.getNickName());
                forward.setUserPhoto("" + bean.getPhoto());
                mEntitys.add(forward);
              }
            }
          }
          mAdapter.notifyDataSetChanged();
        }
        initNullView();
      }

      @Override
      public void failure(String error) {
        initNullView();
      }
    };
    httpProxy.getAgreeList(map, callback);
  }

  public void toggleSoftInput() {
    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
    if (inputMethodManager != null) {
      // With flags of 0 this shows the keyboard when it is hidden and hides it when it is shown.
      inputMethodManager.toggleSoftInput(0, 0);
    }
  }


  @Override
  public void clickUser(int position) {
    // 点击用户
    UiNavigateUtil.startAuthorActivity(getActivity(),""+mEntitys.get(position).getId(),""+mEntitys.get(position).getNickName());
  }

  @Override
  public void clickImage(int position) {
    // 点击图片
  }

  @Override
  public void clickForwardUser(int position) {
    // 点击用户
    UiNavigateUtil.startAuthorActivity(getActivity(),""+mEntitys.get(position).getId(),""+mEntitys.get(position).getNickName());
  }


  @Override
  public void clickAgree(int position) {

    // A value of 1 means the user already liked this item, so the tap sends 2 to undo it; any
    // other value sends 1 to like it.
    if (mEntitys.get(position).getIsAgreeByme() == 1) {
      // 取消点赞
      new BottomeUtil(getActivity()).zanAndcai(mEntitys.get(position).getCoreContentId(), 2, mEntitys.get(position).getId(), new BottomeUtil.BaseListener() {
        @Override
        public void success() {
          ForwardEntity entity = mEntitys.get(position);
          int agreeWithCount = mEntitys.get(position).getAgreeWithCount();
          mEntitys.get(position).setIsAgreeByme(0);
          // The count is floored at zero: from 1 it becomes 0, and from 0 it stays 0 instead of
          // becoming -1.
          if (agreeWithCount - 1 <= 0) {
            entity.setAgreeWithCount(0);
          } else {
            entity.setAgreeWithCount(agreeWithCount - 1);
          }
          // Redraws only this row rather than the whole list.
          mAdapter.notifyItemChanged(position);
        }
      });
    } else {
      // 点赞
      new BottomeUtil(getActivity()).zanAndcai(mEntitys.get(position).getCoreContentId(), 1, mEntitys.get(position).getId(), new BottomeUtil.BaseListener() {
        @Override
        public void success() {
          // 点赞成功
          int agreeWithCount = mEntitys.get(position).getAgreeWithCount();
          mEntitys.get(position).setIsAgreeByme(1);
          mEntitys.get(position).setAgreeWithCount(agreeWithCount + 1);
          mAdapter.notifyItemChanged(position);
        }
      });
    }
  }

  @Override
  public void clickDelete(int position) {

  }

  @Override
  public void clickItemSoft(int position) {
    // Tapping a row's soft-input area only flips the keyboard; no row data changes.
    toggleSoftInput();
  }
}
