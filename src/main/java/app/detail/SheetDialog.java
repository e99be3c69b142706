/*
 * Builds the sheet's view from the SheetBinding layout on each onCreateView; no arguments or
 * results pass in or out, and onCreate only defers to the superclass.
 */
package app.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.SheetBinding;

/**
 * A bottom sheet whose action button only dismisses it.
 */
public class SheetDialog extends BottomSheetDialogFragment {
    SheetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's root, returned below, is the view the bottom sheet shows.
        binding = SheetBinding.inflate(inflater,container,false);

        binding.actionButton.setOnClickListener((view)->{
            dismiss();
        });

        return binding.getRoot();
    }
}
