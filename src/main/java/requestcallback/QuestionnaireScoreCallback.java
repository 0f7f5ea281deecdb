package requestcallback;

import com.common.network.exception.HttpExceptionHandle;
import com.xiaomi.bbs.recruit.api.IApi;
import com.xiaomi.bbs.recruit.api.network.BBSHttpHelper;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;
import com.xiaomi.bbs.recruit.entities.event.EventDetail;
import com.xiaomi.bbs.recruit.model.event.EventDetailModel;

/**
 * Answer to the questionnaire score request: hands the answer to the model, marked with the api GET_SCORE_URL so that the view model knows which
 * request it answers.
 */
public final class QuestionnaireScoreCallback implements BBSHttpHelper.HttpCallBackListener<Object> {

    private final EventDetailModel model;

    public QuestionnaireScoreCallback(EventDetailModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseResponse<Object> baseRep) {
        model.loadSuccess(ResponseDataConverter.convert(baseRep == null ? null : baseRep.getData(), EventDetail.class), IApi.GET_SCORE_URL);
    }

    @Override
    public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String message) {
        model.loadFail(message, IApi.GET_SCORE_URL);
    }
}
