/*
 * Fragment base on ImmersionBar's fragment that leaves the lazy-load, visibility and immersion
 * hooks empty. It adds two checks on whether the host can still be used.
 */
package com.quateto.base;

import android.app.Activity;

import com.gyf.immersionbar.components.ImmersionFragment;

public class BaseFragment extends ImmersionFragment {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    public boolean isInactive() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached();
    }

    /**
     * Unlike isInactive, this ignores destroyed and detached states, so an activity that is
     * destroyed but not finishing still counts as active here.
     */
    public boolean isActive() {
        return !(getActivity() == null || getActivity().isFinishing()) && isAdded();
    }
}
