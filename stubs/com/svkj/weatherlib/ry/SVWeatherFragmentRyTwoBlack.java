// Stand-in for com.svkj.weatherlib.ry.SVWeatherFragmentRyTwoBlack (the weather library's tab page,
// not served by any registry): a plain page that names the weather tab; no weather is fetched.
package com.svkj.weatherlib.ry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SVWeatherFragmentRyTwoBlack extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setText("天气");
        return view;
    }
}
