/*
 * Builds a form for a new volunteer activity. The user types text fields, picks service types and
 * service targets in a popup grid, picks a recruitment requirement in an options picker and picks
 * four dates in a date picker, then confirms so the inputs are checked and packed into a JSON
 * object. Service types come from a findService request started in onCreate, and a bundled
 * volunteerservice.json is used when the list is empty. Service targets are a fixed list of seven.
 * Both multi-select flows share one popup, the int type flag (1 for types, 2 for targets) and the
 * pending list arrayList, and OK copies the pending picks into arrayList1 or arrayList2, which
 * volunteerActivityAdd reads.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.VolunteerServiceAdapter;
import com.galmera.dailynews.volunteer.bean.ShengBean;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;
import com.galmera.dailynews.volunteer.utils.GetJsonDataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives grid taps from VolunteerServiceAdapter through onItemClick, which toggles picks in
 * whichever list the popup is showing.
 */
public class PublicAddActivity extends BasicActivity implements VolunteerServiceAdapter.OnItemClickListener{
	//标题
	@BindView(R.id.mActivityTitle)
	EditText mActivityTitle;
	//活动地址
	@BindView(R.id.mActivityPlace)
	EditText mActivityPlace;
	//服务类别
	@BindView(R.id.mServiceTypec)
	TextView mServiceTypec;
	//服务对象
	@BindView(R.id.mServiceObject)
	TextView mServiceObject;
	//招募要求
	@BindView(R.id.mRecruitRequest)
	TextView mRecruitRequest;
	//招募时间
	@BindView(R.id.mRecruitTime)
	TextView mRecruitTime;
	//活动开始时间
	@BindView(R.id.mActivityStartTime)
	TextView mActivityStartTime;
	//活动结束时间
	@BindView(R.id.mActivityEndTime)
	TextView mActivityEndTime;
	//服务时间
	@BindView(R.id.mServiceTime)
	TextView mServiceTime;
	//志愿服务保障描述
	@BindView(R.id.mVolunterEnsure)
	EditText mVolunterEnsure;
	//服务内容
	@BindView(R.id.mActivityContent)
	EditText mActivityContent;
	@BindView(R.id.mEnsureTv)
	TextView mEnsureTv;
	@BindView(R.id.back_can)
	LinearLayout backCan;

	/**
	 * Backing list for the popup grid. Its contents depend on type, and findService's success
	 * callback also appends to it.
	 */
	private ArrayList<VolunteerServiceBean> serviceBeanArrayList = new ArrayList<>();

	private PopupWindow popView;
	private VolunteerServiceAdapter serviceAdapter;

	/**
	 * Server list of service types, null until findService succeeds. The same bean objects are
	 * copied into the grid each time, so their checked flags carry over from one opening of the
	 * type popup to the next.
	 */
	private Collection<? extends VolunteerServiceBean> volunteerServiceBeans;
	/**
	 * Set by the picker to the chosen row index plus one, so it is "1", "2" or "3"; it stays null
	 * until a choice is made.
	 */
	private String recruitTarget;

	public static void getInstance(Context context) {
		Intent intent = new Intent(context, PublicAddActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_add);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
		setSwipeBackEnable(false);
		// Must run before any bound field is touched, including those the click handler reads.
		ButterKnife.bind(this);
		// Started at creation so the type list may already be loaded by the first tap.
		findService();
	}

