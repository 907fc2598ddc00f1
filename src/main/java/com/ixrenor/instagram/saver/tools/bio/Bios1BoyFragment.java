/*
 * Shows the string array array_technology as a scrolling list. onCreateView inflates the fragment
 * layout, finds its RecyclerView and binds a TMBioAdapter built from the array, and
 * BoyMainActivity adds this fragment as one of its pager pages.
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

public class Bios1BoyFragment extends Fragment {

    RecyclerView recyler_view;
    String[]listItem;
    TMBioAdapter tmBioAdapter;
    /**
     * Kept free of arguments because the framework re-creates fragments through this constructor
     * when it restores saved state.
     */
    public Bios1BoyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing container with attachToRoot false lets the root's layout params resolve, while
        // the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_bios1boy, container, false);
        recyler_view = view.findViewById(R.id.recyler_view);
        listItem = getResources().getStringArray(R.array.array_technology);
        tmBioAdapter = new TMBioAdapter(getActivity(), listItem);
        recyler_view.setAdapter(tmBioAdapter);
        tmBioAdapter.notifyDataSetChanged();
        recyler_view.scheduleLayoutAnimation();
        return view;
    }

}
