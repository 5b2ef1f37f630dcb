/*
 * Builds the tab grid of a RecyclerView from three string arrays and a fixed icon list, keyed by
 * tab name in map_data. With no person tags set, it shows one row per tab name in resource order.
 * Once setList_person_tag gives a non-empty list, it shows one row per tag and styles each row by
 * looking up the tag's remarks among the tab names. Clicks go to an optional OnItemClickListener
 * with the tab name, the matching tag or null, and the position.
 */
package com.galmera.dailynews.political.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity.TagBean;
import com.galmera.dailynews.view.MyCustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoliticalTabAdapter extends RecyclerView.Adapter<PoliticalTabAdapter.TabViewHolder> {

    private Context context;
    private String[] name;
    private String[] txtColor;
    private String[] bgColor;
    /**
     * This fixed icon order is paired by index with the tab names, both in the constructor and for
     * default rows, which caps the tab names at eight.
     */
    private Integer[] icon = new Integer[]{R.mipmap.icon_zs_diaoyan,R.mipmap.icon_zs_huiyi,R.mipmap.icon_zs_icon,
            R.mipmap.icon_zs_huodong,R.mipmap.icon_zs_zuotan,R.mipmap.icon_zs_gongzuo,R.mipmap.icon_zs_tupian,
            R.mipmap.icon_zs_shipin};
    /**
     * Maps a tab name to its icon, label and colours; it is filled once in the constructor and
     * read when tag rows are bound.
     */
    private Map<String,Info> map_data=new HashMap<>();
    private OnItemClickListener onItemClickListener;

    private List<TagBean> list_person_tag=new ArrayList<>();
    /**
     * Maps a tag's remarks to the tag; it is rebuilt for each non-null list, so when two tags
     * share remarks the last one wins.
     */
    private Map<String,TagBean> map_tag=new HashMap<>();

    public PoliticalTabAdapter(Context context) {
        this.context = context;
        name = context.getResources().getStringArray(R.array.political_tab_name);
        txtColor = context.getResources().getStringArray(R.array.political_tab_name_color);
        bgColor = context.getResources().getStringArray(R.array.political_tab_name_bg_color);
        // txtColor and bgColor are read with the same index as name, so each must be at least as
        // long as name.
        for(int i=0;i<name.length;i++){
            Info info=new Info(icon[i],name[i],txtColor[i],bgColor[i]);
            map_data.put(name[i],info);
        }
    }

    /**
     * Holds one tab's look. The colour strings are later passed to Color.parseColor, so they must
     * be in a form it accepts, such as "#RRGGBB".
     */
    class Info{
        public Integer icon;
        public String name;
        public String txtColor;
        public String bgColor;
        public Info(Integer icon,String name,String txtColor,String bgColor) {
            this.icon=icon;
            this.name=name;
            this.txtColor=txtColor;
            this.bgColor=bgColor;
        }
    }

    public void setList_person_tag(List<TagBean> list_person_tag) {
       this.list_person_tag=list_person_tag;
       // A null list keeps the previous map_tag, but null also switches binding and counting back
       // to the default tabs.
       if(list_person_tag!=null){
           map_tag=new HashMap<>();
           for(TagBean tag:list_person_tag){//标签栏显示需要先list_person_tag不为空
               map_tag.put(tag.getRemarks(),tag);
           }
       }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClick(String name, TagBean item,int position);
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_political_voice_item_tab, viewGroup, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder tabViewHolder, final int i) {
        // In default mode, position i indexes straight into the resource arrays.
        if(list_person_tag==null||list_person_tag.size()==0){
            tabViewHolder.imgIcon.setImageResource(icon[i]);
            tabViewHolder.tvName.setText(name[i]);
            tabViewHolder.tvName.setTextColor(Color.parseColor(txtColor[i]));
            tabViewHolder.layout.setBackgroundColor(Color.parseColor(bgColor[i]));
        }else{
            // Each row follows the tag at i; its remarks pick the matching tab's look.
            String itemName=list_person_tag.get(i).getRemarks();
            Info info=map_data.get(itemName);
            // Remarks that match no tab name leave info null; such a row shows only the remarks.
            if(info!=null){
                tabViewHolder.imgIcon.setImageResource(info.icon);
                tabViewHolder.tvName.setText(info.name);
                tabViewHolder.tvName.setTextColor(Color.parseColor(info.txtColor));
                tabViewHolder.layout.setBackgroundColor(Color.parseColor(info.bgColor));
            }else{
                tabViewHolder.imgIcon.setImageDrawable(null);
                tabViewHolder.tvName.setText(itemName);
            }

        }

        tabViewHolder.tvDetails.setVisibility(View.GONE);
        tabViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // This is the same test as in binding, but it runs at click time, so it
                    // reflects the list set at that moment rather than when the row was bound.
                    if(list_person_tag==null||list_person_tag.size()==0){
                        onItemClickListener.onClick(name[i],null,i);
                    }else{
                        // The lookup goes by remarks: for example, if tags at positions 0 and 1
                        // both have remarks "A", both rows report the tag at position 1.
                        TagBean they=map_tag.get(list_person_tag.get(i).getRemarks());
                        if(they!=null){
                            onItemClickListener.onClick(they.getRemarks(),they,i);
                        }else{
                            onItemClickListener.onClick(name[i],null,i);
                        }

                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty tag list gives name.length rows, for example eight for eight tab names;
        // otherwise there is one row per tag.
        return list_person_tag==null||list_person_tag.size()==0?name.length:list_person_tag.size();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private ImageView imgIcon;
        private MyCustomTextView tvName;
        private TextView tvDetails;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            layout=itemView.findViewById(R.id.layout);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDetails = itemView.findViewById(R.id.tv_details);
        }
    }
}