	@OnClick({R.id.mServiceTypec,R.id.mServiceObject,R.id.mRecruitRequest,
		R.id.mRecruitTime, R.id.mActivityStartTime, R.id.mActivityEndTime,
		R.id.mServiceTime,R.id.mEnsureTv,R.id.back_can})
	public void onViewClicked(View view){
		switch(view.getId()){
			case R.id.back_can:
				finish();
				break;
			case R.id.mEnsureTv:
				volunteerActivityAdd();
				break;
			case R.id.mServiceTypec:
				// Set before showPopView because the popup, its OK handler and onItemClick all
				// branch on this flag.
				type =1;
				serviceBeanArrayList.clear();
				// The pending selection is rebuilt on every open from the items still checked,
				// while arrayList1 and arrayList2 keep the last confirmed choices.
				arrayList.clear();
				if (volunteerServiceBeans!=null)
					serviceBeanArrayList.addAll(volunteerServiceBeans);
				for (VolunteerServiceBean item : serviceBeanArrayList) {
					if (item.isClick())
						arrayList.add(item);
				}
				showPopView();
				break;
			case R.id.mServiceObject:
				type =2;
				serviceBeanArrayList.clear();
				arrayList.clear();
				// Seven new beans are built on every opening, so no target starts checked; the id
				// of each is set in onItemClick from its position, e.g. the second entry gets id
				// "2".
				for (int i = 0; i < 7; i++) {
					VolunteerServiceBean bean = new VolunteerServiceBean();
					switch (i){
						case 0:
							bean.setTypeName("其他");
							break;
						case 1:
							bean.setTypeName("儿童");
							break;
						case 2:
							bean.setTypeName("青少年");
							break;
						case 3:
							bean.setTypeName("孤寡老人");
							break;
						case 4:
							bean.setTypeName("残疾人士");
							break;
						case 5:
							bean.setTypeName("优抚对象");
							break;
						case 6:
							bean.setTypeName("特困群体");
							break;
					}
					serviceBeanArrayList.add(bean);
				}
				showPopView();
				break;
			case R.id.mRecruitRequest:
				// The beans carry type values 0 to 2, but recruitTarget is taken from the row
				// index plus one, so picking the third row gives "3", not 2.
				List<ShengBean> list = new ArrayList<>();
				ShengBean bean = new ShengBean();
				bean.name = "公开招募";
				bean.type = 0;
				list.add(bean);
				ShengBean bean1 = new ShengBean();
				bean1.name = "仅招募实名志愿者";
				bean1.type = 1;
				list.add(bean1);
				ShengBean bean2 = new ShengBean();
				bean2.name = "指定志愿团体招募";
				bean2.type = 2;
				list.add(bean2);
				showChoiceView(list,mRecruitRequest);
				break;
			case R.id.mRecruitTime:
				// The four date fields share one picker, and each choice is written only into the
				// TextView passed in.
				showBirthView(mRecruitTime);
				break;
			case R.id.mActivityStartTime:
				showBirthView(mActivityStartTime);
				break;
			case R.id.mActivityEndTime:
				showBirthView(mActivityEndTime);
				break;
			case R.id.mServiceTime:
				showBirthView(mServiceTime);
				break;
		}
	}

	//保存志愿活动
	private void volunteerActivityAdd() {
		// Fields are checked in form order, and the first empty one stops the method with a toast,
		// leaving the later fields unchecked.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("orgId","1");
			String title = mActivityTitle.getText().toString();
			if (StringUtils.isEmpty(title)){
				ToastUtil.show("请先输入标题...");
				return;
			}
			jsonObject.put("title",title);
			String createName = LoginKeyUtil.getUserName();
			jsonObject.put("createName",createName);
			String address = mActivityPlace.getText().toString();
			if (StringUtils.isEmpty(address)){
				ToastUtil.show("请先输入地址...");
				return;
			}
			jsonObject.put("address",address);
			if (arrayList1.size()<=0){
				ToastUtil.show("请先选择服务类型...");
				return;
			}
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0; i < arrayList1.size(); i++) {
				// The trailing comma is cut by the substring below; two picks A and B give "A,B,"
				// and then "A,B". The size check above means there is at least one comma to cut.
				stringBuffer.append(arrayList1.get(i).getName()).append(",");
			}
			jsonObject.put("serviceType",stringBuffer.substring(0,stringBuffer.length()-1));
			if (arrayList2.size()<=0){
				ToastUtil.show("请先选择服务对象...");
				return;
			}

