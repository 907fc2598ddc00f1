/*
 * Lists the array_technology5 strings in a RecyclerView. The layout is inflated, the list view is
 * looked up, and a TMBioAdapter over the array is attached. BoyMainActivity adds this fragment as
 * one of its pager pages.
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

public class Bios1GirlFragment extends Fragment {


    RecyclerView recyler_view;
    String[]listItem;
    TMBioAdapter tmBioAdapter;
    public Bios1GirlFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bios1girl, container, false);
        recyler_view = view.findViewById(R.id.recyler_view);
        listItem = getResources().getStringArray(R.array.array_technology5);
        tmBioAdapter = new TMBioAdapter(getActivity(), listItem);
        recyler_view.setAdapter(tmBioAdapter);
        // Tells the RecyclerView that every item may have changed, so it rebinds all rows from the
        // array just passed to the adapter.
        tmBioAdapter.notifyDataSetChanged();
        recyler_view.scheduleLayoutAnimation();
        return view;
    }

}
