/*
 * Binds a mixed list of city entries to rows through BaseMultiItemQuickAdapter, picking a layout
 * and a fill method from each item's type. Types 0 to 3 are cast to CityBean and share one card
 * layout, while type 5 is cast to RegionCityBean and uses a region layout. Each card fill sets the
 * name, welcome text and a user count, then loads the picture with Glide, greyed out under certain
 * flags. setActivity must be called before any type-5 row is bound, because fillItem5 reads its
 * colours through that activity.
 */
package com.galmera.dailynews.city;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class CityAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Read only by fillItem5 to resolve colour resources; it stays null until setActivity is
     * called.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Types 0, 1, 2 and 3 all inflate the same card layout and differ only in how convert fills
     * it; type 5 gets the region layout, and type 4 is not registered here.
     */
    public CityAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_city_change_1);
        addItemType(1, R.layout.item_city_change_1);
        addItemType(2, R.layout.item_city_change_1);
        addItemType(3, R.layout.item_city_change_1);
        addItemType(5, R.layout.item_city_region);

    }


    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // The casts rely on the type: an item reporting 0 to 3 must be a CityBean and one
        // reporting 5 a RegionCityBean, or a ClassCastException is thrown; types 1 and 2 share
        // fillItem2, and any other type binds nothing.
        switch (item.getItemType()) {
            case 0:
                CityBean cityBean = (CityBean) item;
                fillItem0(helper, cityBean);
                break;
            case 1:
            case 2:
                CityBean cityBean1 = (CityBean) item;
                fillItem2(helper, cityBean1);
                break;
            case 3:
                CityBean cityBean2 = (CityBean) item;
                fillItem3(helper, cityBean2);
                break;
            case 5:
                RegionCityBean regionCityBean = (RegionCityBean) item;
                fillItem5(helper, regionCityBean);

                break;
            default:
                break;

        }


    }

    @SuppressLint("ResourceType")
    private void fillItem5(BaseViewHolder helper, RegionCityBean item) {
        RelativeLayout rl_city = helper.getView(R.id.rl_city);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        tv_city_name.setText(item.name);
        if (item.isClick) {


            rl_city.setBackgroundColor(activity.getResources().getColor(R.color.dark_gray));
            if (App.getInstance().isGrayColor==1){

                tv_city_name.setTextColor(activity.getResources().getColor(R.color.white));
            }else {

                tv_city_name.setTextColor(activity.getResources().getColor(R.color.red));
            }
        } else {
            rl_city.setBackgroundColor(activity.getResources().getColor(R.color.white));

            tv_city_name.setTextColor(activity.getResources().getColor(R.color.black));
        }
    }

    /**
     * Fills a type-3 card like fillItem0, keeping the title visible and clickable, but with its
     * own greying rule.
     */
    private void fillItem3(BaseViewHolder helper, CityBean item) {

        TextView tv_city_title = helper.getView(R.id.tv_city_title);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        TextView tv_welcome = helper.getView(R.id.tv_welcome);
        TextView tv_number = helper.getView(R.id.tv_number);

        ImageView img_city = helper.getView(R.id.img_city);

        // The app name is appended in brackets only when it is non-empty, e.g. name "A" with app
        // name "B" shows "A (B)".
        if (StringUtils.isEmpty(item.getAppName())) {
            tv_city_name.setText(item.getName());
        } else {
            tv_city_name.setText(item.getName() + " (" + item.getAppName() + ")");
        }


        tv_city_title.setText(item.getRemarks());
        // The count shows only for a non-empty integer string other than "0"; null, empty,
        // non-numeric and "0" all hide the view. Every branch sets the visibility explicitly so a
        // recycled row cannot keep a stale count. The value is formatted by CountUtil.judge and
        // followed by the word for users.
        if (!StringUtils.isEmpty(item.getPersonNum()) && StringUtils.isInteger(item.getPersonNum())) {
            if (!"0".equals(item.getPersonNum())) {
                tv_number.setVisibility(View.VISIBLE);
                tv_number.setText(CountUtil.judge(Integer.parseInt(item.getPersonNum())) + "用户");
            } else {
                tv_number.setVisibility(View.GONE);
            }
        } else {
            tv_number.setVisibility(View.GONE);
        }


        tv_welcome.setText(item.getWelcome());
        // The extra GrayscaleTransformation is applied when the area is not shown or the item is graded.
        // Unlike types 0 to 2, this type ignores the global isGrayColor flag.
        RequestOptions defaultRequestOptions = null;
        if (item.getIsAreaShow() == 0 || item.getIsGrade() == 1) {
            defaultRequestOptions =
                    new RequestOptions()
                            .transform(new GrayscaleTransformation())
                            .fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg)
            ;
        } else {
            defaultRequestOptions =
                    new RequestOptions()
                            .fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg)
            ;
        }
        // Glide is tied to the application context rather than the activity, and def_bg is shown
        // both when the image URL is null (fallback) and when loading fails (error); the
        // cross-fade animates the swap into the view.
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImg()).apply(defaultRequestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img_city);


        // Registers the title for the adapter's child-click callback, so a tap on it goes to the
        // listener set on this adapter rather than to the row.
        helper.addOnClickListener(R.id.tv_city_title);


    }

    /**
     * Fills a type-0 card: name, remarks as title, user count, welcome text and picture, with the
     * title left visible and clickable.
     */
    private void fillItem0(BaseViewHolder helper, CityBean item) {

        TextView tv_city_title = helper.getView(R.id.tv_city_title);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        TextView tv_welcome = helper.getView(R.id.tv_welcome);
        TextView tv_number = helper.getView(R.id.tv_number);

        ImageView img_city = helper.getView(R.id.img_city);

        if (StringUtils.isEmpty(item.getAppName())) {
            tv_city_name.setText(item.getName());
        } else {
            tv_city_name.setText(item.getName() + " (" + item.getAppName() + ")");
        }
        tv_city_title.setText(item.getRemarks());
        if (!StringUtils.isEmpty(item.getPersonNum()) && StringUtils.isInteger(item.getPersonNum())) {
            if (!"0".equals(item.getPersonNum())) {
                tv_number.setVisibility(View.VISIBLE);
                tv_number.setText(CountUtil.judge(Integer.parseInt(item.getPersonNum())) + "用户");
            } else {
                tv_number.setVisibility(View.GONE);
            }
        } else {
            tv_number.setVisibility(View.GONE);
        }

        tv_welcome.setText(item.getWelcome());
        RequestOptions defaultRequestOptions = null;
        // Adds the global isGrayColor flag to the conditions that apply GrayscaleTransformation.
        if (item.getIsAreaShow() == 0 || item.getIsGrade() == 1 ||App.getInstance().isGrayColor==1) {
            defaultRequestOptions =
                    new RequestOptions()
                            .transform(new GrayscaleTransformation())
                            .fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg)
            ;
        } else {
            defaultRequestOptions =
                    new RequestOptions()
                            .fallback(R.mipmap.def_bg)

                            .error(R.mipmap.def_bg)

            ;
        }
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImg()).apply(defaultRequestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img_city);


        helper.addOnClickListener(R.id.tv_city_title);

    }

    /**
     * Fills a type-1 or type-2 card like fillItem0, except that the title is always hidden and the
     * remarks are never read.
     */
    private void fillItem2(BaseViewHolder helper, CityBean item) {
        // Logs the holder's old, layout, adapter and plain positions and its view type at error
        // level on every bind.
        Log.e("posinist", helper.getOldPosition() + " " + helper.getLayoutPosition() + " " + helper.getAdapterPosition() + " " + helper.getPosition() + " " + helper.getItemViewType());
        TextView tv_city_title = helper.getView(R.id.tv_city_title);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        TextView tv_welcome = helper.getView(R.id.tv_welcome);
        TextView tv_number = helper.getView(R.id.tv_number);

        ImageView img_city = helper.getView(R.id.img_city);

        if (StringUtils.isEmpty(item.getAppName())) {
            tv_city_name.setText(item.getName());
        } else {
            tv_city_name.setText(item.getName() + " (" + item.getAppName() + ")");
        }
        tv_welcome.setText(item.getWelcome());
        RequestOptions defaultRequestOptions = null;
        // Same greying rule as fillItem0, e.g. an item with isAreaShow 1 and isGrade 0 still turns
        // grey when isGrayColor is 1.
        if (item.getIsAreaShow() == 0 || item.getIsGrade() == 1 ||App.getInstance().isGrayColor==1) {
            defaultRequestOptions =
                    new RequestOptions()
                            .transform(new GrayscaleTransformation())
                            .fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg)
            ;

        } else {
            defaultRequestOptions =
                    new RequestOptions()
                            .fallback(R.mipmap.def_bg)
                            .error(R.mipmap.def_bg)
            ;
        }
        Glide.with(App.getInstance().getApplicationContext()).load(item.getImg()).apply(defaultRequestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img_city);


        if (!StringUtils.isEmpty(item.getPersonNum()) && StringUtils.isInteger(item.getPersonNum())) {
            if (!"0".equals(item.getPersonNum())) {
                tv_number.setVisibility(View.VISIBLE);
                tv_number.setText(CountUtil.judge(Integer.parseInt(item.getPersonNum())) + "用户");
            } else {
                tv_number.setVisibility(View.GONE);
            }
        }else {

            tv_number.setVisibility(View.GONE);
        }
        // The title is hidden for these types, yet a click listener is still registered on it just
        // below.
        tv_city_title.setVisibility(View.GONE);


        helper.addOnClickListener(R.id.tv_city_title);

    }


}