			StringBuffer stringBuffer1 = new StringBuffer();
			for (int i = 0; i < arrayList2.size(); i++) {
				// The ids come from onItemClick's position plus one, so picks at positions 0 and 3
				// give "1,4".
				stringBuffer1.append(arrayList2.get(i).getId()).append(",");
			}
			jsonObject.put("serviceTarget",stringBuffer1.substring(0,stringBuffer1.length()-1));
			if (StringUtils.isEmpty(recruitTarget)){
				ToastUtil.show("请先选择招募要求...");
				return;
			}
			jsonObject.put("recruitTarget",recruitTarget);
			String recruitTime = mRecruitTime.getText().toString();
			if (StringUtils.isEmpty(recruitTime)){
				ToastUtil.show("请先选择招募时间...");
				return;
			}
			// The picker writes yyyy-MM-dd, and a midnight time of day is appended to turn it into
			// a full timestamp; the other three dates are extended the same way.
			jsonObject.put("recruitTime",recruitTime+" 00:00:00");
			String startTime = mActivityStartTime.getText().toString();
			if (StringUtils.isEmpty(startTime)){
				ToastUtil.show("请先选活动开始时间...");
				return;
			}
			jsonObject.put("beginTime",startTime+" 00:00:00");
			String endTime = mActivityEndTime.getText().toString();
			if (StringUtils.isEmpty(endTime)){
				ToastUtil.show("请先选活动结束时间...");
				return;
			}
			jsonObject.put("endTime",endTime+" 00:00:00");
			String serviceTime = mServiceTime.getText().toString();
			if (StringUtils.isEmpty(serviceTime)){
				ToastUtil.show("请先选择服务时间...");
				return;
			}
			jsonObject.put("serviceTime",serviceTime+" 00:00:00");
			jsonObject.put("joinNumber","");
			String safeguard = mVolunterEnsure.getText().toString();
			if (StringUtils.isEmpty(safeguard)){
				ToastUtil.show("请先输入服务保障...");
				return;
			}
			jsonObject.put("volunteerSafeguard",safeguard);
			String content = mActivityContent.getText().toString();
			if (StringUtils.isEmpty(content)){
				ToastUtil.show("请先输入内容描述...");
				return;
			}
			jsonObject.put("contentDescription",content);
			jsonObject.put("isRecommend","0");
			jsonObject.put("centerId","23");
			jsonObject.put("appId",LoginKeyUtil.getBizUserId());

