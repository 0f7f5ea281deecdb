package player;

import android.content.Context;
import app.playback.PlaybackListener;
import app.video.PlayerConfig;
import app.video.VideoInfo;

/**
 * 视频播放器控件
 * 定义播放器接口，包括初始化、设置视频源、播放控制等方法。
 */

public interface Player {
    /**
     * 初始化播放器控件
     *
     * @param context      上下文对象
     * @param playerConfig 播放器配置信息
     */
    void initialize(Context context, PlayerConfig playerConfig);

    /**
     * 设置视频源
     *
     * @param videoInfo 视频信息
     */
    void setVideoSource(VideoInfo videoInfo);

    /**
     * 开始播放视频
     */
    void play();

    /**
     * 暂停播放视频
     */
    void pause();

    /**
     * 释放播放器资源
     */
    void release();

    /**
     * 设置播放回调
     */
    void setListener(PlaybackListener listener);

}
