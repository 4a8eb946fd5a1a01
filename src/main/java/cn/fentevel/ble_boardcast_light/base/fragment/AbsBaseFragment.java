/*
 * Base for fragments with a presenter. The view is inflated and its fields bound first, then
 * createPresenter runs, so bound fields are already set by then.
 */
package cn.fentevel.ble_boardcast_light.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates initLayoutID, binds its views with ButterKnife and creates the
 * presenter before onViewCreated.
 */
public abstract class AbsBaseFragment<P> extends Fragment {

    protected P presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutID(), container, false);
        // Binding needs the inflated view, and the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields with the view; the fragment itself can outlive it and build a
        // new view later.
        unbinder.unbind();
    }

    public Activity getAct() {
        return getActivity();
    }

    protected abstract int initLayoutID();

    protected abstract P createPresenter();
}
