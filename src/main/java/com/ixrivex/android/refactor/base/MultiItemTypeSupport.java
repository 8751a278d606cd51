package com.ixrivex.android.refactor.base;

/**
 * Supplies per-item type and layout. BaseAdapterHelper adds one type on top and keeps 0 for
 * positions past the list end.
 */
public interface MultiItemTypeSupport<T> {
    /**
     * 获取viewtype 的数量，也即布局Id的数量
     *
     * @return View Type Count
     */
    int getViewTypeCount();

    /**
     * 根据position 获取viewType
     *
     * @param position item position
     * @param t        对象
     * @return viewType
     */
    int getItemViewType(int position, T t);

    /**
     * 根据position获取对应的布局id
     *
     * @param position item position
     * @param t        对象
     * @return resource layout Id
     */
    int getLayoutId(int position, T t);
}
