/*
 * Resolves data-binding classes for six layouts. getDataBinder turns a layout resource id into a
 * local code 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the
 * expected "layout/<name>_0" string before building the matching BindingImpl. getLayoutId goes the
 * other way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString maps BR
 * ids back to property names. collectDependencies adds the base adapters mapper so that its
 * layouts can also be resolved.
 */
package com.galmera.dailynews;

import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galmera.dailynews.databinding.ActivityAudioDetailBindingImpl;
import com.galmera.dailynews.databinding.ActivitySportsHistoryBindingImpl;
import com.galmera.dailynews.databinding.ActivitySportsListBindingImpl;
import com.galmera.dailynews.databinding.ItemLayoutSportsListBindingImpl;
import com.galmera.dailynews.databinding.LayoutTitleBlackBindingImpl;
import com.galmera.dailynews.databinding.LayoutTitleWhiteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYAUDIODETAIL = 1;

  private static final int LAYOUT_ACTIVITYSPORTSHISTORY = 2;

  private static final int LAYOUT_ACTIVITYSPORTSLIST = 3;

  private static final int LAYOUT_ITEMLAYOUTSPORTSLIST = 4;

  private static final int LAYOUT_LAYOUTTITLEBLACK = 5;

  private static final int LAYOUT_LAYOUTTITLEWHITE = 6;

  /**
   * Capacity 6, one entry per layout code below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmera.dailynews.R.layout.activity_audio_detail, LAYOUT_ACTIVITYAUDIODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmera.dailynews.R.layout.activity_sports_history, LAYOUT_ACTIVITYSPORTSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmera.dailynews.R.layout.activity_sports_list, LAYOUT_ACTIVITYSPORTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmera.dailynews.R.layout.item_layout_sports_list, LAYOUT_ITEMLAYOUTSPORTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmera.dailynews.R.layout.layout_title_black, LAYOUT_LAYOUTTITLEBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galmera.dailynews.R.layout.layout_title_white, LAYOUT_LAYOUTTITLEWHITE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.activity_sports_list yields 3 and reaches the LAYOUT_ACTIVITYSPORTSLIST
    // case, while an unknown id yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies the layout variant; a view without one fails with a RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIODETAIL: {
          // Only the "_0" variant tag is accepted, and any other tag throws
          // IllegalArgumentException, so a view inflated from a different layout fails loudly
          // instead of being bound wrongly.
          if ("layout/activity_audio_detail_0".equals(tag)) {
            return new ActivityAudioDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSHISTORY: {
          if ("layout/activity_sports_history_0".equals(tag)) {
            return new ActivitySportsHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sports_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSLIST: {
          if ("layout/activity_sports_list_0".equals(tag)) {
            return new ActivitySportsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sports_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSPORTSLIST: {
          if ("layout/item_layout_sports_list_0".equals(tag)) {
            return new ItemLayoutSportsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_sports_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBLACK: {
          if ("layout/layout_title_black_0".equals(tag)) {
            return new LayoutTitleBlackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_black is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEWHITE: {
          if ("layout/layout_title_white_0".equals(tag)) {
            return new LayoutTitleWhiteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_white is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not bind the given layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag or an unknown tag both give 0, the same not-found value used for layout codes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds only the base adapters mapper.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested static classes, these tables are initialized only when getLayoutId or
   * convertBrIdToString first touches them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The keys match BR._all and BR.data and must stay in step with BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the tag strings checked in getDataBinder, so both tables change
     * together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_audio_detail_0", com.galmera.dailynews.R.layout.activity_audio_detail);
      sKeys.put("layout/activity_sports_history_0", com.galmera.dailynews.R.layout.activity_sports_history);
      sKeys.put("layout/activity_sports_list_0", com.galmera.dailynews.R.layout.activity_sports_list);
      sKeys.put("layout/item_layout_sports_list_0", com.galmera.dailynews.R.layout.item_layout_sports_list);
      sKeys.put("layout/layout_title_black_0", com.galmera.dailynews.R.layout.layout_title_black);
      sKeys.put("layout/layout_title_white_0", com.galmera.dailynews.R.layout.layout_title_white);
    }
  }
}