			Logger.e("volunteerActivityAdd",jsonObject.toString());
			show(this);
		}catch(Exception e){

		}
	}

	/**
	 * 1 while the service-type popup is in use, 2 for service targets; only onViewClicked sets it.
	 */
	private int type;
	/**
	 * The parameter hides the field of the same name; the chosen text goes to whatever TextView is
	 * passed, which is mRecruitRequest in the only shown call.
	 */
	private void showChoiceView(List<ShengBean> list, TextView mServiceObject){
		OptionsPickerView mBuilder = new OptionsPickerBuilder(this,
			new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int i, int i1, int i2, View v) {
					// i is the row in the single column; i1 and i2 belong to the unused second and
					// third columns.
					recruitTarget = ""+(i+1);
					String tx = list.get(i).name;
					mServiceObject.setText(tx);
				}
			}).setDividerColor(Color.BLACK)
			.setTextColorCenter(Color.BLACK)//设置选中项文字颜色
			.setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))
			.setSubmitText("完成")//确定按钮文字
			.setSubmitColor(Color.RED)//确定按钮文字颜色
			.setCancelColor(Color.GRAY)
			.build();
		mBuilder.setPicker(list);//添加数据源
		mBuilder.show();
	}

	//日期选择，范围从1900年1月1日起
	private void showBirthView( final TextView mTimeTv) {
		Calendar startCalendar = Calendar.getInstance();
		// Calendar months count from zero, so 0 is January; the time of day stays as it was when
		// the Calendar was created.
		startCalendar.set(1900, 0,1);
		// No upper bound is passed to the picker, so it keeps its default end year and the four dates can be in the future.
		TimePickerView pvTime;
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				mTimeTv.setText(DateUtil.date2yyyy_MM_dd(date));
				// Black text replaces the field's default color once a date has been chosen.
				mTimeTv.setTextColor(getResources().getColor(R.color.black));
			}


		}).setDividerColor(Color.BLACK)
			.setTextColorCenter(Color.BLACK)//设置选中项文字颜色
			.setContentTextSize(App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.textsiz_18px))
			.setSubmitText("完成")//确定按钮文字
			.setSubmitColor(Color.RED)//确定按钮文字颜色
			.setCancelColor(Color.GRAY)
			.setRangDate(startCalendar, null)
			.build();
		pvTime.show();
	}

	//查询志愿者服务类型
	private void findService() {
		httpProxy.findService("",new ResponsStringData() {
			@Override
			public void success(String s) {
				try {
					Logger.e("saveVolunteer",s);
					JSONObject jsonObject = new JSONObject(s);
					// Only status "200" fills the lists; any other status shows the server's
					// message and leaves volunteerServiceBeans as it was.
					if ("200".equals(jsonObject.getString("status"))){
						Gson gson = new Gson();

						volunteerServiceBeans = gson.fromJson(jsonObject.getString("data"),
							new TypeToken<List<VolunteerServiceBean>>() {}.getType());
						// Appended at once; the type popup clears and refills this list from
						// volunteerServiceBeans when it opens anyway.
						serviceBeanArrayList.addAll(volunteerServiceBeans);
					}else{
						ToastUtil.show(jsonObject.getString("message"));
					}
				}catch (Exception e){}
			}

			@Override
			public void failure(String s) {

			}
		});
	}

	private void showPopView(){
		// The bundled file is used only for the type popup when nothing has been loaded. Its beans
		// are not kept in volunteerServiceBeans, so they are parsed again on each opening and
		// their checked flags do not carry over.
		if (serviceBeanArrayList.size()==0&&this.type==1){
			GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
			String json = getJsonDataUtil.getJson(this, "volunteerservice.json");
			Gson gson = new Gson();
			Type type = new TypeToken<List<VolunteerServiceBean>>() {}.getType();
			serviceBeanArrayList.addAll(gson.fromJson(json, type));
		}


		View view = LayoutInflater.from(this).inflate(R.layout.pop_service_type,null);
		// A new full-screen, focusable window is built on every call, so the listeners below
		// always belong to the current one.
		popView = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
		popView.setContentView(view);
		// Three columns per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
		View closeView = view.findViewById(R.id.close_view);
		TextView cancle = (TextView) view.findViewById(R.id.cancle);
		TextView ok = (TextView) view.findViewById(R.id.ok);
		TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
		recyclerView.setLayoutManager(gridLayoutManager);
		serviceAdapter = new VolunteerServiceAdapter(this);
		serviceAdapter.setOnItemClickListener(this);
		recyclerView.setAdapter(serviceAdapter);
		serviceAdapter.clearDatas();
		// onItemClick indexes serviceBeanArrayList by adapter position, so the adapter must hold
		// the items in this same order.
		serviceAdapter.addDatas(serviceBeanArrayList);
		// The limit shown here matches the check of four in onItemClick.
		tv_more.setText("注意：最多选择4项");
		serviceAdapter.notifyDataSetChanged();
		// Closing or cancelling leaves the beans' checked flags as toggled and arrayList1 and
		// arrayList2 as they were; for types those flags show again on the next opening.
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popView.dismiss();
			}
		});
		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popView.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// An empty pending list only sets a hint, and the lists confirmed earlier and the
				// field text stay unchanged.
				if (arrayList.size()==0){
					if (type==1){
						mServiceTypec.setHint("请选择类型名称");
					}else{
						mServiceObject.setHint("请选择服务对象");
					}

				}else{
					if (type==1){
						// The field shows the number of picks, e.g. three picks show "3项".
						mServiceTypec.setText(arrayList.size()+"项");
						arrayList1.clear();
						arrayList1.addAll(arrayList);
					}else{
						mServiceObject.setText(arrayList.size()+"项");
						arrayList2.clear();
						arrayList2.addAll(arrayList);
					}

				}
				popView.dismiss();
			}
		});
		popView.showAtLocation(mServiceTypec, Gravity.BOTTOM,0,0);
	}

	/**
	 * Pending picks for the open popup, at most four; arrayList1 holds the confirmed service types
	 * and arrayList2 the confirmed service targets.
	 */
	private ArrayList<VolunteerServiceBean> arrayList = new ArrayList<>();
	private ArrayList<VolunteerServiceBean> arrayList1 = new ArrayList<>();
	private ArrayList<VolunteerServiceBean> arrayList2 = new ArrayList<>();
	@Override
	public void onItemClick(int position) {

		// A checked item is unchecked and removed from the pending list; an unchecked item is
		// checked and added.
		if (serviceBeanArrayList.get(position).isClick()){
			serviceBeanArrayList.get(position).setClick(false);
			arrayList.remove(serviceBeanArrayList.get(position));
		}else{
			// A fifth pick is refused with a toast and nothing changes.
			if (arrayList.size()>=4){
				ToastUtil.show("最多选择4项");
				return;
			}
			serviceBeanArrayList.get(position).setClick(true);
			if (this.type==2){
				// Service targets have no server id, so their one-based position becomes the id
				// that volunteerActivityAdd joins into serviceTarget.
				serviceBeanArrayList.get(position).setId((position+1)+"");
			}

			arrayList.add(serviceBeanArrayList.get(position));
		}
		// The whole grid is refreshed so the changed checked flag is drawn.
		serviceAdapter.notifyDataSetChanged();

	}
}
