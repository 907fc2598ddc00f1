/*
 * Presents the array_technology7 strings in a RecyclerView. onCreateView loads the array from
 * resources and hands it to a fresh TMBioAdapter, then triggers the list's layout animation.
 * BoyMainActivity shows this fragment as one of its pages.
 */
package com.ixrenor.instagram.saver.tools.bio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.tools.myadapter.TMBioAdapter;

public class Bios3GirlFragment extends Fragment {

    RecyclerView recyler_view;
    String[]listItem;
    TMBioAdapter tmBioAdapter;
    public Bios3GirlFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Each call inflates a new view tree, so the fields below are rebound to the newest view
        // every time the pager re-creates this page's view.
        View view = inflater.inflate(R.layout.fragment_bios3girl, container, false);
        recyler_view = view.findViewById(R.id.recyler_view);
        listItem = getResources().getStringArray(R.array.array_technology7);
        tmBioAdapter = new TMBioAdapter(getActivity(), listItem);
        recyler_view.setAdapter(tmBioAdapter);
        tmBioAdapter.notifyDataSetChanged();
        recyler_view.scheduleLayoutAnimation();
        return view;
    }

}
