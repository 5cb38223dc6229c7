package com.prirorio.smartcam.util;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Checks made before a fragment is added or a dialog fragment is shown, so that the same
 * instance is not added or shown twice.
 */
public class FragmentCheckUtil {

    /**
     * True when the fragment is already added to a manager or is being removed from one.
     */
    public static boolean fragmentIsAdd(Fragment fragment) {
        // Adding an instance that a manager still holds throws IllegalStateException, so a
        // fragment that is still being removed counts as added too.
        return fragment != null && (fragment.isAdded() || fragment.isRemoving());
    }

    /**
     * True when the dialog fragment is added and its dialog is on screen.
     */
    public static boolean dialogFragmentIsShow(DialogFragment dialogFragment) {
        if (dialogFragment == null || !dialogFragment.isAdded()) {
            return false;
        }
        Dialog dialog = dialogFragment.getDialog();
        // Added but with no dialog yet, or with the dialog dismissed, gives false.
        return dialog != null && dialog.isShowing();
    }

    /**
     * As above, and also true while a fragment with the tag is in the manager.
     */
    public static boolean dialogFragmentIsShow(DialogFragment dialogFragment, String tag, FragmentManager fragmentManager) {
        // Another instance already under the same tag also counts, so a second dialog is not
        // stacked on the first.
        return dialogFragmentIsShow(dialogFragment)
                || (fragmentManager != null && fragmentManager.findFragmentByTag(tag) != null);
    }
}
