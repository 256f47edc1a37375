/*
 * Fragment that lists gifts through LikeGiftAdapter, whose choose-click listener is given this
 * fragment. The host activity is held as an OnGiftClickListener from onAttach until onDetach
 * clears it.
 */
package com.torrora.android.sdk.d.b.b;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.e.BaseFragment;
import com.torrora.android.sdk.idealpictureimpossible.rendalio.LikeGiftAdapter;

public class LikeGiftFragment extends BaseFragment {
    public View rootView;
    public ListView listView;
    public LikeGiftAdapter adapter;
    public OnGiftClickListener listener;

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.hw_fragment_like_gift, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 获取listView对象
        listView = rootView.findViewById(R.id.hw_list_view_like_gift);
        listView.setVisibility(View.VISIBLE);

        adapter = new LikeGiftAdapter(getContext());
        // The listener object is given this fragment.
        adapter.chooseClickListener = new com.torrora.android.sdk.idealpictureimpossible.fishermanpassioninvent.fishermanpassioninvent.LikeGiftChooseClickListener(this);
        // 给ListView做适配器
        listView.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnGiftClickListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        listener = (OnGiftClickListener) context;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once detached, so code using listener must expect
        // null after this.
        listener = null;
    }

    public interface OnGiftClickListener {
        void onItemClick(View view, int pos);
    }

}
