/*
 * Turns an inflated view and an Android layout resource id into the matching binding object for
 * this module's fourteen layouts. A static table maps each R.layout id to a small local constant.
 * getDataBinder looks that constant up, checks the root view's tag string against the one expected
 * for that layout, and then builds the binding class. getLayoutId goes the other way, from a tag
 * string to a layout id through LayoutMap. convertBrIdToString names a BR id through BrIdLookup,
 * and collectDependencies adds the library's base adapters mapper.
 */
package com.xiaomi.bbs.recruit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomi.bbs.recruit.databinding.ActivityEventAgreementBindingImpl;
import com.xiaomi.bbs.recruit.databinding.ActivityEventAnswerBindingImpl;
import com.xiaomi.bbs.recruit.databinding.ActivityEventApplyBindingImpl;
import com.xiaomi.bbs.recruit.databinding.ActivityEventApplySuccessBindingImpl;
import com.xiaomi.bbs.recruit.databinding.ActivityEventDetailBindingImpl;
import com.xiaomi.bbs.recruit.databinding.ActivityUserRecruitCenterBindingImpl;
import com.xiaomi.bbs.recruit.databinding.AtyWebCommonBindingImpl;
import com.xiaomi.bbs.recruit.databinding.DialogLoadingBindingImpl;
import com.xiaomi.bbs.recruit.databinding.DialogRiskRemindBindingImpl;
import com.xiaomi.bbs.recruit.databinding.LayoutEmptyBindingImpl;
import com.xiaomi.bbs.recruit.databinding.LayoutJoinTestItemBindingImpl;
import com.xiaomi.bbs.recruit.databinding.LayoutRecruitingTestItemBindingImpl;
import com.xiaomi.bbs.recruit.databinding.LayoutTimeoutBindingImpl;
import com.xiaomi.bbs.recruit.databinding.LayoutTopBarBindingImpl;

import lookup.BrIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 14. That keeps 0, which SparseIntArray.get returns for a
   * missing key, free to mean that the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYEVENTAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYEVENTANSWER = 2;

  private static final int LAYOUT_ACTIVITYEVENTAPPLY = 3;

  private static final int LAYOUT_ACTIVITYEVENTAPPLYSUCCESS = 4;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYUSERRECRUITCENTER = 6;

  private static final int LAYOUT_ATYWEBCOMMON = 7;

  private static final int LAYOUT_DIALOGLOADING = 8;

  private static final int LAYOUT_DIALOGRISKREMIND = 9;

  private static final int LAYOUT_LAYOUTEMPTY = 10;

  private static final int LAYOUT_LAYOUTJOINTESTITEM = 11;

  private static final int LAYOUT_LAYOUTRECRUITINGTESTITEM = 12;

  private static final int LAYOUT_LAYOUTTIMEOUT = 13;

  private static final int LAYOUT_LAYOUTTOPBAR = 14;

  /**
   * Sized for the fourteen entries that the static block fills, with each R.layout id as a key and
   * its local constant as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_agreement, LAYOUT_ACTIVITYEVENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_answer, LAYOUT_ACTIVITYEVENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_apply, LAYOUT_ACTIVITYEVENTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_apply_success, LAYOUT_ACTIVITYEVENTAPPLYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_recruit_center, LAYOUT_ACTIVITYUSERRECRUITCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_web_common, LAYOUT_ATYWEBCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_risk_remind, LAYOUT_DIALOGRISKREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_join_test_item, LAYOUT_LAYOUTJOINTESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recruiting_test_item, LAYOUT_LAYOUTRECRUITINGTESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timeout, LAYOUT_LAYOUTTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar, LAYOUT_LAYOUTTOPBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name comes straight from BrIdLookup.idToName, and this method adds no fallback of its
    // own.
    String tmpVar = BrIdLookup.idToName.get(localId);
    return tmpVar;
  }

  /**
   * Single-root-view path: maps a layout id to its binding, and throws if the view has no tag or
   * is tagged for a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                   int layoutId) {
    // An id missing from the table comes back as 0, skips the whole block and reaches the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag holds the layout name that each case checks, so an untagged view
      // cannot be matched and fails at once.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.dialog_loading maps to 8. The LAYOUT_DIALOGLOADING case then runs
      // and accepts only the tag "layout/dialog_loading_0". Any other tag throws
      // IllegalArgumentException, naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEVENTAGREEMENT: {
          // Calling equals on the constant string works whatever type the tag object is, and a
          // non-String tag simply fails the match.
          if ("layout/activity_event_agreement_0".equals(tag)) {
            return new ActivityEventAgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTANSWER: {
          if ("layout/activity_event_answer_0".equals(tag)) {
            return new ActivityEventAnswerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTAPPLY: {
          if ("layout/activity_event_apply_0".equals(tag)) {
            return new ActivityEventApplyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTAPPLYSUCCESS: {
          if ("layout/activity_event_apply_success_0".equals(tag)) {
            return new ActivityEventApplySuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_apply_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTDETAIL: {
          if ("layout/activity_event_detail_0".equals(tag)) {
            return new ActivityEventDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERRECRUITCENTER: {
          if ("layout/activity_user_recruit_center_0".equals(tag)) {
            return new ActivityUserRecruitCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_recruit_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYWEBCOMMON: {
          if ("layout/aty_web_common_0".equals(tag)) {
            return new AtyWebCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for aty_web_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRISKREMIND: {
          if ("layout/dialog_risk_remind_0".equals(tag)) {
            return new DialogRiskRemindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_risk_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTJOINTESTITEM: {
          if ("layout/layout_join_test_item_0".equals(tag)) {
            return new LayoutJoinTestItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_join_test_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECRUITINGTESTITEM: {
          if ("layout/layout_recruiting_test_item_0".equals(tag)) {
            return new LayoutRecruitingTestItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recruiting_test_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMEOUT: {
          if ("layout/layout_timeout_0".equals(tag)) {
            return new LayoutTimeoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_timeout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPBAR: {
          if ("layout/layout_top_bar_0".equals(tag)) {
            return new LayoutTopBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from the table, because every case from 1 to 14
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    // A null lookup result is turned into 0 rather than unboxed, which would throw.
    Integer tmpVal = (Integer) LayoutMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before the table is read, because views[0] below needs at
    // least one element.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload, but only the first view's tag is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, known and unknown layouts alike return null, because no case in this
    // method builds a binding from several root views.
    return null;
  }
}
