package requestcallback;

import com.common.network.exception.HttpExceptionHandle;
import com.xiaomi.bbs.recruit.api.IApi;
import com.xiaomi.bbs.recruit.api.network.BBSHttpHelper;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;
import com.xiaomi.bbs.recruit.entities.event.UserRecruitCenter;
import com.xiaomi.bbs.recruit.model.event.UserRecruitCenterModel;

/**
 * Answer to the user's test lists request: hands the answer to the model, marked with the api GET_USER_TEST_CENTER_URL so that the view model knows which
 * request it answers.
 */
public final class UserTestCenterCallback implements BBSHttpHelper.HttpCallBackListener<Object> {

    private final UserRecruitCenterModel model;

    public UserTestCenterCallback(UserRecruitCenterModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseResponse<Object> baseRep) {
        model.loadSuccess(ResponseDataConverter.convert(baseRep == null ? null : baseRep.getData(), UserRecruitCenter.class), IApi.GET_USER_TEST_CENTER_URL);
    }

    @Override
    public void onFail(HttpExceptionHandle.ResponseThrowable responseThrowable, String message) {
        model.loadFail(message, IApi.GET_USER_TEST_CENTER_URL);
    }
}
