package com.belbevo.demo.utils;

import android.content.DialogInterface;

/**
 * Callbacks shared by the screens, adapters and dialogs.
 */
public class Listeners {

    /** A list row reports its position (and an optional payload) to its host. */
    public interface CommonListener {
        void onItemSelected(int position, Object data);
    }

    /** A list reports the clicked item and the kind of list it came from. */
    public interface ItemClickListener {
        void onItemClick(Object type, Object data);

        void onItemAction(Object type, Object data);
    }

    /** The two buttons of a confirm or choice dialog. */
    public interface DialogListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);
    }
}
