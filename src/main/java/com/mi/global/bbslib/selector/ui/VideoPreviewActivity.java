/*
 * Plays one video whose path arrives through the "videoPath" extra. The view binding and the
 * ExoPlayer are lazy values built by VideoPreviewInitializer. onCreate inflates the layout and
 * fills videoPath through ARouter. Only for a non-empty path does it attach the player, load the
 * parsed uri and start playback. onDestroy releases the player.
 */
package com.mi.global.bbslib.selector.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.exoplayer.ExoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.LazyKt;
import androidx.media3.common.MediaItem;

import databinding.VideoPreviewBinding;
import activityutil.ContextUtils;

import java.util.Collections;
import java.util.List;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;

@Route(path = "/selector/videoPreview")
public final class VideoPreviewActivity extends Hilt_VideoPreviewActivity {
    public final kotlin.Lazy player;
    public static final int DEFAULT_INDEX = 0;

    public VideoPreviewActivity() {
        this.player = LazyKt.lazy(new VideoPreviewInitializer(this, 1));
    }

    @Autowired
    public String videoPath = "";

    public final kotlin.Lazy binding = LazyKt.lazy(new VideoPreviewInitializer(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((VideoPreviewBinding) this.binding.getValue()).rootView);
        // Must run before the isEmpty check, because only this call reads the extra; until then
        // the field still holds "".
        ARouter.getInstance().inject(this);
        if (!TextUtils.isEmpty(videoPath)) {

            ((VideoPreviewBinding) this.binding.getValue()).playerView.setPlayer((ExoPlayer) this.player.getValue());
            Uri uri = null;
            try {
                uri = Uri.parse(videoPath);
            } catch (Exception e) {
                // A failed parse leaves uri null, so the player stays attached to the view but
                // nothing is loaded.
                LogUtil.e("VideoPreviewActivity", "err:" + e.getMessage());
            }
            if (uri != null) {

                // Build the media item for the uri.
                MediaItem mediaItem = MediaItem.fromUri(uri);

                // Set the media item to be played; true resets position, so playback starts from
                // the beginning of the new item.
                ExoPlayer exoPlayer = (ExoPlayer) this.player.getValue();
                exoPlayer.setMediaItem(mediaItem, true);

                // Prepare the player.
                exoPlayer.prepare();

                // Start playback. Playing is requested before prepare finishes, so the video
                // starts on its own once ready.
                exoPlayer.setPlayWhenReady(true);
                // Controls are enabled only when the helper returns true. Hide-on-touch is turned
                // off so that a tap does not dismiss them.
                if (ContextUtils.shouldShowPlayerControls(this)) {
                    ((VideoPreviewBinding) this.binding.getValue()).playerView.setUseController(true);
                    ((VideoPreviewBinding) this.binding.getValue()).playerView.setControllerAutoShow(true);
                    ((VideoPreviewBinding) this.binding.getValue()).playerView.setControllerHideOnTouch(false);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // getValue builds the player at this point if onCreate never touched it, so release always
        // receives an instance.
        super.onDestroy();
        ((ExoPlayer) this.player.getValue()).release();
    }

}
