package player;

/**
 * 播放器类型网页模板 ID 引用类
 */
public abstract class PlayerTemplateIds {
    
    /** RU播放器 播放器模板 */
    public static int ru_player_template = 0x7f110007;
    
    /** VK播放器 播放器模板 */
    public static int vk_player_template = 0x7f110009;
}
