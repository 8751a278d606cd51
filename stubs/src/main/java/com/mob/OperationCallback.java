// Stand-in for the MobTech MobSDK (not served by any registry): the outcome of a MobSDK operation.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T data);

    void onFailure(Throwable t);
}
