package callback;

import com.xiaomi.bbs.recruit.viewmodel.event.EventDetailViewModel;
import com.xiaomi.bbs.recruit.widget.dialog.CommonAlert;

/**
 * The answer to "leave this beta test?": confirming asks the server to cancel the user's
 * participation; cancelling does nothing.
 */
public final class ExitBetaCallback implements CommonAlert.OnListener {

    private final EventDetailViewModel viewModel;

    public ExitBetaCallback(EventDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setOkBtn() {
        viewModel.model.toCancelBeta();
    }

    @Override
    public void setCancelBtn() {
    }
}
