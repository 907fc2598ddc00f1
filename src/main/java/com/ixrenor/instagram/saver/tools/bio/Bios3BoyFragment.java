/*
 * Turns the array_technology2 string resource into a RecyclerView list via a TMBioAdapter. It is
 * hosted as one of BoyMainActivity's pager pages, and a new adapter is built whenever the view is
 * re-created.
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

public class Bios3BoyFragment extends Fragment {

    RecyclerView recyler_view;
    String[]listItem;
    TMBioAdapter tmBioAdapter;
    public Bios3BoyFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bios3boy, container, false);
        recyler_view = view.findViewById(R.id.recyler_view);
        listItem = getResources().getStringArray(R.array.array_technology2);
        // onCreateView runs while the fragment is attached, so getActivity() here returns the
        // hosting activity, which serves as the adapter's context.
        tmBioAdapter = new TMBioAdapter(getActivity(), listItem);
        recyler_view.setAdapter(tmBioAdapter);
        tmBioAdapter.notifyDataSetChanged();
        recyler_view.scheduleLayoutAnimation();
        return view;
    }

}
