/*
 * View model base that registers itself with its model on construction and unregisters on clear.
 * It turns the model's success into liveData plus SHOW_CONTENT, and a failure into errorMessage
 * plus REFRESH_ERROR.
 */
package com.common.mvvm.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/*
 * 有model的ViewModel基类
 */
public class SuperBaseViewModel<M extends BaseModel, D> extends UiChangeViewModel<M, D> implements SuperBaseModel.IModelListener<D> {

    public final MutableLiveData<D> liveData = new MutableLiveData<>();

    public SuperBaseViewModel(Application application) {
        this(application, null);
    }

    public SuperBaseViewModel(Application application, M model) {
        super(application, model);
        if (model != null) {
            model.register(this);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (this.model != null) {
            this.model.unRegister(this);
        }
    }

    @Override
    public void onSuccess(SuperBaseModel model, D object, String... params) {
        // The identity check ignores successes from other models; setValue must run on the main
        // thread, so results need to arrive there.
        if (model == this.model) {
            liveData.setValue(object);
            this.viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        }
    }

    @Override
    public void onFail(SuperBaseModel model, String error, String... params) {
        // No model check here, so a failure from any model this listener is registered with sets
        // the error state.
        this.errorMessage.setValue(error);
        this.viewStatus.setValue(ViewStatus.REFRESH_ERROR);
    }
}
