package requestcallback;

import com.common.network.exception.HttpExceptionHandle;
import com.xiaomi.bbs.recruit.api.IApi;
import com.xiaomi.bbs.recruit.api.network.BBSHttpHelper;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;
import com.xiaomi.bbs.recruit.entities.event.EventDetail;
import com.xiaomi.bbs.recruit.model.event.EventDetailModel;

/**
 * Answer to leaving a beta test: hands the answer to the model, marked with the api GET_CANCEL_APPLY so that the view model knows which
 * request it answers.
 */
public final class CancelApplyCallback implements BBSHttpHelper.HttpCallBackListener<Object> {

    private final EventDetailModel model;

    public CancelApplyCallback(EventDetailModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseResponse<Object> baseRep) {
        model.loadSuccess(ResponseDataConverter.convert(baseRep == null ? null : baseRep.getData(), EventDetail.class), IApi.GET_CANCEL_APPLY);
    }

    @Override
    public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String message) {
        model.loadFail(message, IApi.GET_CANCEL_APPLY);
    }
}
