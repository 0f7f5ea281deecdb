/*
 * Applies avatar-pendant results to the screen, with caseId choosing the input type: 0 takes a
 * PendantUserModel, any other value a single PendantItem. Both paths refresh the expiration
 * display first, then either show the worn pendant or clear it. The pendant image, or an empty
 * string, is saved under "key_user_avatar_pendant" in the default MMKV store. A value of the wrong
 * type fails the cast with ClassCastException.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.model.PendantUserModel
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.tencent.mmkv.MMKV
import app.databinding.TabPageBinding

class AvatarFrameCallback(val activity: AvatarFrameActivity, val binding: TabPageBinding, val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The case-0 path needs a login; without one it only resets the avatar to its
                // default.
                var it: PendantUserModel = p1 as PendantUserModel
                var avatarView: AvatarFrameView = binding.avatarView
                if (activity.isLogin()) {
                    // A response with null data ends the call before expiration or avatar are
                    // touched.
                    val data = it.data ?: return
                    activity.updateExpiration(data.expiration_state, data.expiration_time)
                    // The base avatar comes from MMKV, with an empty string when none is stored.
                    var avatar = MMKV.defaultMMKV().decodeString("key_user_avatar", "")
                    // Only wear_state 1 counts as worn; any other value clears the pendant and
                    // empties the name text.
                    if (data.wear_state == 1) {
                        var image = data.image
                        avatarView.setAvatarImage(avatar, image)
                        MMKV.defaultMMKV().encode("key_user_avatar_pendant", image)
                    } else {
                        avatarView.setAvatarImage(avatar, "")
                        MMKV.defaultMMKV().encode("key_user_avatar_pendant", "")
                        binding.nameText.text = ""
                    }
                } else {
                    avatarView.setAvatarDefault()
                }
                return
            }
            else -> {
                // Unlike case 0, this path checks no login and sets only the pendant image, on the
                // activity's avatarBinding view.
                var it: PendantModel.Data.PendantItem = p1 as PendantModel.Data.PendantItem
                activity.updateExpiration(it.expiration_state, it.expiration_time)
                if (it.wear_state == 1) {
                    var image = it.image
                    activity.avatarBinding.avatarView.setPendantImage(image)
                    MMKV.defaultMMKV().encode("key_user_avatar_pendant", image)
                } else {
                    activity.avatarBinding.avatarView.setPendantImage("")
                    MMKV.defaultMMKV().encode("key_user_avatar_pendant", "")
                    binding.nameText.text = ""
                }
                return
            }
        }
    }
}
