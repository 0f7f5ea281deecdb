package player;

/**
 * 播放器布局 ID 引用类
 */
public abstract class PlayerLayoutIds {
    
    /** 播放器布局 ID */
    public static int exo_player_layout = 0x7f0d00ba;
    
    /** 自定义播放器控制面板布局 ID */
    public static int custom_player_controller = 0x7f0d0060;
}
