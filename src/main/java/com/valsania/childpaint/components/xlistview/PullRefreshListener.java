package com.valsania.childpaint.components.xlistview;

/**
 * 下拉刷新、上拉加载更多
 */
public interface PullRefreshListener extends XListView.IXListViewListener {
}
