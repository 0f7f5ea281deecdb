/*
 * Runs member injection for one of thirty-one activity types once the activity's context becomes
 * available, with the branch picked by an integer fixed at construction. Each branch casts the
 * stored activity to its Hilt_ base class and checks that instance's injected flag. Only when the
 * flag is false does it set the flag, cast generatedComponent() to the matching injector interface
 * and pass the activity, cast to its concrete type, to that interface's inject method. The flag
 * lives on the activity, so repeated callbacks inject one instance at most once. The index and the
 * activity type must agree, otherwise a cast throws ClassCastException.
 */
package com.mi.global.bbslib.me.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity;
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivityInjector;
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity;
import com.mi.global.bbslib.postdetail.event.EventSignUpActivityInjector;
import com.mi.global.bbslib.postdetail.event.Hilt_EventApplyUsersActivity;
import com.mi.global.bbslib.postdetail.event.Hilt_EventSignUpActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_LoginMiddleActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_PostDetailActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_PostFeedbackActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_ProposalCenterActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_ProposalDetailActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_ProposalEditActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_PublishActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_PublishImageryAwardsActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_RelationTopicActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_ReplyDetailActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_ReportActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_ReportPostActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_SearchTopicActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_ThreadPublishActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_TopicDetailActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_TopicListActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_VideoCommentDetailActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_VideoDetailActivity;
import com.mi.global.bbslib.postdetail.ui.Hilt_WebActivity;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleActivity;
import com.mi.global.bbslib.postdetail.ui.LoginMiddleInjector;
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity;
import com.mi.global.bbslib.postdetail.ui.PostDetailInjector;
import com.mi.global.bbslib.postdetail.ui.PostFeedbackActivity;
import com.mi.global.bbslib.postdetail.ui.PostFeedbackInjector;
import com.mi.global.bbslib.postdetail.ui.ProposalCenterActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalCenterInjector;
import com.mi.global.bbslib.postdetail.ui.ProposalDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalDetailInjector;
import com.mi.global.bbslib.postdetail.ui.ProposalEditActivity;
import com.mi.global.bbslib.postdetail.ui.ProposalEditInjector;
import com.mi.global.bbslib.postdetail.ui.PublishActivity;
import com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsActivity;
import com.mi.global.bbslib.postdetail.ui.PublishImageryAwardsInjector;
import com.mi.global.bbslib.postdetail.ui.PublishInjector;
import com.mi.global.bbslib.postdetail.ui.RelationTopicActivity;
import com.mi.global.bbslib.postdetail.ui.RelationTopicInjector;
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity;
import com.mi.global.bbslib.postdetail.ui.ReplyDetailInjector;
import com.mi.global.bbslib.postdetail.ui.ReportActivity;
import com.mi.global.bbslib.postdetail.ui.ReportActivityInjector;
import com.mi.global.bbslib.postdetail.ui.ReportPostActivity;
import com.mi.global.bbslib.postdetail.ui.ReportPostInjector;
import com.mi.global.bbslib.postdetail.ui.SearchTopicActivity;
import com.mi.global.bbslib.postdetail.ui.SearchTopicInjector;
import com.mi.global.bbslib.postdetail.ui.ThreadPublishActivity;
import com.mi.global.bbslib.postdetail.ui.ThreadPublishInjector;
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity;
import com.mi.global.bbslib.postdetail.ui.TopicDetailInjector;
import com.mi.global.bbslib.postdetail.ui.TopicListActivity;
import com.mi.global.bbslib.postdetail.ui.TopicListInjector;
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity;
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailInjector;
import com.mi.global.bbslib.postdetail.ui.VideoDetailActivity;
import com.mi.global.bbslib.postdetail.ui.VideoDetailInjector;
import com.mi.global.bbslib.postdetail.ui.WebActivity;
import com.mi.global.bbslib.postdetail.ui.WebActivityInjector;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivityInjector;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivity;
import com.mi.global.bbslib.postdetail.ui.growth.GrowthTaskActivityInjector;
import com.mi.global.bbslib.postdetail.ui.growth.Hilt_GrowthPlanNewActivity;
import com.mi.global.bbslib.postdetail.ui.growth.Hilt_GrowthTaskActivity;
import com.mi.global.bbslib.postdetail.ui.photowall.Hilt_PhotoDetailsActivity;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivity;
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoDetailsActivityInjector;
import com.mi.global.bbslib.postdetail.ui.search.Hilt_SearchActivity;
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity;
import com.mi.global.bbslib.postdetail.ui.search.SearchActivityComponent;
import com.mi.global.bbslib.selector.ui.CropAvatarActivity;
import com.mi.global.bbslib.selector.ui.CropAvatarInjector;
import com.mi.global.bbslib.selector.ui.Hilt_CropAvatarActivity;
import com.mi.global.bbslib.selector.ui.Hilt_ImagePreviewActivity;
import com.mi.global.bbslib.selector.ui.Hilt_ImagePreviewNewActivity;
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity;
import com.mi.global.bbslib.selector.ui.ImagePreviewActivityInjector;
import com.mi.global.bbslib.selector.ui.ImagePreviewNewActivity;
import com.mi.global.bbslib.selector.ui.ImagePreviewNewActivityInjector;

