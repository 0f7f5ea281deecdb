/*
 * Abstract data-binding holder for an event-detail row. It keeps the toggle button and two text
 * views, plus a click listener and a ShortContentDetailViewModel that the generated subclass fills
 * in and reads while binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.postdetail.view.UnToggleButton;

public abstract class EventDetailBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public final CommonTextView eventAppliedText;
    public final CommonTextView eventDdlText;
    public final UnToggleButton toggleButton;
    public ShortContentDetailViewModel viewModel;

    public EventDetailBinding(View root, UnToggleButton toggleButton, CommonTextView eventDdlText, CommonTextView eventAppliedText) {
        // No binding component is passed. The 1 reserves one observable field slot, the slot with
        // id 0 that the subclass uses for the view model's comments LiveData.
        super(null, root, 1);
        this.toggleButton = toggleButton;
        this.eventDdlText = eventDdlText;
        this.eventAppliedText = eventAppliedText;
    }
}
