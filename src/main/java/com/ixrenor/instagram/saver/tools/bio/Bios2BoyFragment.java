/*
 * Fills a RecyclerView with the array_technology1 strings through a TMBioAdapter when the view is
 * created. BoyMainActivity adds the fragment as one of its pages, and it keeps its view and
 * adapter in fields for the life of the fragment.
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

public class Bios2BoyFragment extends Fragment {

    RecyclerView recyler_view;
    String[]listItem;
    TMBioAdapter tmBioAdapter;
    public Bios2BoyFragment() {
        // Required empty public constructor
    }


   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bios2boy, container, false);
        // No layout manager is set in this method, and a RecyclerView lays out no rows without
        // one.
        recyler_view = view.findViewById(R.id.recyler_view);
        listItem = getResources().getStringArray(R.array.array_technology1);
        tmBioAdapter = new TMBioAdapter(getActivity(), listItem);
        recyler_view.setAdapter(tmBioAdapter);
        tmBioAdapter.notifyDataSetChanged();
        recyler_view.scheduleLayoutAnimation();
        return view;
    }

}
