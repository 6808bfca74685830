/*
 * Shows the fragment_empty layout and nothing else; the view is inflated without being attached to
 * the container, because the fragment manager attaches it.
 */
package com.obletor.uyees.feature.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletor.uyees.R;

public class EmptyFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty, container, false);
    }
}
