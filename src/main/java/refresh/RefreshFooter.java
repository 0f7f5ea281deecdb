package refresh;

/**
 * 上拉加载底部
 */
public interface RefreshFooter extends RefreshComponent {
}
