/*
 * Delays fetchData until the view exists and the fragment is visible to the user, then runs it
 * once per view. onActivityCreated marks the view ready, and onStart and a true visibility hint
 * both try to fetch. onDestroyView clears both flags, so a rebuilt view fetches again.
 */
package com.solvovo.mobile.yplaf.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载Fragment：视图创建完成且对用户可见时调用一次fetchData（视图重建后会再调用一次）。
 */
public abstract class LazyFragment extends Fragment {

    /** 视图已创建 */
    private boolean viewReady;
    /** 当前视图已加载过数据 */
    private boolean dataFetched;

    /**
     * 加载数据
     */
    public abstract void fetchData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A visibility hint that arrives before this point is skipped by tryFetchData, and onStart
        // retries afterwards.
        viewReady = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        tryFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        dataFetched = false;
    }

    private void tryFetchData() {
        if (viewReady && !dataFetched && getUserVisibleHint() && getView() != null) {
            // The flag is set before fetchData runs, so a visibility change during the load cannot
            // start a second fetch.
            dataFetched = true;
            fetchData();
        }
    }
}
