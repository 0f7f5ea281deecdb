package requestcallback;

import com.common.network.exception.HttpExceptionHandle;
import com.xiaomi.bbs.recruit.api.IApi;
import com.xiaomi.bbs.recruit.api.network.BBSHttpHelper;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;
import com.xiaomi.bbs.recruit.entities.event.EventApply;
import com.xiaomi.bbs.recruit.model.event.EventApplyModel;

/**
 * Answer to a test application: hands the answer to the model, marked with the api COMMIT_TEST_APPLY so that the view model knows which
 * request it answers.
 */
public final class TestApplyCallback implements BBSHttpHelper.HttpCallBackListener<Object> {

    private final EventApplyModel model;

    public TestApplyCallback(EventApplyModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseResponse<Object> baseRep) {
        model.loadSuccess(ResponseDataConverter.convert(baseRep == null ? null : baseRep.getData(), EventApply.class), IApi.COMMIT_TEST_APPLY);
    }

    @Override
    public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String message) {
        model.loadFail(message, IApi.COMMIT_TEST_APPLY);
    }
}
