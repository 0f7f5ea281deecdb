package player;

/**
 * 自定义视频播放控件 ID 引用类
 */
public abstract class PlayerViewIds {
    
    /** 视频播放视图 */
    public static int player_view = 0x7f0a0651;
    
    /** 进度条 ID */
    public static int exo_progress = 0x7f0a0314;
    
    /** 视频位置 ID */
    public static int exo_position = 0x7f0a0312;
    
    /** 视频时长 ID */
    public static int exo_duration = 0x7f0a02fe;
    
    /** 全屏按钮 ID */
    public static int exo_fullscreen = 0x7f0a0304;
    
    /** 控制器容器 ID */
    public static int controls_container = 0x7f0a01bf;
    
    /**
     * 自定义播放器视图 ID
     */
    public static int video_vk_view_id = 0x7f0a099d;
    /**
     * Each view ID must match the ID in the inflated layout, or a lookup by this ID will not find
     * the view.
     */
    public static int video_youtube_view_id = 0x7f0a099e;
    /**
     * The IDs need not follow field order: this one is lower than the two above, and nothing
     * relies on their relative order.
     */
    public static int video_stream_view_id = 0x7f0a099b;
}
