/*
 * After RouteNavigator injects aid, videoIndex and videoUrl, onCreate builds one ExoPlayer,
 * attaches it to the layout's PlayerView and plays the routed url straight away. Each value from
 * the view model's comments LiveData goes to VideoDetailCallback kind 2. When no url was routed,
 * the observer then picks the post's own video. refresh(aid) runs only after the observer is
 * registered. The player lives until onDestroy: onPause only pauses it.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.binding.EmptyViewBinding
import app.binding.PostHeaderBinding
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.ShortContentDetailViewModel
import router.RouteNavigator

/**
 * A video post played full screen ("/post/videoDetail"), with the author, like count, comment
 * count (opens the video's comments) and the post text over it. videoUrl/videoIndex pick the video
 * the user tapped; without a url the post's video at videoIndex plays once the detail is in.
 */
@Route(path = "/post/videoDetail")
class VideoDetailActivity : Hilt_VideoDetailActivity() {

    companion object Statics {
        /** The static Companion reference that Java callers read. */
        @JvmField
        val Companion = VideoDetailCompanion()
    }

    @Autowired
    @JvmField
    var aid = 0L

    @Autowired
    @JvmField
    var videoIndex = 0

    /**
     * Injection sets this to null when the route carries no videoUrl extra, so the empty default
     * lasts only until onCreate injects; readers check it with isNullOrEmpty.
     */
    @Autowired
    @JvmField
    var videoUrl: String? = ""

    var detailModel: ShortContentDetailModel? = null

    val binding by lazy {
        // The cast throws if the layout's root is not a ConstraintLayout. The first access is
        // setContentView in onCreate, so every view lookup below happens once, before any other
        // use.
        val root = layoutInflater.inflate(LayoutIds.pd_activity_video_detail, null, false) as ConstraintLayout
        PostHeaderBinding(
            root,
            root.findViewById(ViewIds.titleBar),
            EmptyViewBinding.bind(root.findViewById(ViewIds.emptyView)),
            root.findViewById(ViewIds.videoDetailAvatarFollowBtn),
            root.findViewById(ViewIds.videoDetailCommentText),
            root.findViewById(ViewIds.videoDetailTextContent),
            root.findViewById(ViewIds.videoDetailThumbText),
            root.findViewById(ViewIds.videoDetailUserAvatar),
            root.findViewById(ViewIds.videoDetailUsernameText),
            root.findViewById(ViewIds.divider)
        )
    }

    /** The width the post text is cut to three lines at. */
    val contentWidth by lazy { resources.displayMetrics.widthPixels - CommonUtils.dpToPx(this, 32.0f) }

    /**
     * A getter, so each read returns whatever CommonBaseApplication.gson holds then; the activity
     * keeps no Gson of its own.
     */
    val jsonConverter: Gson
        get() = CommonBaseApplication.gson

    private val detailViewModel by viewModels<ShortContentDetailViewModel>()
    private var player: ExoPlayer? = null

    override fun initCurrentPage(): String {
        return "video_detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must come before play(videoUrl) and refresh(aid) below, since both read the fields
        // injection fills.
        RouteNavigator.getInstance().inject(this)
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        binding.rootLayout.findViewById<PlayerView>(ViewIds.videoView).player = exoPlayer
        play(videoUrl)
        // Runs for every value posted, so each later detail with no routed url sets the media item
        // and prepares again. detailModel is read after VideoDetailCallback has run. The list is
        // known non-empty, so the clamp bound is at least 0: videoIndex 5 with 3 videos plays
        // index 2.
        detailViewModel.comments.observe(this) {
            VideoDetailCallback(this, 2)(it)
            val videos = detailModel?.data?.video_info
            if (videoUrl.isNullOrEmpty() && !videos.isNullOrEmpty()) {
                play(videos[videoIndex.coerceIn(0, videos.size - 1)].url)
            }
        }
        detailViewModel.refresh(aid)
    }

    private fun play(url: String?) {
        val exoPlayer = player ?: return
        if (url.isNullOrEmpty()) return
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        // Playback starts as soon as the player has buffered enough, with no tap needed.
        exoPlayer.playWhenReady = true
    }

    /** Like count and icon of the post; tapping toggles the like. */
    fun bindLikeState(model: ShortContentDetailModel) {
        val data = model.data ?: return
        binding.timeText.text = data.like_cnt.toString()
        val icon = ContextCompat.getDrawable(
            this,
            if (data.like) DrawableIds.pd_ic_video_thumb_checked else DrawableIds.pd_ic_video_thumb_normal
        )
        // The icon sits above the count, and the click listener is set again on every bind.
        binding.timeText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        binding.timeText.setOnClickListener(VideoDetailClickListener(this, 1))
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        // Released before super.onDestroy() and nulled, so a later play() returns at its first
        // check.
        player?.release()
        player = null
        super.onDestroy()
    }
}
