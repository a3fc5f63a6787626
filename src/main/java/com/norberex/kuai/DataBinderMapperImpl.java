/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for the twelve layouts of this module, and answers the reverse lookups the data binding runtime
 * asks for. The static INTERNAL_LAYOUT_ID_LOOKUP table turns a resource id into a small private
 * index, and getDataBinder switches on that index and then checks the root view's tag before
 * building the binding. getLayoutId goes the other way, from such a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. collectDependencies hands back two further mappers so their layouts can be
 * resolved as well.
 */
package com.norberex.kuai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivityAboutUsBindingImpl;
import com.norberex.kuai.databinding.ActivityContactUsBindingImpl;
import com.norberex.kuai.databinding.ActivityGuidingDataAnalysisBindingImpl;
import com.norberex.kuai.databinding.ActivityGuidingSetTargetBindingImpl;
import com.norberex.kuai.databinding.ActivityGuidingSportStartBindingImpl;
import com.norberex.kuai.databinding.ActivityGuidingWalkSportBindingImpl;
import com.norberex.kuai.databinding.ActivityMainBindingImpl;
import com.norberex.kuai.databinding.ActivitySettingBindingImpl;
import com.norberex.kuai.databinding.ActivitySuggestionBindingImpl;
import com.norberex.kuai.databinding.FragmentMineBindingImpl;
import com.norberex.kuai.databinding.FragmentWalkBindingImpl;
import com.norberex.kuai.databinding.GriditemActivityListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The LAYOUT_* indices run from 1 to 12 and are only used as switch labels; none is 0, because 0
   * is what SparseIntArray.get returns for a key it does not hold, so 0 has to mean "not a layout
   * of this module".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 2;

  private static final int LAYOUT_ACTIVITYGUIDINGDATAANALYSIS = 3;

  private static final int LAYOUT_ACTIVITYGUIDINGSETTARGET = 4;

  private static final int LAYOUT_ACTIVITYGUIDINGSPORTSTART = 5;

  private static final int LAYOUT_ACTIVITYGUIDINGWALKSPORT = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 9;

  private static final int LAYOUT_FRAGMENTMINE = 10;

  private static final int LAYOUT_FRAGMENTWALK = 11;

  private static final int LAYOUT_GRIDITEMACTIVITYLIST = 12;

  /**
   * Filled once by the static block below with exactly twelve entries, matching the initial
   * capacity, before any lookup can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guiding_data_analysis, LAYOUT_ACTIVITYGUIDINGDATAANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guiding_set_target, LAYOUT_ACTIVITYGUIDINGSETTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guiding_sport_start, LAYOUT_ACTIVITYGUIDINGSPORTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guiding_walk_sport, LAYOUT_ACTIVITYGUIDINGWALKSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walk, LAYOUT_FRAGMENTWALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.griditem_activity_list, LAYOUT_GRIDITEMACTIVITYLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and skips straight to the null return; for example
    // R.layout.activity_main yields 7 and reaches the LAYOUT_ACTIVITYMAIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout without a tag on its root view is treated as an error rather than a miss,
      // since the tag is the only way to confirm the view really came from that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts just the one tag built from the layout name plus "_0"; a view inflated
      // from activity_main but tagged with anything else throws IllegalArgumentException instead
      // of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDINGDATAANALYSIS: {
          if ("layout/activity_guiding_data_analysis_0".equals(tag)) {
            return new ActivityGuidingDataAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guiding_data_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDINGSETTARGET: {
          if ("layout/activity_guiding_set_target_0".equals(tag)) {
            return new ActivityGuidingSetTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guiding_set_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDINGSPORTSTART: {
          if ("layout/activity_guiding_sport_start_0".equals(tag)) {
            return new ActivityGuidingSportStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guiding_sport_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDINGWALKSPORT: {
          if ("layout/activity_guiding_walk_sport_0".equals(tag)) {
            return new ActivityGuidingWalkSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guiding_walk_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALK: {
          if ("layout/fragment_walk_0".equals(tag)) {
            return new FragmentWalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walk is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMACTIVITYLIST: {
          if ("layout/griditem_activity_list_0".equals(tag)) {
            return new GriditemActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for griditem_activity_list is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id, which also covers every id outside the
    // twelve in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag still throws even though no layout
      // here is handled in this multi-root form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every layout of this module falls through to null once its tag check
      // passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0; for example "layout/fragment_walk_0" gives
    // R.layout.fragment_walk, while "layout/fragment_walk_1" gives 0.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so a missing key cannot raise a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 10, so callers get null for variables
    // this module does not declare.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two mappers added here are returned on every call as new instances, so their layouts and
    // variable ids are looked up alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.svkj.basemvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds variable ids 0 to 10 to their names; id 0 is "_all", and each other id names one view
   * model variable used by the layouts.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutUsViewModel");
      sKeys.put(2, "contactUsViewModel");
      sKeys.put(3, "guidingDataAnalysisModel");
      sKeys.put(4, "guidingSetTargetViewModel");
      sKeys.put(5, "guidingSportStartViewModel");
      sKeys.put(6, "guidingWalkSportViewModel");
      sKeys.put(7, "mainActivityViewModel");
      sKeys.put(8, "settingViewModel");
      sKeys.put(9, "suggestionViewModel");
      sKeys.put(10, "walkFragmentViewModel");
    }
  }

  /**
   * The reverse of getDataBinder's tag checks: each "_0" tag string accepted there maps here to
   * the same layout resource id, twelve entries in all.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_about_us_0", com.norberex.kuai.R.layout.activity_about_us);
      sKeys.put("layout/activity_contact_us_0", com.norberex.kuai.R.layout.activity_contact_us);
      sKeys.put("layout/activity_guiding_data_analysis_0", com.norberex.kuai.R.layout.activity_guiding_data_analysis);
      sKeys.put("layout/activity_guiding_set_target_0", com.norberex.kuai.R.layout.activity_guiding_set_target);
      sKeys.put("layout/activity_guiding_sport_start_0", com.norberex.kuai.R.layout.activity_guiding_sport_start);
      sKeys.put("layout/activity_guiding_walk_sport_0", com.norberex.kuai.R.layout.activity_guiding_walk_sport);
      sKeys.put("layout/activity_main_0", com.norberex.kuai.R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", com.norberex.kuai.R.layout.activity_setting);
      sKeys.put("layout/activity_suggestion_0", com.norberex.kuai.R.layout.activity_suggestion);
      sKeys.put("layout/fragment_mine_0", com.norberex.kuai.R.layout.fragment_mine);
      sKeys.put("layout/fragment_walk_0", com.norberex.kuai.R.layout.fragment_walk);
      sKeys.put("layout/griditem_activity_list_0", com.norberex.kuai.R.layout.griditem_activity_list);
    }
  }
}
