/*
 * Dispatches a click to one of many UI behaviours, chosen by an integer type code, with target
 * cast to whatever that branch expects. One listener class covers checkbox toggling, media player
 * track and settings menus, text field end icons, dialogs, login-gated navigation, form submission
 * and board selection. The caller must pair type and target correctly, because a mismatched target
 * throws ClassCastException inside onClick. Any code not matched by 0 through 28 falls to the else
 * branch, which treats target as XfcActDetailActivity.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import activityutil.ContextUtils
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.media3.ui.PlayerControlViewLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.LineItemBinding
import app.ui.binding.SquareBinding
import com.common.mvvm.widget.base.BaseCustomerView
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate
import com.idanatz.oneadapter.internal.holders.OneViewHolder
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.model.SubmitXfcFormInfoModel
import com.mi.global.bbslib.commonbiz.network.util.ProviderLambda
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.view.AppUpdateDialog
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.ProcessDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.discover.ui.DiscoverActionProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.discover.ui.FollowingFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.discover.ui.SquareFragment
import com.mi.global.bbslib.forum.ui.EditJoinXfcInfoActivity
import com.mi.global.bbslib.forum.ui.ForumDetailActivity
import com.mi.global.bbslib.forum.ui.ForumDetailSupplier
import com.mi.global.bbslib.forum.ui.ForumFragment
import com.mi.global.bbslib.forum.ui.ForumFragmentCallback
import com.mi.global.bbslib.forum.ui.HomeForumFragment
import com.mi.global.bbslib.forum.ui.SelectForumActivity
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity
import com.mi.global.bbslib.forum.view.BottomListDialog
import com.mi.global.bbslib.me.ui.PrivacySettingsAction
import com.xiaomi.bbs.recruit.widget.event.RecruitingEventItemView
import forum.adapter.DeferredInvoker

/**
 * target is untyped and is only cast when a click arrives, so a wrong pairing shows up on the
 * first tap rather than at construction.
 */
class ClickActionListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0-> {
                (target as LineItemBinding).let{
                    // This flips the real checkbox state, whereas CheckBoxToggleAction only
                    // reports the flipped state to accessibility.
                    val cb = it.thirdView as CheckBox
                    cb.isChecked = !cb.isChecked
                }
            }
            // Passes the negation of the current isFullscreen flag, so each click switches between
            // the two modes.
            1->{ (target as PlayerControlView).updateIsFullscreen(!(target.isFullscreen)) }
            2->{
                (target as PlayerControlView.TrackSelectionAdapter).let{
                    val player = it.d.z0
                    // Nothing happens, and the menu stays open, when the player is null or does
                    // not report command 29 as available.
                    if(player != null && (player as Player).isCommandAvailable(29)){
                        val trackContext = (it.d.z0 as Player).trackSelectionParameters
                        // Starts from the player's current parameters so unrelated settings
                        // survive; only overrides of track type 1 are cleared and that type is
                        // re-enabled before the parameters are written back.
                        val builder = trackContext.buildUpon()
                        builder.clearOverridesOfType(1)
                        builder.setTrackTypeDisabled(1, false)
                        (it.d.z0 as Player).trackSelectionParameters = builder.build()
                        it.d.g.b[1] = it.d.resources.getString(R.string.exo_track_selection_auto) // set selected choice
                        it.d.y.dismiss()
                    }
                }
            }
            3->{
                (target as PlayerControlView.SettingViewHolder).let{
                    // Positions 0 and 1 make the same call with different arguments, and any other
                    // position dismisses the popup; RecyclerView's NO_POSITION (-1) for a detached
                    // holder takes that dismiss path.
                    val pos = it.bindingAdapterPosition
                    if (pos == 0)
                        it.d.d(it.d.r, it.d.P)
                    else if (pos == 1)
                        it.d.d(it.d.t, it.d.P)
                    else
                        it.d.y.dismiss()
                }
            }
            4->{
                (target as PlayerControlView.TrackSelectionAdapter).let{
                    val player = it.d.z0
                    if(player != null && (player as Player).isCommandAvailable(29)) {
                        val trackContext = (it.d.z0 as Player).trackSelectionParameters
                        val builder = trackContext.buildUpon()
                        // Follows the same read, modify, write pattern as case 2, but for track
                        // type 3, resetting the text-language preferences before the result is
                        // applied.
                        builder.clearOverridesOfType(3)
                        builder.setIgnoredTextSelectionFlags(-3)
                        builder.setPreferredTextLanguages()
                        builder.setSelectUndeterminedTextLanguage(false)
                        (it.d.z0 as Player).trackSelectionParameters = builder.build()
                        it.d.y.dismiss()
                    }
                }
            }
            5-> {
                (target as PlayerControlViewLayoutManager).let {
                    // The reset runs before the id check, so even a view matching neither overflow
                    // id restarts the hide timing.
                    it.resetHideCallbacks()
                    // view is force-unwrapped here, so a null view throws in this branch only.
                    when (view!!.id) {
                        R.id.exo_overflow_show -> it.overflowShowAnimator.start()
                        R.id.exo_overflow_hide -> it.overflowHideAnimator.start()
                    }
                }
            }
            6->{ RecruitingEventItemView.dispatchApplyClick(target as RecruitingEventItemView, view) }
            7->{ BaseCustomerView.onCustomerViewClick(target as BaseCustomerView<*, *>, view)}
            8->{
                (target as ClearTextEndIconDelegate).let{
                    val editText = it.editText
                    // Only acts when the delegate has an edit text; refreshIconState runs after
                    // the clear so the icon reflects the emptied field.
                    if (editText != null) {
                        editText.text?.clear()
                        it.refreshIconState()
                    }
                }
            }
            // A single call handles both directions, showing the dropdown when hidden and hiding
            // it when shown.
            9->{ (target as DropdownMenuEndIconDelegate).showHideDropdown()}
            10->{
                (target as PasswordToggleEndIconDelegate).let {
                    // With no edit text attached the click is ignored and the icon is not
                    // refreshed.
                    if (it.editText != null) {
                        // Remember the cursor location
                        val selectionEnd = it.editText.selectionEnd
                        // Change back to plaintext (clear password transformation)
                        if (it.editText != null && it.editText.transformationMethod is PasswordTransformationMethod) {
                            it.editText.transformationMethod = null
                        } else {
                            // Switch text to password mode
                            it.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        // Restore cursor position
                        if (selectionEnd >= 0) {
                            // selectionEnd is -1 when the field has no selection, so the restore
                            // is skipped in that case.
                            it.editText.setSelection(selectionEnd)
                        }
                        // Runs after the transformation change so the icon matches whether the
                        // text is now hidden or shown.
                        it.refreshIconState()
                    }
                }
            }
            11->{ (target as OneViewHolder<*>).handleClick(view)}
            // Codes 12 and 13 both invoke the target with no arguments.
            12->{(target as DeferredInvoker).invoke()}
            13->{(target as DeferredInvoker).invoke()}
            14->{
                val context: Context = target as Context
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.fromParts("package", context.packageName, null)
                // The URI has scheme package and the app's own package name, for example
                // package:<packageName>, so the settings screen opens on this app.
                intent.data = uri
                context.startActivity(intent)
            }
            15->{(target as AppUpdateDialog).dismiss()}
            16->{
                (target as SquareBinding).let{
                    val mViewPager2:ViewPager2 = it.fourthView as ViewPager2
                    // Jumps back to the first page with smooth scrolling.
                    mViewPager2.setCurrentItem(0,true)
                }
            }
            // If no activity can be resolved from the title bar's context, the click does nothing.
            17->{ ContextUtils.getActivity((target as CommonTitleBar).context)?.onBackPressed() }
            18->{(target as PrivacySettingsAction).invoke()}
            19->{(target as ProcessDialog).let{
                it.dismiss()
                // The dialog is dismissed first and the confirm listener then receives the clicked
                // view; a null listener is skipped.
                it.confirmListener?.onClick(view)
            }}
            20->{(target as android.app.Dialog).dismiss()}
            // ProviderLambda(23) is created and invoked only inside the mustLogin block.
            21->{(target as FollowingFragment).mustLogin { ProviderLambda(23)() }}
            22->{
                (target as NewDiscoverFragment).let{
                    it.mustLogin { DiscoverActionProvider(it, 1)() }
                }
            }
            23->{
                (target as SquareFragment).let{
                    // Only reached through mustLogin; the route carries sourceLocation so the
                    // destination knows where the post started.
                    it.mustLogin { ARouter.getInstance().build("/post/publishShortContent").withString("sourceLocation", "home_discover").navigation() }
                }
            }
            24->{
                // This bare cast smart-casts target, so the lines below can use the activity's
                // members directly.
                target as EditJoinXfcInfoActivity
                
                val data = target.adapterLazy.value.data
                // Items of type 2 need non-empty content; any other item passes when it has no
                // options, otherwise it needs at least one selected option. For example, a type 1
                // item whose options are all unselected makes the result false, while an item
                // whose selItem is null passes.
                val all = data.all { wrapper ->

                    if (wrapper.itemType == 2) {

                        val content = wrapper.editItem?.content

                        return@all content.isNullOrEmpty().not()
                    }

                    val options = wrapper.selItem?.options ?: return@all true

                    return@all options.any {
                        it.isSelect
                    }
                }
                // all() returns true for an empty list, so the separate isEmpty check is what
                // rejects a form with no items.
                if (data.isEmpty() || !all) {
                    ToastUtils.postToast(
                        target,
                        target.getString(StringResourceIds.str_please_complete_all_sections)
                    )
                    return
                }
                val fs = mutableListOf<SubmitXfcFormInfoModel.Form>()
                // Only types 1 and 2 produce a Form; items of any other type are silently left out
                // of the submission.
                data.forEach { wrapper ->

                    if (wrapper.itemType == 1) {

                        fs.add(
                            SubmitXfcFormInfoModel.Form(
                                wrapper.selItem?.title ?: "",
                                wrapper.selItem?.options?.lastOrNull {
                                    it.isSelect
                                }?.optionContent ?: "",
                                if (wrapper.selItem?.isSensitive == true) 1 else 2
                            )
                        )
                    } else if (wrapper.itemType == 2) {

                        fs.add(
                            SubmitXfcFormInfoModel.Form(
                                wrapper.editItem?.title ?: "",
                                wrapper.editItem?.content ?: "",
                                if (wrapper.editItem?.isSensitive == true) 1 else 2
                            )
                        )
                    }
                }

                // A -1 forumId or formId, or no collected forms, yields no model, and the click
                // then ends with no toast or dialog.
                val model = if (target.forumId == -1 || target.formId == -1 || fs.isEmpty()) null
                else {
                    SubmitXfcFormInfoModel(target.forumId, target.formId, fs)
                }
                if (model != null) {
                    // The loading dialog appears before the throttle check, so it shows even for a
                    // tap that is then ignored.
                    target.showLoadingDialog()
                    val time = System.currentTimeMillis()

                    // Ignore repeated taps within 500 ms or while a submission is pending
                    if (!target.isSubmitting && time - target.lastSubmitTime >= 500L) {
                        target.viewModelLazy.value.submitXfcFormInfo(model)
                        // The time is taken again after the submit call, and isSubmitting blocks
                        // further taps for as long as it stays true.
                        target.lastSubmitTime = System.currentTimeMillis()
                        target.isSubmitting = true
                    }
                }
            }
            25->{(target as ForumDetailActivity).mustLogin { ForumDetailSupplier(target, 8)() }}
            26->{
                (target as ForumFragment).let{
                    val adapter = it.rightAdapter

                    // Boards with null or blank titles are dropped, so dialog positions index this
                    // filtered list rather than adapter.items.
                    val boardList = adapter.items.filter { filter ->
                        filter.title?.isNotBlank() == true
                    }

                    val boardNamesVisible = boardList.map {
                            model ->
                        model.title?: ""

                    }.toMutableList()
                    fun selectBoard(nameMap: MutableList<String>) {
                        val dialog = BottomListDialog().apply {
                            arguments = Bundle().apply {
                                putStringArrayList("List", ArrayList(nameMap))
                                // The title is left null, so the dialog shows only the list.
                                putString("title", null)
                            }
                        }
                        dialog.showDialogSafely(it.childFragmentManager, "BottomListDialog")
                        // The listener is attached right after the dialog is shown and receives
                        // the fragment with code 0.
                        dialog.countrySelectListener = ForumFragmentCallback(it, 0)
                    }

                    selectBoard(boardNamesVisible)
                }
            }
            27->{
                (target as HomeForumFragment).let {
                    // The search route is built with the fragment's current page before
                    // navigating.
                    it.buildPostcard("/post/searchAll", it.curPage)
                        .navigation()
                }
            }
            28->{
                (target as SelectForumActivity).finish()
            }
            else ->{
                (target as XfcActDetailActivity).showReplyPostDialog()
            }
        }
    }
}
