package com.torrora.android.sdk.e;

import androidx.fragment.app.Fragment;

/**
 * Base of the SDK's pages. The host activity offers the Back key to the page in front first.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The page's own Back handling.
     * @return true when the page handled Back itself
     */
    public abstract boolean onBackPressed();
}
