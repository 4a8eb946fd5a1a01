package cn.fentevel.ble_boardcast_light.common.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's dialogs.
 */
public class AppDialog {

    /**
     * A dialog with a title, a text and two buttons. A button runs its listener with the button as
     * the view, then the dialog closes. The dialog cannot be cancelled otherwise.
     */
    public static AlertDialog doubleTextDoubleButton(Context context, String title, String text, String left, String right,
                                                     final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        leftListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rightListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .create();
    }
}
