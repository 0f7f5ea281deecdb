package refresh;

/**
 * 下拉刷新头部
 */
public interface RefreshHeader extends RefreshComponent {
}
