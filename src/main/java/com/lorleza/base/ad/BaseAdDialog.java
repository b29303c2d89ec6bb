/*
 * Empty DialogFragment subclass that adds nothing to the framework dialog fragment.
 */
package com.lorleza.base.ad;

import androidx.fragment.app.DialogFragment;

public class BaseAdDialog extends DialogFragment {
}
