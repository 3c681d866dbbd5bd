package com.cyrabex.essential.reactive;

import rx.Subscriber;

/**
 * 项目中所有订阅者的基类
 */
public abstract class NearSubscriber<T> extends Subscriber<T> {
}
