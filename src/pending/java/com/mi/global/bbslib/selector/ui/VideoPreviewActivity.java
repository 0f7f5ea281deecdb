package com.mi.global.bbslib.selector.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.media3.exoplayer.ExoPlayer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.LazyKt;
import com.google.common.collect.j3_2;
import com.google.common.collect.x2_2;

import databinding.VideoPreviewBinding;
import activityutil.ContextUtils;

import java.util.Collections;
import java.util.List;
import com.mi.global.bbslib.commonbiz.utils.LogUtil;

/**
 * Plays one video given by the routed videoPath extra.
 */
@Route(path = "/selector/videoPreview")
public final class VideoPreviewActivity extends Hilt_VideoPreviewActivity {
    public final kotlin.Lazy player;
    public static final int DEFAULT_INDEX = 0;

    public VideoPreviewActivity() {
        // The player is created lazily, on first getValue, not in the constructor itself.
        this.player = LazyKt.lazy(new VideoPreviewInitializer(this, 1));
    }

    @Autowired
    public String videoPath = "";

    public final kotlin.Lazy binding = LazyKt.lazy(new VideoPreviewInitializer(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((VideoPreviewBinding) this.binding.getValue()).rootView);
        l5.a_2.f().getClass();
        l5.a_2.j(this);
        // With no path the screen shows an empty player view and no player is attached.
        if (!TextUtils.isEmpty(videoPath)) {

            ((VideoPreviewBinding) this.binding.getValue()).playerView.setPlayer((ExoPlayer) this.player.getValue());
            Uri uri = null;
            // A parse failure is only logged; playback is then skipped because uri stays null.
            try {
                uri = Uri.parse(videoPath);
            } catch (Exception e) {
                LogUtil.e("VideoPreviewActivity", "err:" + e.getMessage());
            }
            if (uri != null) {

                // Build the media item for the uri.
                int mediaItemDefault = androidx.media3.common.y_2.g;
                androidx.media3.common.q_2 clipping = new androidx.media3.common.q_2();
                j3_2.of();
                x2_2.of();
                List keys = Collections.emptyList();
                x2_2 tracks = x2_2.of();
                androidx.media3.common.t_2 liveConfig = new androidx.media3.common.t_2();
                androidx.media3.common.w metadata = androidx.media3.common.w.a;
                androidx.media3.common.v_2 properties = new androidx.media3.common.v_2(uri, null, null, keys, tracks,
                        -9223372036854775807L);
                androidx.media3.common.y_2 mediaItem = new androidx.media3.common.y_2("",
                        new androidx.media3.common.s_2(clipping), properties,
                        new androidx.media3.common.u_2(liveConfig), androidx.media3.common.b0.B, metadata);

                // Set the media item to be played.
                androidx.core.app.a0_2 basePlayer = (androidx.core.app.a0_2) (ExoPlayer) this.player.getValue();
                x2_2 mediaItems = x2_2.of(mediaItem);
                androidx.media3.exoplayer.e0_2 exoPlayer = (androidx.media3.exoplayer.e0_2) basePlayer;
                exoPlayer.w0();
                // The second argument true resets position, so playback starts from the beginning
                // of the new item.
                exoPlayer.l0(exoPlayer.K(mediaItems), true);

                // Prepare the player.
                ((androidx.media3.exoplayer.e0_2) (ExoPlayer) this.player.getValue()).g0();

                // Start playback.
                androidx.core.app.a0_2 startingPlayer = (androidx.core.app.a0_2) (ExoPlayer) this.player.getValue();
                androidx.media3.exoplayer.e0_2 startingExoPlayer = (androidx.media3.exoplayer.e0_2) startingPlayer;
                startingExoPlayer.w0();
                // Playing is requested before prepare finishes, so the video starts on its own
                // once ready.
                startingExoPlayer.t0(1, true);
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
        super.onDestroy();
        ((androidx.media3.exoplayer.e0_2) (ExoPlayer) this.player.getValue()).h0();
    }

}
