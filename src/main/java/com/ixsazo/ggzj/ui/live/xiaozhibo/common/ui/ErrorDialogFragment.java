/*
 * A dialog fragment whose alert title is the errorMsg argument, or empty when there are no
 * arguments. Tapping the button finishes the host activity.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 出错提示框（参数 errorMsg），确定后关闭所在的页面
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String errorMsg = getArguments() == null ? "" : getArguments().getString("errorMsg");
        return new AlertDialog.Builder(requireActivity())
                .setCancelable(true)
                .setTitle(errorMsg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // Finishing the activity, not just closing the dialog, is what ends the screen
                    // after an error.
                    requireActivity().finish();
                })
                .create();
    }
}
