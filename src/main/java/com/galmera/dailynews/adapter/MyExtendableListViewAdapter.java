/*
 * Shows a two-level list in an ExpandableListView: each homeProEntity is a group row built from
 * home_item, and each personEntity in that home's getPerson() list is a child row built from
 * person_item. The framework first asks for group and child counts, then calls getGroupView or
 * getChildView with a possibly recycled convertView. Both methods inflate only when convertView is
 * null, keep their holder on the view with setTag and fetch it back with getTag on reuse. Group
 * and child ids are simply their positions.
 */
package com.galmera.dailynews.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.homeProEntity;
import com.galmera.dailynews.author.entity.personEntity;

import java.util.ArrayList;
import java.util.List;

public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {


    /**
     * The empty default is replaced by whatever the constructor receives, which may be null;
     * getGroupCount reports zero groups in that case.
     */
    private List<homeProEntity> arrayList = new ArrayList<>();

    public MyExtendableListViewAdapter(List<homeProEntity> arrayList) {
        this.arrayList = arrayList;
    }


    @Override
    public int getGroupCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the person list size directly, so each group must have a non-null getPerson(); a
        // home with three persons gives three children.
        return arrayList.get(groupPosition).getPerson().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return arrayList.get(groupPosition).getPerson().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: group 2 has id 2, and child 0 has id 0 inside every group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * With position-based ids, the stability reported here holds only while groups and persons
     * keep their order.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // The findViewById lookups run only when a new view is inflated; a recycled view brings
        // its GroupViewHolder through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvTitle_Name = (TextView) convertView.findViewById(R.id.home_name);
            viewHolder.tv_dizhi = (TextView) convertView.findViewById(R.id.tv_dizhi);
            viewHolder.tv_hubie = (TextView) convertView.findViewById(R.id.tv_hubie);
            viewHolder.tv_renshu = (TextView) convertView.findViewById(R.id.tv_renshu);
            viewHolder.tv_shijian = (TextView) convertView.findViewById(R.id.tv_shijian);
            viewHolder.tv_huhao = (TextView) convertView.findViewById(R.id.tv_huhao);
            viewHolder.img_home_head = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        homeProEntity groupEntity = arrayList.get(groupPosition);
        // A null group entry leaves the recycled row showing whatever the previous group bound
        // into it.
        if (groupEntity != null) {
            viewHolder.tvTitle_Name.setText(groupEntity.getHomeName());
            viewHolder.tv_dizhi.setText(groupEntity.getHomeAddres());
            viewHolder.tv_shijian.setText(groupEntity.getHomeCreateDate());
            viewHolder.tv_renshu.setText(groupEntity.getHomeSum());
            viewHolder.tv_hubie.setText(groupEntity.getHomeBie());
            viewHolder.tv_huhao.setText(groupEntity.getHomeNo());
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder = null;
        // Same inflate-once pattern as getGroupView, with a ChildViewHolder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.person_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_person_name);
            childViewHolder.tv_person_age = (TextView) convertView.findViewById(R.id.tv_person_age);
            childViewHolder.tv_person_guanxi = (TextView) convertView.findViewById(R.id.tv_person_guanxi);
            childViewHolder.tv_person_jineng = (TextView) convertView.findViewById(R.id.tv_person_jineng);
            childViewHolder.tv_person_minamao = (TextView) convertView.findViewById(R.id.tv_person_minamao);
            childViewHolder.tv_person_renzhen = (TextView) convertView.findViewById(R.id.tv_person_renzhen);
            childViewHolder.tv_person_xueli = (TextView) convertView.findViewById(R.id.tv_person_xueli);
            childViewHolder.tv_person_zhiye = (TextView) convertView.findViewById(R.id.tv_person_zhiye);
            childViewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView2);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The null check guards only this lookup; childPosition must still lie inside the person
        // list.
        if (arrayList.get(groupPosition).getPerson() != null) {
            personEntity childEntity = arrayList.get(groupPosition).getPerson().get(childPosition);
            // A null person leaves the recycled row's previous texts in place.
            if (childEntity != null) {
                childViewHolder.tv_name.setText(childEntity.getPersonName());
                childViewHolder.tv_person_age.setText(childEntity.getPersonAge());
                childViewHolder.tv_person_guanxi.setText(childEntity.getGuanXi());
                childViewHolder.tv_person_jineng.setText(childEntity.getJineng());
                childViewHolder.tv_person_minamao.setText(childEntity.getIsTuanYuan());
                childViewHolder.tv_person_renzhen.setText(childEntity.getIsRenzhen());
                childViewHolder.tv_person_xueli.setText(childEntity.getXueLi());
                childViewHolder.tv_person_zhiye.setText(childEntity.getZhiYe());
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    /**
     * Caches the group row's views so findViewById runs once per inflated view.
     */
    static class GroupViewHolder {
        TextView tvTitle_Name, tv_shijian, tv_dizhi, tv_renshu, tv_hubie, tv_huhao;
        ImageView img_home_head;
    }

    /**
     * Caches the child row's views for the same reason as GroupViewHolder.
     */
    static class ChildViewHolder {
        ImageView imageView;
        TextView tv_name, tv_person_age, tv_person_guanxi, tv_person_jineng,
                tv_person_minamao, tv_person_renzhen, tv_person_xueli, tv_person_zhiye;
    }

}
