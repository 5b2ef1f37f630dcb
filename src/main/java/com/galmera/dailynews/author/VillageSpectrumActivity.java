/*
 * Builds a fixed in-memory list of four household groups, each holding the same eight-person
 * roster, and shows it in an expandable list. loadData must fill arrayListHome before the adapter
 * is created in onCreate. The listeners rely on group positions matching groupString indices,
 * which holds because each group is built from that array in order. Expanding one group collapses
 * all the others, so at most one stays open.
 */
package com.galmera.dailynews.author;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.MyExtendableListViewAdapter;
import com.galmera.dailynews.author.entity.homeProEntity;
import com.galmera.dailynews.author.entity.personEntity;

import java.util.ArrayList;

public class VillageSpectrumActivity extends AppCompatActivity{
	private ExpandableListView expandableListView;
	private ArrayList<homeProEntity> arrayListHome;
	/**
	 * One group is created per entry, so a tapped group's position picks its label here for the
	 * toast.
	 */
	public String[] groupString={ "射手", "辅助", "坦克", "法师"};
	public String[] name={ "孙尚香", "后羿", "马可波罗", "狄仁杰","孙膑", "蔡文姬", "鬼谷子", "杨玉环" }; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_village_spectrum);
		loadData();
		expandableListView = findViewById(R.id.expend_list);
		expandableListView.setAdapter(new MyExtendableListViewAdapter(arrayListHome));

		//为组item设置监听器
		expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				Toast.makeText(getApplicationContext(), groupString[groupPosition], Toast.LENGTH_SHORT).show();
				// Returning false lets the list carry on with its default expand or collapse after
				// the toast.
				return false;
			}
		});
		//为组item的子item设置监听器
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
					long id) {
				// Returning true consumes child taps, so nothing else happens when a person row is
				// tapped.
				return true;
			}
		});
		
		
		//为一个组item添加监听器
		expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// A throwaway adapter over the same list supplies the group count, four here.
				int groupCount = new  MyExtendableListViewAdapter(arrayListHome).getGroupCount();
				for(int i=0;i<groupCount;i++){
					if(i!=groupPosition){
						//关闭一个组item
						expandableListView.collapseGroup(i);
					}
				}
			}
		});
	}
	private void loadData() {

		arrayListHome = new ArrayList<>();
		for (int i = 0; i <groupString.length ; i++) {
			homeProEntity home = new homeProEntity();
			home.setHomeAddres("地址：深圳市南山区高兴科技园沙河西路");
			home.setHomeBie("户别：家庭户");
			home.setHomeCreateDate("入谱时间：2019-1-12");
			home.setHomeName(groupString[i]);
			// For i = 0 this yields household number 10 and member count 3; i = 3 yields 13 and 6.
			home.setHomeNo("户号："+(i+10));
			home.setHomeSum("人数："+(i+3));
			// Each group gets its own list object, although all the lists hold persons built from
			// the same names.
			ArrayList<personEntity> personList = new ArrayList<>();
			for (int j = 0; j < name.length; j++) {
				personEntity person = new personEntity();
				person.setId(j+1);
				person.setGuanXi("关系：亲戚");
				person.setIsRenzhen("认证村民：是");
				person.setIsTuanYuan("政治面貌：团员");
				person.setJineng("技能：木匠");
				// The age grows by 15 per person: j = 0 gives 15 and j = 7 gives 120.
				person.setPersonAge("年龄："+(j+1)*15);
				person.setPersonName(name[j]);
				person.setPersonSex("性别：男");
				person.setXueLi("学历：本科");
				person.setZhiYe("职业：工人");
				personList.add(person);
				home.setPerson(personList);
			}
			arrayListHome.add(home);
		}
	}
}