/**
 * Implements the AndroidX OnContextAvailableListener callback. Both fields are final, so the
 * branch and the target activity cannot change after construction.
 */
public final class ActivityContextInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. Values 0 through 28 and 30 each map to their own
     * activity type, and every other value, 29 included, falls to the default ImagePreviewActivity
     * branch. For example, caseIndex 29 casts to Hilt_ImagePreviewActivity, while 30 casts to
     * Hilt_ImagePreviewNewActivity.
     */
    public final int caseIndex;
    /**
     * The activity to inject. Its runtime class must extend the Hilt_ class the chosen branch
     * casts to, because the same object is then cast to the concrete activity type for the inject
     * call.
     */
    public final AppCompatActivity activity;

    /**
     * Only stores both arguments and checks nothing. A mismatched index and activity therefore
     * shows up later, as a ClassCastException when onContextAvailable runs.
     */
    public ActivityContextInjector(AppCompatActivity appCompatActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = appCompatActivity;
    }

    /**
     * Every branch returns right after its own work, so at most one inject method runs per call,
     * and a call on an already injected activity changes nothing.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Cases do not overlap and each ends in return, so control never falls through from one
        // branch into the next.
        switch (this.caseIndex) {
            // Index 0 is XfcProfileActivity, injected through XfcProfileActivityInjector; the
            // lines below show the pattern every branch repeats.
            case 0:
                // The cast throws ClassCastException if the activity is not a
                // Hilt_XfcProfileActivity, and at that point no flag has been touched yet.
                Hilt_XfcProfileActivity hiltActivity = (Hilt_XfcProfileActivity) this.activity;
                // The injected flag belongs to the activity instance and keeps the same object
                // from being injected twice when this callback fires again.
                if (!hiltActivity.injected) {
                    // The flag is set before the inject call, so if injection throws or re-enters
                    // this callback, no second injection is tried on this instance.
                    hiltActivity.injected = true;
                    ((XfcProfileActivityInjector) hiltActivity.generatedComponent()).injectXfcProfileActivity((XfcProfileActivity) hiltActivity);
                    return;
                }
                // The activity was injected earlier, so it is left as it is.
                return;
            // Index 1 is XfcVerifyActListActivity through XfcVerifyActListActivityInjector, with
            // the same once-only flag check as index 0.
            case 1:
                Hilt_XfcVerifyActListActivity hiltActivity2 = (Hilt_XfcVerifyActListActivity) this.activity;
                if (!hiltActivity2.injected) {
                    hiltActivity2.injected = true;
                    ((XfcVerifyActListActivityInjector) hiltActivity2.generatedComponent()).injectXfcVerifyActListActivity((XfcVerifyActListActivity) hiltActivity2);
                    return;
                }
                return;
            // Index 2 is XfcVerifyQrCodeActivity; its component is cast to
            // XfcVerifyQrCodeInjector, the one-method interface declared in this package.
            case 2:
                Hilt_XfcVerifyQrCodeActivity hiltActivity3 = (Hilt_XfcVerifyQrCodeActivity) this.activity;
                if (!hiltActivity3.injected) {
                    hiltActivity3.injected = true;
                    ((XfcVerifyQrCodeInjector) hiltActivity3.generatedComponent()).injectXfcVerifyQrCodeActivity((XfcVerifyQrCodeActivity) hiltActivity3);
                    return;
                }
                return;
            // Index 3 is EventApplyUsersActivity from the postdetail event package, injected
            // through EventApplyUsersActivityInjector.
            case 3:
                Hilt_EventApplyUsersActivity hiltActivity4 = (Hilt_EventApplyUsersActivity) this.activity;
                if (!hiltActivity4.injected) {
                    hiltActivity4.injected = true;
                    ((EventApplyUsersActivityInjector) hiltActivity4.generatedComponent()).injectEventApplyUsersActivity((EventApplyUsersActivity) hiltActivity4);
                    return;
                }
                return;
            // Index 4 is EventSignUpActivity through EventSignUpActivityInjector; index 3 is the
            // separate apply-users screen.
            case 4:
                Hilt_EventSignUpActivity hiltActivity5 = (Hilt_EventSignUpActivity) this.activity;
                if (!hiltActivity5.injected) {
                    hiltActivity5.injected = true;
                    ((EventSignUpActivityInjector) hiltActivity5.generatedComponent()).injectEventSignUpActivity((EventSignUpActivity) hiltActivity5);
                    return;
                }
                return;
            // Index 5 is LoginMiddleActivity; its component must implement LoginMiddleInjector, or
            // the interface cast throws before injection.
            case 5:
                Hilt_LoginMiddleActivity hiltActivity6 = (Hilt_LoginMiddleActivity) this.activity;
                if (!hiltActivity6.injected) {
                    hiltActivity6.injected = true;
                    ((LoginMiddleInjector) hiltActivity6.generatedComponent()).injectLoginMiddleActivity((LoginMiddleActivity) hiltActivity6);
                    return;
                }
                return;
            // Index 6 is PostDetailActivity through PostDetailInjector.
            case 6:
                Hilt_PostDetailActivity hiltActivity7 = (Hilt_PostDetailActivity) this.activity;
                if (!hiltActivity7.injected) {
                    hiltActivity7.injected = true;
                    ((PostDetailInjector) hiltActivity7.generatedComponent()).injectPostDetailActivity((PostDetailActivity) hiltActivity7);
                    return;
                }
                return;
            // Index 7 is PostFeedbackActivity through PostFeedbackInjector.
            case 7:
                Hilt_PostFeedbackActivity hiltActivity8 = (Hilt_PostFeedbackActivity) this.activity;
                if (!hiltActivity8.injected) {
                    hiltActivity8.injected = true;
                    ((PostFeedbackInjector) hiltActivity8.generatedComponent()).injectPostFeedbackActivity((PostFeedbackActivity) hiltActivity8);
                    return;
                }
                return;
            // Index 8 is ProposalCenterActivity through ProposalCenterInjector; indexes 9 and 10
            // cover the proposal detail and edit screens.
            case 8:
                Hilt_ProposalCenterActivity hiltActivity9 = (Hilt_ProposalCenterActivity) this.activity;
                if (!hiltActivity9.injected) {
                    hiltActivity9.injected = true;
                    ((ProposalCenterInjector) hiltActivity9.generatedComponent()).injectProposalCenterActivity((ProposalCenterActivity) hiltActivity9);
                    return;
                }
                return;
            // Index 9 is ProposalDetailActivity through ProposalDetailInjector.
            case 9:
                Hilt_ProposalDetailActivity hiltActivity10 = (Hilt_ProposalDetailActivity) this.activity;
                if (!hiltActivity10.injected) {
                    hiltActivity10.injected = true;
                    ((ProposalDetailInjector) hiltActivity10.generatedComponent()).injectProposalDetailActivity((ProposalDetailActivity) hiltActivity10);
                    return;
                }
                return;
            // Index 10 is ProposalEditActivity through ProposalEditInjector.
            case 10:
                Hilt_ProposalEditActivity hiltActivity11 = (Hilt_ProposalEditActivity) this.activity;
                if (!hiltActivity11.injected) {
                    hiltActivity11.injected = true;
                    ((ProposalEditInjector) hiltActivity11.generatedComponent()).injectProposalEditActivity((ProposalEditActivity) hiltActivity11);
                    return;
                }
                return;
            // Index 11 is PublishActivity through PublishInjector, a different type from
            // PublishImageryAwardsActivity at 12 and ThreadPublishActivity at 18.
            case 11:
                Hilt_PublishActivity hiltActivity12 = (Hilt_PublishActivity) this.activity;
                if (!hiltActivity12.injected) {
                    hiltActivity12.injected = true;
                    ((PublishInjector) hiltActivity12.generatedComponent()).injectPublishActivity((PublishActivity) hiltActivity12);
                    return;
                }
                return;
            // Index 12 is PublishImageryAwardsActivity through PublishImageryAwardsInjector.
            case 12:
                Hilt_PublishImageryAwardsActivity hiltActivity13 = (Hilt_PublishImageryAwardsActivity) this.activity;
                if (!hiltActivity13.injected) {
                    hiltActivity13.injected = true;
                    ((PublishImageryAwardsInjector) hiltActivity13.generatedComponent()).injectPublishImageryAwardsActivity((PublishImageryAwardsActivity) hiltActivity13);
                    return;
                }
                return;
            // Index 13 is RelationTopicActivity through RelationTopicInjector.
            case 13:
                Hilt_RelationTopicActivity hiltActivity14 = (Hilt_RelationTopicActivity) this.activity;
                if (!hiltActivity14.injected) {
                    hiltActivity14.injected = true;
                    ((RelationTopicInjector) hiltActivity14.generatedComponent()).injectRelationTopicActivity((RelationTopicActivity) hiltActivity14);
                    return;
                }
                return;
            // Index 14 is ReplyDetailActivity through ReplyDetailInjector.
            case 14:
                Hilt_ReplyDetailActivity hiltActivity15 = (Hilt_ReplyDetailActivity) this.activity;
                if (!hiltActivity15.injected) {
                    hiltActivity15.injected = true;
                    ((ReplyDetailInjector) hiltActivity15.generatedComponent()).injectReplyDetailActivity((ReplyDetailActivity) hiltActivity15);
                    return;
                }
                return;
            // Index 15 is ReportActivity through ReportActivityInjector; index 16 is the separate
            // ReportPostActivity with its own injector.
            case 15:
                Hilt_ReportActivity hiltActivity16 = (Hilt_ReportActivity) this.activity;
                if (!hiltActivity16.injected) {
                    hiltActivity16.injected = true;
                    ((ReportActivityInjector) hiltActivity16.generatedComponent()).injectReportActivity((ReportActivity) hiltActivity16);
                    return;
                }
                return;
            // Index 16 is ReportPostActivity through ReportPostInjector.
            case 16:
                Hilt_ReportPostActivity hiltActivity17 = (Hilt_ReportPostActivity) this.activity;
                if (!hiltActivity17.injected) {
                    hiltActivity17.injected = true;
                    ((ReportPostInjector) hiltActivity17.generatedComponent()).injectReportPostActivity((ReportPostActivity) hiltActivity17);
                    return;
                }
                return;
            // Index 17 is SearchTopicActivity through SearchTopicInjector, a different type from
            // the SearchActivity handled at index 27.
            case 17:
                Hilt_SearchTopicActivity hiltActivity18 = (Hilt_SearchTopicActivity) this.activity;
                if (!hiltActivity18.injected) {
                    hiltActivity18.injected = true;
                    ((SearchTopicInjector) hiltActivity18.generatedComponent()).injectSearchTopicActivity((SearchTopicActivity) hiltActivity18);
                    return;
                }
                return;
            // Index 18 is ThreadPublishActivity through ThreadPublishInjector.
            case 18:
                Hilt_ThreadPublishActivity hiltActivity19 = (Hilt_ThreadPublishActivity) this.activity;
                if (!hiltActivity19.injected) {
                    hiltActivity19.injected = true;
                    ((ThreadPublishInjector) hiltActivity19.generatedComponent()).injectThreadPublishActivity((ThreadPublishActivity) hiltActivity19);
                    return;
                }
                return;
            // Index 19 is TopicDetailActivity through TopicDetailInjector.
            case 19:
                Hilt_TopicDetailActivity hiltActivity20 = (Hilt_TopicDetailActivity) this.activity;
                if (!hiltActivity20.injected) {
                    hiltActivity20.injected = true;
                    ((TopicDetailInjector) hiltActivity20.generatedComponent()).injectTopicDetailActivity((TopicDetailActivity) hiltActivity20);
                    return;
                }
                return;
            // Index 20 is TopicListActivity through TopicListInjector.
            case 20:
                Hilt_TopicListActivity hiltActivity21 = (Hilt_TopicListActivity) this.activity;
                if (!hiltActivity21.injected) {
                    hiltActivity21.injected = true;
                    ((TopicListInjector) hiltActivity21.generatedComponent()).injectTopicListActivity((TopicListActivity) hiltActivity21);
                    return;
                }
                return;
            // Index 21 is VideoCommentDetailActivity through VideoCommentDetailInjector; index 22
            // is the video detail screen itself.
            case 21:
                Hilt_VideoCommentDetailActivity hiltActivity22 = (Hilt_VideoCommentDetailActivity) this.activity;
                if (!hiltActivity22.injected) {
                    hiltActivity22.injected = true;
                    ((VideoCommentDetailInjector) hiltActivity22.generatedComponent()).injectVideoCommentDetailActivity((VideoCommentDetailActivity) hiltActivity22);
                    return;
                }
                return;
            // Index 22 is VideoDetailActivity through VideoDetailInjector.
            case 22:
                Hilt_VideoDetailActivity hiltActivity23 = (Hilt_VideoDetailActivity) this.activity;
                if (!hiltActivity23.injected) {
                    hiltActivity23.injected = true;
                    ((VideoDetailInjector) hiltActivity23.generatedComponent()).injectVideoDetailActivity((VideoDetailActivity) hiltActivity23);
                    return;
                }
                return;
            // Index 23 is WebActivity through WebActivityInjector.
            case 23:
                Hilt_WebActivity hiltActivity24 = (Hilt_WebActivity) this.activity;
                if (!hiltActivity24.injected) {
                    hiltActivity24.injected = true;
                    ((WebActivityInjector) hiltActivity24.generatedComponent()).injectWebActivity((WebActivity) hiltActivity24);
                    return;
                }
                return;
            // Index 24 is GrowthPlanNewActivity from the growth package, through
            // GrowthPlanNewActivityInjector.
            case 24:
                Hilt_GrowthPlanNewActivity hiltActivity25 = (Hilt_GrowthPlanNewActivity) this.activity;
                if (!hiltActivity25.injected) {
                    hiltActivity25.injected = true;
                    ((GrowthPlanNewActivityInjector) hiltActivity25.generatedComponent()).injectGrowthPlanNewActivity((GrowthPlanNewActivity) hiltActivity25);
                    return;
                }
                return;
            // Index 25 is GrowthTaskActivity, also from the growth package, through
            // GrowthTaskActivityInjector.
            case 25:
                Hilt_GrowthTaskActivity hiltActivity26 = (Hilt_GrowthTaskActivity) this.activity;
                if (!hiltActivity26.injected) {
                    hiltActivity26.injected = true;
                    ((GrowthTaskActivityInjector) hiltActivity26.generatedComponent()).injectGrowthTaskActivity((GrowthTaskActivity) hiltActivity26);
                    return;
                }
                return;
            // Index 26 is PhotoDetailsActivity from the photowall package, through
            // PhotoDetailsActivityInjector.
            case 26:
                Hilt_PhotoDetailsActivity hiltActivity27 = (Hilt_PhotoDetailsActivity) this.activity;
                if (!hiltActivity27.injected) {
                    hiltActivity27.injected = true;
                    ((PhotoDetailsActivityInjector) hiltActivity27.generatedComponent()).injectPhotoDetailsActivity((PhotoDetailsActivity) hiltActivity27);
                    return;
                }
                return;
            // Index 27 is SearchActivity; unlike the other branches, its component is cast to
            // SearchActivityComponent, which supplies injectSearchActivity.
            case 27:
                Hilt_SearchActivity hiltActivity28 = (Hilt_SearchActivity) this.activity;
                if (!hiltActivity28.injected) {
                    hiltActivity28.injected = true;
                    ((SearchActivityComponent) hiltActivity28.generatedComponent()).injectSearchActivity((SearchActivity) hiltActivity28);
                    return;
                }
                return;
            // Index 28 is CropAvatarActivity from the selector package, through
            // CropAvatarInjector; it is the highest index below 30 that has its own branch.
            case 28:
                Hilt_CropAvatarActivity hiltActivity29 = (Hilt_CropAvatarActivity) this.activity;
                if (!hiltActivity29.injected) {
                    hiltActivity29.injected = true;
                    ((CropAvatarInjector) hiltActivity29.generatedComponent()).injectCropAvatarActivity((CropAvatarActivity) hiltActivity29);
                    return;
                }
                return;
            // Index 30 is ImagePreviewNewActivity through ImagePreviewNewActivityInjector. Because
            // it is matched here, 30 never reaches the ImagePreviewActivity default below.
            case 30:
                Hilt_ImagePreviewNewActivity hiltActivity31 = (Hilt_ImagePreviewNewActivity) this.activity;
                if (!hiltActivity31.injected) {
                    hiltActivity31.injected = true;
                    ((ImagePreviewNewActivityInjector) hiltActivity31.generatedComponent()).injectImagePreviewNewActivity((ImagePreviewNewActivity) hiltActivity31);
                    return;
                }
                return;
            // Catches 29 and every value outside 0 to 30, negatives included, and treats the
            // activity as an ImagePreviewActivity. For example, index 31 paired with a
            // PublishActivity throws ClassCastException on the next line.
            default:
                Hilt_ImagePreviewActivity hiltActivity30 = (Hilt_ImagePreviewActivity) this.activity;
                // The default branch keeps the same once-only flag rule as the numbered cases.
                if (!hiltActivity30.injected) {
                    hiltActivity30.injected = true;
                    ((ImagePreviewActivityInjector) hiltActivity30.generatedComponent()).injectImagePreviewActivity((ImagePreviewActivity) hiltActivity30);
                    return;
                }
                return;
        }
    }
}
