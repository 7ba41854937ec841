/*
 * A typed one-method callback that the models use to hand back parsed data.
 */
package com.pritania.plugs;

public interface Callable<T> {
    void call(T data);
}
