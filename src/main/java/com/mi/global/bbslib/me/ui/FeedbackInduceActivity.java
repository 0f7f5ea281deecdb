/*
 * Screen that shows one feedback image, taken from the cached app configuration, and lets the user
 * open it in a full-screen preview. The lazy binding inflates the layout once and fails fast if
 * any of five expected child views is missing. onCreate then sets that layout as content, injects
 * routing arguments and clears the title text. It loads the image with Coil into the avatar view
 * and attaches a click handler only when the configured URL is not blank.
 */
package com.mi.global.bbslib.me.ui;

import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper;
import java.util.ArrayList;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mi.global.bbslib.commonbiz.model.AppConfigModel;
import com.mi.global.bbslib.commonbiz.utils.UserCache;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.DrawableResources2;

import app.binding.TitleBarBinding;
import app.res3.LayoutIds;
import postdetailresources.PostDetailViewIds;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import router.RouteNavigator;
import kotlin.Lazy;
import kotlin.text.StringsKt;

@Route(path = "/me/feedbackIntroduce")
public final class FeedbackInduceActivity extends Hilt_FeedbackInduceActivity {

	public static final int DEFAULT_INDEX = 0;
	/**
	 * Lazy, so inflation happens on the first getValue call in onCreate; each later getValue
	 * returns the same binding, so every reference in onCreate works on the views actually on
	 * screen.
	 */
	public final Lazy binding = kotlin.LazyKt.lazy(() -> {
		View root = getLayoutInflater().inflate(LayoutIds.pd_activity_feedback_introduce, null, false);
		// All five IDs are checked, but the binding built below keeps only the image, the title
		// bar and the divider.
		int[] ids = {PostDetailViewIds.introduceContent, PostDetailViewIds.introduceImage, PostDetailViewIds.introduceTitle,
				PostDetailViewIds.titleBar, PostDetailViewIds.titleBarDivider};
		for (int id : ids) {
			if (ViewBindings.findChildViewById(root, id) == null) {
				throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
			}
		}
		return new TitleBarBinding((ConstraintLayout) root,
				(AppCompatImageView) ViewBindings.findChildViewById(root, PostDetailViewIds.introduceImage),
				(CommonTitleBar) ViewBindings.findChildViewById(root, PostDetailViewIds.titleBar),
				ViewBindings.findChildViewById(root, PostDetailViewIds.titleBarDivider));
	});

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(((TitleBarBinding) this.binding.getValue()).getRoot());
		RouteNavigator.getInstance().getClass();
		RouteNavigator.inject(this);
		getWindow().setSoftInputMode(32);
		((TitleBarBinding) this.binding.getValue()).titleBar.setLeftTitle("");
		TitleBarBinding titleBarBinding = (TitleBarBinding) this.binding.getValue();
		AppConfigModel appConfig = UserCache.getAppConfig();
		// Stays empty when the config, its data or the image field is null, and that empty value
		// also keeps the image unclickable below.
		String imageSource = "";
		if (appConfig != null) {
			AppConfigModel.Data data = appConfig.getData();
			if (data != null) {
				String feedBackImage = data.getFeed_back_image();
				if (feedBackImage != null) {
					imageSource = feedBackImage;
				}
			}
		}
		// Load the configured feedback image into the view
		AppCompatImageView avatar = titleBarBinding.avatar;
		ImageLoader imageLoader = Coil.imageLoader(avatar.getContext());
		ImageRequest.Builder target = new ImageRequest.Builder(avatar.getContext());
		target.data(imageSource);
		target.target(avatar);
		target.placeholder(DrawableResources2.cu_ic_img_placeholder);
		// The placeholder drawable is used both while loading and when the load fails.
		target.error(DrawableResources2.cu_ic_img_placeholder);
		ImageRequest imageRequest = target.build();
		imageLoader.enqueue(imageRequest);
		// A new local is needed because imageSource is reassigned above, so it is not effectively
		// final and the click lambda could not capture it.
		String imageUrl = imageSource;
		// Only clickable when an image URL is configured
		if (!StringsKt.isBlank(imageUrl)) {
			titleBarBinding.avatar.setOnClickListener(v -> {
				ArrayList<String> urls = new ArrayList<>();
				urls.add(imageUrl);
				ArrayList<View> views = new ArrayList<>();
				views.add(titleBarBinding.avatar);
				// Index 0 opens the preview on the only URL, paired with the avatar view at the
				// same position in the views list.
				ImagePreviewHelper.Companion.showImagePreview(urls, views, 0, true);
			});
		}
	}
}
