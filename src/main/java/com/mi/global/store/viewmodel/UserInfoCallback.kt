/*
 * Posts the user info data on flashSaleLiveData when it is present; a response with null data
 * posts nothing.
 */
package com.mi.global.store.viewmodel

import com.mi.global.shopcomponents.newmodel.sdk.user.UserInfoBean

class UserInfoCallback(private val viewModel: StoreViewModel) : Function1<UserInfoBean, Unit> {
    override fun invoke(userInfoBean: UserInfoBean) {
        if (userInfoBean.data != null) {
            viewModel.flashSaleLiveData.postValue(userInfoBean.data)
        }
    }
}
