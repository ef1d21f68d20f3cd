/*
 * Contract for providers: a teardown hook and typed access to the instance.
 */
package com.brateria.taihe.p2p.provider;

public interface BaseProvider<T> {
    void destroy();
    T getThis();
}
