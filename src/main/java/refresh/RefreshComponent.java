package refresh;

import android.view.View;

/**
 * 刷新组件基类接口
 * 该接口定义刷新组件的基本属性方法
 */
public interface RefreshComponent {

    /**
     * 获取真实视图(必须实现)
     *
     * @return 返回视图
     */
    View getView();

    /**
     * 获取变换方式(必须实现)
     *
     * @return 返回变换方式
     */
    com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     *
     * @param colors 主题颜色
     */
    void setPrimaryColors(int... colors);
}
