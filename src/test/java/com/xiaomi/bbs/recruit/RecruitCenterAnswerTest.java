package com.xiaomi.bbs.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.common.mvvm.base.ViewStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.bbs.recruit.api.network.base.BaseResponse;
import com.xiaomi.bbs.recruit.model.event.UserRecruitCenterModel;
import com.xiaomi.bbs.recruit.utils.MMKVManager;
import com.xiaomi.bbs.recruit.viewmodel.event.UserRecruitCenterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import requestcallback.UserTestCenterCallback;

/**
 * The recruit centre's answer, as the server sends it, goes through the request callback and the
 * model to the view model: both lists fill, and with more than four recruiting tests the list
 * shows only the first four until it is expanded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecruitCenterAnswerTest {

    private static final String ANSWER = "{\"code\":200,\"msg\":\"ok\",\"data\":{"
            + "\"recruitingTestList\":["
            + "{\"id\":1,\"testName\":\"A\",\"applyNum\":3,\"targetNumber\":10},"
            + "{\"id\":2,\"testName\":\"B\"},{\"id\":3,\"testName\":\"C\"},"
            + "{\"id\":4,\"testName\":\"D\"},{\"id\":5,\"testName\":\"E\"}],"
            + "\"myTestList\":[{\"id\":7,\"testName\":\"Joined\",\"status\":\"2\"}]}}";

    @Test
    public void answerFillsBothListsAndShowsFourOfFive() {
        Application app = RuntimeEnvironment.getApplication();
        MMKVManager.init(app, null);
        UserRecruitCenterModel model = new UserRecruitCenterModel();
        UserRecruitCenterViewModel viewModel = new UserRecruitCenterViewModel(app, model);
        BaseResponse<Object> response = new Gson().fromJson(ANSWER, new TypeToken<BaseResponse<Object>>() { }.getType());

        new UserTestCenterCallback(model).onSuccess(response);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ViewStatus.SHOW_CONTENT, viewModel.viewStatus.getValue());
        assertEquals(5, viewModel.recruitListData.getValue().size());
        assertTrue(viewModel.isShowMax.getValue());
        // As the binding does: the adapter is handed the list.
        viewModel.recruitEventAdapter.getValue().setNewData(viewModel.recruitListData.getValue());
        assertEquals(4, viewModel.recruitEventAdapter.getValue().getItemCount());
        assertEquals(1, viewModel.mineJoinListData.getValue().size());
    }
}
