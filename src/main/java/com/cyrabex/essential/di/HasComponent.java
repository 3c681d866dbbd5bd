package com.cyrabex.essential.di;

/**
 * 持有依赖注入组件的对象（通常是 Activity），Fragment 由此取得组件完成注入
 */
public interface HasComponent<C> {

    /**
     * Fragments call this on their host to get the component they inject from.
     */
    C getComponent();
}
