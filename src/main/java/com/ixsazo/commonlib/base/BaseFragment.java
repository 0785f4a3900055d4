/*
 * Fragment counterpart of BaseActivity. Progress calls go to the host's single dialog when the
 * host is a BaseActivity and are skipped otherwise. Errors become short toasts.
 */
package com.ixsazo.commonlib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixsazo.commonlib.mvp.BasePresenter;
import com.ixsazo.commonlib.mvp.BaseView;
import com.ixsazo.commonlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments make their view in onCreateView; initUI and then initData run once it is created. The
 * presenters added with addPresenter are detached when the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    private final List<BasePresenter<?, ?>> presenters = new ArrayList<>();

    public abstract void initUI();

    public abstract void initData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again each time the view is recreated, for example on return from the
        // back stack, so initUI and initData can run more than once per fragment instance.
        initUI();
        initData();
    }

    public void addPresenter(BasePresenter<?, ?> presenter) {
        presenters.add(presenter);
    }

    @Override
    public void showProgress(String message) {
        // Once the fragment is detached, getActivity() is null and the instanceof check makes this
        // a no-op.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showProgress(message);
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideProgress();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDestroy() {
        // Presenters are detached only here, not in onDestroyView, so they stay attached while the
        // view is torn down and rebuilt.
        for (BasePresenter<?, ?> presenter : presenters) presenter.detach();
        presenters.clear();
        super.onDestroy();
    }
}
