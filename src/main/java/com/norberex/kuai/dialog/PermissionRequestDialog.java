/*
 * Shows a centered, full-width white dialog with one row for body sensors and one for activity
 * recognition, each visible only if that permission string was passed in. The list and listener
 * are set by the two-argument constructor. onCreateView inflates the layout into rootView,
 * onViewCreated toggles the rows from the list and wires the confirm button, and onStart styles
 * the window once the dialog exists.
 */
package com.norberex.kuai.dialog;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norberex.kuai.R;

import app.dialog.PermissionDialogClickListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestDialog extends DialogFragment {
    /**
     * Filled from the constructor argument and read only by membership checks in onViewCreated, so
     * order and duplicates make no difference.
     */
    public List<String> permissions = new ArrayList<>();
    public Listener listener;
    
    public View rootView;

    /**
     * The fragment manager recreates the dialog through this one after a rotation or a process
     * restore: it then has no rows and no listener, and its button only closes it.
     */
    public PermissionRequestDialog() {
    }
    
    /**
     * Clears before copying so the field holds exactly the given entries; a null list makes addAll
     * throw a NullPointerException.
     */
    public PermissionRequestDialog(List<String> permissions, Listener listener) {
        this.permissions.clear();
        this.permissions.addAll(permissions);
        this.listener = listener;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_permission_request, container, false);
        return rootView;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists by onStart, so styling happens here; the guard skips it
        // when the fragment has no dialog or window.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each row depends only on whether its exact permission string is in the list, so an empty
        // list hides both rows.
        rootView.findViewById(R.id.permission_body_sensors).setVisibility(permissions.contains(Manifest.permission.BODY_SENSORS) ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.permission_activity_recognition).setVisibility(!permissions.contains(Manifest.permission.ACTIVITY_RECOGNITION) ? View.GONE : View.VISIBLE);
        // Hands the click listener this fragment itself, whose fields are public.
        rootView.findViewById(R.id.tv_permission_confirm).setOnClickListener(new PermissionDialogClickListener(this));
    }
    
    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface Listener {
    }
}
