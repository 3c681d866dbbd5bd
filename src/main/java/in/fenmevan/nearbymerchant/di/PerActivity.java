package in.fenmevan.nearbymerchant.di;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * 界面级作用域：依赖于 ApplicationComponent 的各个 Component 在一个 Activity 内共用其中的实例
 */
@Scope
@Retention(RUNTIME)
public @interface PerActivity {
}
