/*
 * Row view for an open recruit event whose apply button both shows the user's application status
 * and opens the event detail page with a true flag. setDataToView binds the event and picks the
 * button's background, text and enabled state from the status. The button's listener is attached
 * once in the constructor, and a tap reads whichever entity was bound most recently.
 */
package com.xiaomi.bbs.recruit.widget.event;

import android.content.Context;
import android.view.View;

import com.common.mvvm.widget.base.BaseCustomerView;
import com.common.utils.StringUtils;
import com.xiaomi.bbs.recruit.R;
import com.xiaomi.bbs.recruit.databinding.LayoutRecruitingTestItemBinding;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;
import com.xiaomi.bbs.recruit.view.UserRecruitCenterActivity;

public class RecruitingEventItemView extends BaseCustomerView<LayoutRecruitingTestItemBinding, UserRecruitCenter.RecruitEvent> {

    /**
     * Field initializers run after super() but before the constructor body, so this listener is
     * already set when the constructor attaches it.
     */
    private View.OnClickListener onApplyClick = this::handleApplyClick;

    public RecruitingEventItemView(Context context) {
        super(context);
        getDataBinding().btnApply.setOnClickListener(onApplyClick);
    }

    /**
     * Static entry that runs the same apply handler for a given row view and clicked view.
     */
    public static void dispatchApplyClick(RecruitingEventItemView itemView, View v) {
        itemView.handleApplyClick(v);
    }

    private void handleApplyClick(View v) {
        // Uses this row's own context, not the clicked view's, so navigation depends on where the
        // row was inflated.
        Context context = getContext();
        if (context instanceof UserRecruitCenterActivity) {
            ((UserRecruitCenterActivity) context).gotoEventDetail(getDataBinding().getEntity().getId(), true);
        }
    }

    /**
     * Row taps are ignored; only the apply button navigates.
     */
    @Override
    public void onRootClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recruiting_test_item;
    }

    @Override
    public void setDataToView(UserRecruitCenter.RecruitEvent entity) {
        LayoutRecruitingTestItemBinding binding = getDataBinding();
        binding.setEntity(entity);

        String status = entity.getStatus();
        // An empty status means no application yet: the button is enabled and shows the apply
        // text.
        if (StringUtils.isEmpty(status)) {
            binding.btnApply.setBackgroundResource(R.drawable.shape_middle_radius_f372od);
            binding.btnApply.setText(R.string.str_apply_state);
            binding.btnApply.setEnabled(true);
        } else {
            // Status arrives as a numeric string such as "1.0", which parses to 1.0 and truncates
            // to state 1. A non-numeric string makes parseDouble throw NumberFormatException.
            int state = (int) Double.parseDouble(status);
            if (state == 1) {
                binding.btnApply.setBackgroundResource(R.drawable.shape_middle_radius_ffc24d);
                binding.btnApply.setText(R.string.str_approving_state);
                binding.btnApply.setEnabled(false);
            } else if (state == 2) {
                binding.btnApply.setBackgroundResource(R.drawable.shape_middle_radius_dbffd9);
                binding.btnApply.setText(R.string.str_pass_state);
                binding.btnApply.setEnabled(false);
            } else {
                binding.btnApply.setBackgroundResource(R.drawable.shape_middle_radius_ff4444);
                binding.btnApply.setText(R.string.str_fail_state);
                binding.btnApply.setEnabled(true);
            }
        }
    }
}
