package com.galmera.dailynews.ui.ydmain;

import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;
import com.galmera.dailynews.circle.bean.MyCircle;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.CircleList;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wenhai.WenHaiData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;
import unnamed.Call;
import unnamed.Response;
import unnamed.ResponseBody;

public class BizListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface, NormalMsgInterface,
        BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {

    private BizListFragmentPresenter bizPresenter;

 
    private ListAdapter adapter;
    


    private String mannerId;

    private int pageTotal = 10;

    private boolean lastPage = false;

    private TagEntity tagEntity;

    private boolean isHandRefresh = false;

   
    private View no_data;
    
    private LinearLayout mNoDataLL;

    private PullToRefreshRecyclerView recyclerView;

    private PolicyTelevisionBean policyTelevisionBean;

    private String columId;

    private List<HomeMultiItemEntity> homeNews;

    //  --------------我的圈子------------------//
    private MyCircle myCircle = new MyCircle();//我的圈子
    private List<Rows> list_all_zsPerson = new ArrayList<>();
    private List<Rows> list_all_zsPosition = new ArrayList<>();

    private void getMyCircle() {
        // This requests page 1 with size 10 of the user's circles. Failures are only logged, and
        // the list is left as it is.
        new HttpProxy().userMyCircle(LoginKeyUtil.getBizUserId(), "1", "10", new ResponsStringData() {
            @Override
            public void success(String responseString) {
                Logger.e("getMyCircle111", responseString);
                try {
                    if (!TextUtils.isEmpty(responseString)) {
                        JSONObject jsonObject = new JSONObject(responseString);
                        int status = jsonObject.getInt("status");
                        String respongeDatas = jsonObject.getString("data");
                        if (status == 200 && !TextUtils.isEmpty(respongeDatas)) {//状态为成功并且data不为空
                            // The whole response string is parsed, not only the data field,
                            // because MyCircle maps the envelope itself.
                            MyCircle rc = JSON.parseObject(responseString, MyCircle.class);
                            if (rc != null && rc.getData()!= null && rc.getData().size() > 0) {
                                myCircle.setData(rc.getData());
                                myCircle.setAddMyCircle(true);
                                addCircleHead();
                            } else {//data为空
                                myCircle.setAddMyCircle(true);
                                addCircleHead();
                            }
                        }
                    }
                } catch (Exception e) {
                    failure(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                Logger.e("getMyCircle222", error);

            }
        });
    }

    /**
     * 把我的圈子放到列表头部
     */
    private void addCircleHead() {
        // The head is added only when mannerId is set. Otherwise the call changes nothing.
        if (!StringUtils.isEmpty(mannerId)) {
            // The single shared myCircle instance is removed first, so repeated calls never leave
            // two circle heads in the list.
            if (homeNews.contains(myCircle)) {
                homeNews.remove(myCircle);
            }
            // Once a request has succeeded, isAddMyCircle is true, and the head is inserted even
            // when it has no circles. Otherwise it is inserted only when it holds data.
            if (myCircle.isAddMyCircle()) {
                homeNews.add(0, myCircle);
                // Only position 0 is announced as changed although a row was inserted. Callers
                // that append afterwards also call notifyDataSetChanged.
                adapter.notifyItemChanged(0);
            } else {
                if (myCircle != null && myCircle.getData() != null && myCircle.getData().size() > 0) {
                    homeNews.add(0, myCircle);
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    private void getCircleNews(final int pageIndex) {
        // The page size is fixed at 10. pageIndex 1 resets the list.
        new HttpProxy().userCircleList(LoginKeyUtil.getBizUserId(), "", pageIndex + "", "10", new ResponsJsonObjectData<CircleList>() {
            @Override
            public void success(CircleList responseObject) {
                try {
                    no_data.setVisibility(View.GONE);
                    mNoDataLL.setVisibility(View.GONE);
                    recyclerView.onRefreshComplete();
                    if (responseObject == null) {
                        return;
                    }
                    Logger.e("getMyCircle333", responseObject.toString());
                    // An empty or missing page marks the end of paging, and the previous rows stay
                    // as they are.
                    if (responseObject.getData() != null && responseObject.getData().getRows().size() > 0) {
                        List<Rows> newList = responseObject.getData().getRows();
                        Logger.e("getMyCircle444", newList.size());
                        // 把圈子动态的文件类型换成列表条目类型
                        for (int i = 0; i < newList.size(); i++) {
                            Rows root = newList.get(i);
                            if (root.getFileType() == 0) {
                                root.setFileType(-4441);
                            } else if (root.getFileType() == 1) {
                                root.setFileType(-4443);
                            } else if (root.getFileType() == 2) {
                                root.setFileType(-4444);
                            } else if (root.getFileType() == 3) {
                                root.setFileType(-4442);
                            } else if (root.getFileType() == 4) {
                                root.setFileType(-4445);
                            }
                        }
                        // On page 1 the list is rebuilt: cleared, the circle head is put back at
                        // index 0, and then the rows are appended.
                        if (pageIndex == 1) {
                            homeNews.clear();
                            addCircleHead();
                        }
                        homeNews.addAll(newList);
                        adapter.notifyDataSetChanged();
                        // The update toast is shown only for a pull-to-refresh, and the flag is
                        // reset after every successful page.
                        if (isHandRefresh) {
                            int size = newList.size();
                            if (size == 0) {
                                ListenerManager.getInstance()
                                        .notifyNormalMsg("0", "暂无更新");
                            } else {
                                try {
                                    ListenerManager.getInstance()
                                            .notifyNormalMsg("0", "您有" + size + "条更新");
                                } catch (Exception e) {
                                }
                            }
                        }
                        isHandRefresh = false;
                        // pageTotal takes the server total here. In getNeologism it holds only the
                        // size of the last page.
                        pageTotal = responseObject.getData().getTotal();
                        lastPage = responseObject.getData().isLastPage();
                    } else {
                        //暂无更新
                        lastPage = true;
                    }
                } catch (Exception e) {
                    // Parse or UI errors are routed to the same handler as network failures, so
                    // the empty view is shown.
                    failure(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                Logger.e("getMyCircle555", error);
                no_data.setVisibility(View.VISIBLE);
            	// The no-data view is shown while the alternate empty layout stays hidden.
            	mNoDataLL.setVisibility(View.GONE);
                recyclerView.onRefreshComplete();
            }
        });
    }

    private void getNeologism(final int pageIndex, String columnId) {
        // The column id is passed through unchanged. The status is compared as a string.
        new HttpProxy().findNeologism(String.valueOf(pageIndex), columnId, new ResponsStringData() {
            @Override
            public void success(String responseString) {
                try {
                    no_data.setVisibility(View.GONE);
                    mNoDataLL.setVisibility(View.GONE);
                    recyclerView.onRefreshComplete();
                    JSONObject jsonObject = new JSONObject(responseString);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        String dataArray = jsonObject.getString("data");
                        final List<Rows> dataEntities = JSON.parseArray(dataArray, Rows.class);
                        if (pageIndex == 1) {
                            homeNews.clear();
                        }
                        homeNews.addAll(dataEntities);
                        adapter.notifyDataSetChanged();
                        isHandRefresh = false;
                        // The last page is detected only by an empty response, so reaching the end
                        // takes one extra request.
                        pageTotal = dataEntities.size();
                        if (dataEntities.size() > 0) {
                            lastPage = false;
                        } else {
                            lastPage = true;
                        }
                    } else {
                        lastPage = true;

                    }
                } catch (Exception e) {
                    failure(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                recyclerView.onRefreshComplete();
            }
        });
    }

    private void getWenHaiNews(final int pageIndex) {
        // The search keyword is fixed, so only pageIndex changes between calls.
        new HttpProxy().fetchWenHaiData(String.valueOf(pageIndex), "东坡", new ResponsJsonObjectData<WenHaiData>() {
            @Override
            public void success(WenHaiData responseString) {
                try {
                    no_data.setVisibility(View.GONE);
                	mNoDataLL.setVisibility(View.GONE);
                    recyclerView.onRefreshComplete();
                    if (responseString != null && responseString.getData() != null) {
                        final List<WenHaiData.WenHaiRow> dataEntities = responseString.getData().getData();
                        if (pageIndex == 1) {
                            homeNews.clear();
                        }
                        homeNews.addAll(dataEntities);
                        adapter.notifyDataSetChanged();
                        if (isHandRefresh) {
                            int size = dataEntities.size();
                            if (size == 0) {
                                ListenerManager.getInstance()
                                        .notifyNormalMsg("0", "暂无更新");
                            } else {
                                try {
                                    ListenerManager.getInstance()
                                            .notifyNormalMsg("0", "您有" + size + "条更新");
                                } catch (Exception e) {
                                }
                            }
                        }
                        isHandRefresh = false;
                        pageTotal = responseString.getData().getTotal();
                        // Paging ends once the loaded count reaches the server total. This count
                        // also includes any rows already in homeNews. For example, 20 rows loaded
                        // against a total of 20 means lastPage.
                        lastPage = homeNews.size() < responseString.getData().getTotal() ? false : true;
                    } else {
                        lastPage = true;

                    }
                } catch (Exception e) {
                    failure(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                recyclerView.onRefreshComplete();
            }
        });
    }

   
    /**
     * The personId is sent as pColumnId. The list is replaced rather than appended, so there is no
     * paging.
     */
    private void getMJZLData(String personId) {
        //名家专栏
        HttpProxy httpProxy = new HttpProxy();
        HashMap<String, String> params = new HashMap<>();
		params.put("pColumnId", personId);
		httpProxy.loadZhengSheng(params, new ResponsStringData() {
            @Override
            public void success(String responseString) {
            	Log.d("mingjiazhuanlan", responseString);
                try {
                	BizListFragment.this.cancel();
                    // The list is cleared before parsing, so a malformed response leaves it empty
                    // rather than stale.
                    homeNews.clear();
                    
                    // The url is a fixed literal that always contains the path tested below, so
                    // only the first branch runs and the response is treated as a bare JSON array
                    // rather than a status/data envelope.
                    String url = "https://news.example:8073/a/Comuln/findList";
					if(url.contains("/a/Comuln/findList")){
						List<Rows> dataEntities = new ArrayList<Rows>();
						if(!TextUtils.isEmpty(responseString) && responseString.startsWith("[")){
							// Empty-string entries for these three keys are stripped before Gson
							// parsing. Each pattern includes its trailing comma, so a key that is
							// the last field in an object is left in place.
							responseString = responseString.replaceAll("\"infoButton\":\"\",", "");
							responseString = responseString.replaceAll("\"serviceButton\":\"\",", "");
							responseString = responseString.replaceAll("\"banner\":\"\",", "");
							Gson gson = new Gson();
							dataEntities = gson.fromJson(responseString, new TypeToken<List<Rows>>() {}.getType());
						}
						if(dataEntities != null && dataEntities.size()>0){
							for(int i=0;i<dataEntities.size();i++){
								// Every entry from this endpoint is forced to item type -4006,
								// whatever its server type.
								dataEntities.get(i).setFileType(-4006);
								homeNews.add(dataEntities.get(i));
							}
						}
						adapter.notifyDataSetChanged();
						
					}else{
						JSONObject jsonObject = new JSONObject(responseString);
	                    String status = jsonObject.getString("status");
	                    if ("200".equals(status)) {
	                        String dataArray = jsonObject.getString("data");
	                        List<Rows> dataEntities = new ArrayList<Rows>();
	                        if(!TextUtils.isEmpty(dataArray) && dataArray.startsWith("[")){
	                        	dataArray = dataArray.replaceAll("\"infoButton\":\"\",", "");
		 						dataArray = dataArray.replaceAll("\"serviceButton\":\"\",", "");
	                        	dataArray = dataArray.replaceAll("\"banner\":\"\",", "");
		                       
		                        Gson gson = new Gson();
		                        dataEntities = gson.fromJson(dataArray, new TypeToken<List<Rows>>() {}.getType());
	                        }
	                        if(dataEntities != null && dataEntities.size()>0){
								for(int i=0;i<dataEntities.size();i++){
									dataEntities.get(i).setFileType(-4006);
									homeNews.add(dataEntities.get(i));
								}
							}
	                        adapter.notifyDataSetChanged();
	                    }
					}
				 } catch (Exception e) {
				 	Logger.d("Exception",e.getMessage()); 
					}
                
                
                // The empty views are hidden only when rows exist. An empty result keeps whatever
                // visibility was set before.
                if (homeNews.size() > 0) {
                	no_data.setVisibility(View.GONE);
                	mNoDataLL.setVisibility(View.GONE);
                }
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
            	BizListFragment.this.cancel();
            	// On failure both empty views are hidden, even when the list is empty.
            	if (homeNews.size() == 0) {
            		no_data.setVisibility(View.GONE);
                	mNoDataLL.setVisibility(View.GONE);
                }
                recyclerView.onRefreshComplete();
            }
        });
        
        
    }

    private void advisoryTelevisionList() {
        new HttpProxy().advisoryTelevisionList(new ResponsStringData() {
            @Override
            public void success(String responseString) {
                try {
                    // The result is stored only in a field. A parse error is sent to failure,
                    // which ignores it and keeps the previous value.
                    policyTelevisionBean = new Gson().fromJson(responseString, new TypeToken<PolicyTelevisionBean>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    failure(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {

            }
        });
    }


 // --------------------------------获取政盛为新闻动态--------------------------------------//
    private void getZSPoistion(){
    	HttpProxy httpProxy = new HttpProxy();
        HashMap<String, String> params = new HashMap<>();
        httpProxy.loadZhengShengPosition(params, new ResponsStringData() {
            @Override
            public void success(String responseString) {
                try {
                    Log.d("zhengshengPositon111", responseString);
                    if(!TextUtils.isEmpty(responseString)){
                        JSONObject jsonObject = new JSONObject(responseString);
                        int status = jsonObject.getInt("status");
                        String respongeDatas = jsonObject.getString("data");
                        if (status == 200 && !TextUtils.isEmpty(respongeDatas)) {//状态为成功并且data不为空
                        	// The positions replace the previous list entirely. They must be
                        	// loaded before the person rows are matched against them.
                        	list_all_zsPosition = JSON.parseArray(respongeDatas, Rows.class);
                        	//新闻动态下拉刷新
                        	homeNews.clear();
                        	Rows u = new Rows();
                    		u .setFileType(-4002);
                    		homeNews.add(u);
                    		// Two different literals are compared, so the negation is always true
                    		// and the -4004 position row is always added after the -4002 header.
                    		if(!"23".equals("6")){
                    			Rows zsai = new Rows();
                        		zsai .setFileType(-4004);
                        		zsai.setShowList(list_all_zsPosition);
                        		homeNews.add(zsai);
                    		}
                            
                            // Person loading starts only after positions are stored, because
                            // getZSData matches people against list_all_zsPosition.
                            getZSData(columId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    
    }
    
    /**
     * Loads the people for a column and links each one to a position from list_all_zsPosition.
     */
    private void getZSData(String userUserId) {
    	HttpProxy httpProxy = new HttpProxy();
        HashMap<String, String> params = new HashMap<>();
		params.put("pColumnId", userUserId);
		httpProxy.loadZhengSheng(params, new ResponsStringData() {
			@Override
            public void success(String responseString) {
				Log.d("zhengshengPositon222", responseString);
				try {
					Log.d("zhengsheng",responseString);
					// Same fixed-url check as in getMJZLData: the bare-array branch always runs
					// here too.
					String url = "https://news.example:8073/a/Comuln/findList";
					if(url.contains("/a/Comuln/findList")){
						List<Rows> dataEntities = new ArrayList<Rows>();
						if(!TextUtils.isEmpty(responseString) && responseString.startsWith("[")){
							responseString = responseString.replaceAll("\"infoButton\":\"\",", "");
							responseString = responseString.replaceAll("\"serviceButton\":\"\",", "");
							responseString = responseString.replaceAll("\"banner\":\"\",", "");
							
							Gson gson = new Gson();
							dataEntities = gson.fromJson(responseString, new TypeToken<List<Rows>>() {}.getType());
						}
						
						// The person list is emptied even when the response holds no rows, so a
						// refresh never keeps people from an earlier load.
						list_all_zsPerson.clear();
						if(dataEntities != null && dataEntities.size()>0){
							list_all_zsPerson.addAll(dataEntities);
					  		// Two different literals are compared, so this is always false and no
					  		// -4004 person row is added here.
					  		if("23".equals("6")){
					  			Rows zshq = new Rows();
								zshq.setFileType(-4004);
								zshq.setShowList(list_all_zsPerson);
								homeNews.add(zshq);
					  		}
					  		
					  		// Each person whose position id matches a position becomes a -4001 row
					  		// and takes that position's remarks as its name. News and tags are
					  		// fetched only for matches on the first position (i == 0).
					  		for(int i=0;i<list_all_zsPosition.size();i++){
								String personPostId = list_all_zsPosition.get(i).getId();
								for(int j=0;j<list_all_zsPerson.size();j++){
									if(!StringUtils.isEmpty(list_all_zsPerson.get(j).getPersonPositionId())){
										if(list_all_zsPerson.get(j).getPersonPositionId().equals(personPostId)){
										list_all_zsPerson.get(j).setFileType(-4001);
										
										list_all_zsPerson.get(j).setPersonPositionName(list_all_zsPosition.get(i).getRemarks());
										if(i ==0){
											getZSForNews(list_all_zsPerson.get(j));
											bizPresenter.loadTagsList(list_all_zsPerson.get(j).getId());
										}
									}
									}
								}
							}
						}
						adapter.notifyDataSetChanged();
						
					}else{
						JSONObject jsonObject = new JSONObject(responseString);
	                    String status = jsonObject.getString("status");
	                    if ("200".equals(status)) {
	                        String dataArray = jsonObject.getString("data");
	                        List<Rows> dataEntities = new ArrayList<Rows>();
	                        if(!TextUtils.isEmpty(dataArray) && dataArray.startsWith("[")){
	                 			dataArray = dataArray.replaceAll("\"infoButton\":\"\",", "");
		 						dataArray = dataArray.replaceAll("\"serviceButton\":\"\",", "");
	                        	dataArray = dataArray.replaceAll("\"banner\":\"\",", "");
		                       
		                        Gson gson = new Gson();
		                        dataEntities = gson.fromJson(dataArray, new TypeToken<List<Rows>>() {}.getType());
	                        }
	                        if(dataEntities != null && dataEntities.size()>0){
	                        	list_all_zsPerson.clear();
	                        	list_all_zsPerson.addAll(dataEntities);
						  		if("23".equals("6")){
						  			Rows zshq = new Rows();
									zshq.setFileType(-4004);
									zshq.setShowList(list_all_zsPerson);
									homeNews.add(zshq);
						  		}
	                        	// This assumes list_all_zsPosition is non-empty. If it is empty,
	                        	// get(0) throws, and the surrounding catch drops it without a log.
	                        	String personPostId = list_all_zsPosition.get(0).getId();
	                        	
	                        	for(int i=0;i<list_all_zsPerson.size();i++){
	                        		if(!StringUtils.isEmpty(list_all_zsPerson.get(i).getPersonPositionId())
	                        				&& list_all_zsPerson.get(i).getPersonPositionId().equals(personPostId)){
	                        			list_all_zsPerson.get(i).setFileType(-4001);
	                        			getZSForNews(list_all_zsPerson.get(i));
	                        			bizPresenter.loadTagsList(list_all_zsPerson.get(i).getId());
	                        		}else{
                        				// Called for every non-matching person, so the refresh
                        				// indicator can stop before the matching person's news
                        				// arrives.
                        				recyclerView.onRefreshComplete();
	                        		}
								}
	                        }
	                        adapter.notifyDataSetChanged();
	                    }
					}
				 } catch (Exception e) {
					}
			}

			@Override
            public void failure(String error) {
            }
        });
    }

    /**
     * Loads page 1 of news for one person, stores it on the row, and moves that row to the end of
     * the list.
     */
    private void getZSForNews(final Rows entity) {
    	// Cleared so tags from a previous person are not attached to this one. It is only read in
    	// the success callback, so tags set in the meantime by the presenter are attached only if
    	// they arrive first.
    	tagEntity = null;
    	HttpProxy httpProxy = new HttpProxy();
        HashMap<String, String> params = new HashMap<>();
		params.put("columnId", entity.getId());
        params.put("tagId", "");
        params.put("page", "1");//页数
        httpProxy.loadHomeList(params, new ResponsJsonObjectData<RootNew>() {//封装好了类型的请求方式
			@Override
            @RequiresApi(api = 24)
            public void success(RootNew responseObject) {
            	Log.d("zhengshengPositon333", String.valueOf(responseObject));
                if(responseObject != null && !StringUtils.isEmpty(responseObject.getStatus()) && "200".equals(responseObject.getStatus())){
                	recyclerView.onRefreshComplete();
                	List<Rows> dataEntities = responseObject.getData().getRows();
                	if (dataEntities != null && dataEntities.size() > 0) {
						List<Rows> newsEntities = new ArrayList<>();
						for (int i = 0, size = dataEntities.size(); i < size; i++) {
							// Rows with file types 1601 and 1602 are left out of the person's news
							// list.
							if (dataEntities.get(i).getFileType() != 1601 && dataEntities.get(i).getFileType() != 1602)
								newsEntities.add(dataEntities.get(i));
						}
						 
						entity.setList_person(newsEntities);
						entity.setFileType(-4001);//给类型赋值
						if(tagEntity!=null){
							entity.setList_person_tag(tagEntity.data);
						}
					}
                	// This reads getData() without a null check. A 200 status with no data throws
                	// here, and nothing catches it in this callback.
                	lastPage = responseObject.getData().isLastPage();
                		// The same Rows object is removed and appended again, so it appears once
                		// and moves to the end of homeNews.
                		if(homeNews.contains(entity)){
                			homeNews.remove(entity);
                		}
						homeNews.add(entity);
                		                	}
                recyclerView.onRefreshComplete();
				adapter.notifyDataSetChanged();
				
            }

            @Override
            public void failure(String error) {
			}

			@Override
			public void failure(int errorCode, String error) {
				super.failure(errorCode, error);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				super.onFailure(call, t);
			}

			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				super.onResponse(call, response);
			}

			@Override
			public void errorResponsDataTwo(int msg, String Str) {
				super.errorResponsDataTwo(msg, Str);
			}

			@Override
			public void errorResponsData(int status, String msg) {
				super.errorResponsData(status, msg);
			}
        });
    }

    

}
