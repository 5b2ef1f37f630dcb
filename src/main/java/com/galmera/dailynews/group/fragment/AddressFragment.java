/*
 * Shows the logged-in user's friends in a pull-to-refresh list, loaded page by page through
 * HttpProxy. Tapping a friend opens a chat with them, and a long press opens a popup that asks
 * whether to remove the friend. The views are bound and the adapter is set up in onCreateView. The
 * proxy is created and the first page is requested in onActivityCreated, which the fragment
 * lifecycle runs after onCreateView. pageCount, pageTotal and list_data are shared by the refresh
 * callbacks and the response handler: a pull down or re-showing the fragment resets paging to page
 * 1, and a pull up moves to the next page until pageTotal is reached.
 */
package com.galmera.dailynews.group.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.adapter.AddressAdapter;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AddressFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {
        @BindView(R.id.mNullView)
        TextView mNullView;
        @BindView(R.id.mRecycleView)
        PullToRefreshRecyclerView mRecycleView;
        private HttpProxy httpProxy;
        /**
         * Page number of the latest request, starting at 1. A successful response overwrites it
         * with the server's "page" value, and a failed request steps it back by one.
         */
        private int pageCount=1;
        /**
         * The server's "total" value, which onPullUpToRefresh compares against pageCount as a page
         * count. It stays 0 until the first successful response, so a pull up before then reports
         * that everything is loaded (1 >= 0).
         */
        private int pageTotal;
        /**
         * Collects rows across pages and is handed to the adapter after every successful response.
         */
        private List<AddressInfoBean> list_data=new ArrayList<>();
        private AddressAdapter addressAdapter=null;

        /**
         * Takes no arguments, so every instance starts with the same default state.
         */
        public static AddressFragment getInstance(){
            AddressFragment addressFragment=new AddressFragment();
            return addressFragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The proxy is created here rather than in onCreate, so it exists before the first
            // request and before any refresh callback can fire.
            httpProxy=new HttpProxy();
            // Cleared so that a recreated activity does not keep rows from an earlier load.
            list_data.clear();
            http_getFriendList();
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // With a null parent, the root layout's layout_ attributes are not resolved against
            // the container.
            View root= inflater.inflate(R.layout.fragment_msg_address,null);
            // Binding has to come first because initRecycleView uses mRecycleView.
            ButterKnife.bind(this,root);
            initRecycleView();
            return root;
        }

        private void initRecycleView() {
            // Both callbacks read the clicked row from the adapter's own data by position, and
            // they ignore rows whose friend id is empty.
            addressAdapter=new AddressAdapter(getActivity(), new AddressAdapter.OnItemClickListener() {
                @Override
                public void onclick(int position) {
                    if(!TextUtils.isEmpty(addressAdapter.getData().get(position).getFriendId())){
                        ChatActivity.getSingleInstance(getActivity(), addressAdapter.getData().get(position).getFriendName(), addressAdapter.getData().get(position).getFriendId());
                    }
                }

                @Override
                public void onLongClick(int position) {
                    if(!TextUtils.isEmpty(addressAdapter.getData().get(position).getFriendId())) {
                        // mNullView is passed only as the anchor, so showAtLocation can place the
                        // popup centred in that view's window.
                        showCancelArticlePop(addressAdapter.getData().get(position).getFriendName(), addressAdapter.getData().get(position).getFriendId(), mNullView);
                    }
                }
            });
            mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecycleView.getRefreshableView().setAdapter(addressAdapter);
            mRecycleView.setScrollingWhileRefreshingEnabled(true);
            // BOTH enables both the pull-down and pull-up gestures, and they are routed to the two
            // OnRefreshListener2 methods below.
            mRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
            mRecycleView.setOnRefreshListener(this);
        }
        /**
         * Builds a full-window, focusable confirmation popup each time it is called. The third
         * parameter is used only as the anchor for showAtLocation.
         */
        private void showCancelArticlePop(String friendName, final String friendID, View View) {
            View rootView= LayoutInflater.from(getActivity()).inflate(R.layout.pop_cancel_article,null);
            final PopupWindow popupWindow=new PopupWindow(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
            popupWindow.setContentView(rootView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            View mCloseView=rootView.findViewById(R.id.close_view);
            TextView mTitleTv=rootView.findViewById(R.id.tv_title);
            TextView mCancelTv=rootView.findViewById(R.id.mCancelTv);
            TextView mNoCancelTv=rootView.findViewById(R.id.mNoCancelTv);
            TextView mDetailTv=rootView.findViewById(R.id.mDetailTv);
            mTitleTv.setText("移除好友提示");
            mNoCancelTv.setText("取消");
            mCancelTv.setText("确定");
            mCloseView.setVisibility(View.VISIBLE);
            // An empty name is replaced by a fixed placeholder in the prompt.
            mDetailTv.setText("您确定要移除好友:"+(StringUtils.isEmpty(friendName)?"未知":friendName));
            mCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the request starts, so the delete runs without
                    // the dialog staying on screen.
                    popupWindow.dismiss();
                    http_deleteFriend(friendID);
                }
            });
            mNoCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(View,Gravity.CENTER,0,0);
        }
        /**
         * Does nothing when friendID is empty. Otherwise it sends friendId and the current userId,
         * and on status 200 removes the first matching row from the adapter's data and refreshes
         * the list. Any other status, and a transport failure, show the same failure toast. A
         * parse error is only printed.
         */
        private void http_deleteFriend(final String friendID) {
            HashMap<String,String> map=new HashMap<>();
            if(!StringUtils.isEmpty(friendID)){
                map.put("friendId",friendID);
                map.put("userId",LoginKeyUtil.getUserID());
                ResponsStringData responsStringData=new ResponsStringData() {
                    @Override
                    public void success(String result) {
                        Logger.d("addFriend",result);
                        try {
                            JSONObject jsonObject=new JSONObject(result);
                            if(jsonObject.optInt("status")==200){
                                ToastUtil.show("已删除");
                                if(addressAdapter.getData()!=null&&addressAdapter.getData().size()>0){
                                    for(AddressInfoBean addressInfoBean:addressAdapter.getData()){
                                        if(addressInfoBean.getFriendId().equals(friendID)){
                                            addressAdapter.getData().remove(addressInfoBean);
                                            addressAdapter.notifyDataSetChanged();
                                            // the list was modified, so the iteration cannot continue
                                            break;
                                        }
                                    }
                                }
                            }else{
                                ToastUtil.show("删除好友失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void failure(String error) {
                        ToastUtil.show("删除好友失败");
                    }
                };
                httpProxy.deleteFriend(map,responsStringData);
            }
        }
        /**
         * When no user is logged in, it shows the empty view and sends no request. Otherwise it
         * asks for page pageCount and merges the reply into list_data. For example, with pageCount
         * 2 and a reply of {"page":2,"total":3,"rows":[...]}, the rows are appended after page 1's
         * rows and a later pull up may still ask for page 3.
         */
        private void http_getFriendList() {
           if(!LoginKeyUtil.isLogin()){
               mNullView.setVisibility(View.VISIBLE);
               mNullView.setText("暂无好友");
           }else{
               HashMap<String,String> map=new HashMap<>();
               map.put("userId",LoginKeyUtil.getUserID());
               map.put("page",""+pageCount);
               ResponsStringData responsStringData=new ResponsStringData() {
                   @Override
                   public void success(String result) {
                       // The refresh indicator is stopped before parsing, so it also ends when the
                       // body cannot be parsed.
                       if(mRecycleView.isRefreshing()){
                           mRecycleView.onRefreshComplete();
                       }
                       Logger.d("getFriendList",result);
                       try {
                           JSONObject jsonObject=new JSONObject(result);
                           if(jsonObject.optInt("status")==200){
                              String dataJson= jsonObject.optString("data");
                              if(!TextUtils.isEmpty(dataJson)){
                                  JSONObject jsonObject1=new JSONObject(dataJson);
                                  String rowsJson=jsonObject1.optString("rows");
                                  // The server's page and total replace the local values, and the
                                  // next pull up relies on them.
                                  pageCount=jsonObject1.optInt("page");
                                  pageTotal=jsonObject1.optInt("total");
                                  List<AddressInfoBean> list_temp= new Gson().fromJson(rowsJson,new TypeToken<List<AddressInfoBean>>(){
                                  }.getType());
                                  // Page 1 means a fresh load, so earlier rows are dropped before
                                  // the new rows are appended.
                                  if(pageCount==1){
                                      list_data.clear();
                                  }
                                  // Any page other than 1 is appended, so the list grows as the
                                  // user pages downward.
                                  list_data.addAll(list_temp);
                                  addressAdapter.setData(list_data);
                                  if(list_data==null||list_data.size()==0){
                                      mNullView.setVisibility(View.VISIBLE);
                                      mNullView.setText("暂无好友");
                                  }else{
                                      mNullView.setVisibility(View.GONE);
                                  }
                              }else{
                                  mNullView.setVisibility(View.VISIBLE);
                                  mNullView.setText("暂无好友");
                              }
                           }else{
                               // A non-200 status shows the empty view but leaves the rows already
                               // in the list untouched.
                               mNullView.setVisibility(View.VISIBLE);
                               mNullView.setText("暂无好友");
                           }
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
                   @Override
                   public void failure(String error) {
                       // Undoes the increment from onPullUpToRefresh, so the next pull up asks for
                       // the same page again. For example, 3 becomes 2, and 1 stays 1.
                       if(pageCount>1){
                           pageCount--;
                       }
                       if(mRecycleView.isRefreshing()){
                           mRecycleView.onRefreshComplete();
                       }
                   }
               };
               httpProxy.getFriendsList(map,responsStringData);
           }
        }
        /**
         * Runs when a fragment transaction shows or hides this fragment, not when it is first
         * added.
         */
        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if(!hidden){
                // Each time the fragment is shown again, the list is emptied and reloading starts
                // again from page 1.
                list_data.clear();
                pageCount=1;
                http_getFriendList();
            }
        }
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Without a network, no request is sent and the indicator is stopped at once, so the
            // gesture does not hang.
            if(NetWorkUtil.getNetStatus(getActivity())== NetWorkUtil.NetworkType.NONE) {
                ToastUtil.show("暂无网络访问，请检查网络");
                mRecycleView.onRefreshComplete();
            }else{
                // Asking for page 1 makes the response handler replace the list instead of
                // appending to it.
                pageCount=1;
                http_getFriendList();
            }
        }
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if(NetWorkUtil.getNetStatus(getActivity())== NetWorkUtil.NetworkType.NONE) {
                ToastUtil.show("暂无网络访问，请检查网络");
                mRecycleView.onRefreshComplete();
            }else{
                // Example: pageCount 3 and pageTotal 3 only show the "all loaded" toast, while
                // pageCount 2 and pageTotal 3 move to page 3 and request it.
                if(pageCount>=pageTotal){
                    ToastUtil.show("已加载全部数据");
                    mRecycleView.onRefreshComplete();
                }else{
                    pageCount++;
                    http_getFriendList();
                }
            }
        }
}
