/*
 * Builds the one-key help list dialog. Both public entry points turn their numbers into parallel
 * name and phone arrays and hand them to show. show labels each row and dials the number of the
 * tapped row. A phone sits at the same index as its name, because both arrays are filled in the
 * same loop.
 */
package com.nordaro.wzssp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nordaro.wzssp.main.home.SeekHelpBean;

import java.util.List;

public class Dialogs {

    /**
     * The one-key help dialog without server data: the public emergency number only.
     */
    public static void showOneKeyHelpDialog(Activity activity) {
        show(activity, new String[]{activity.getString(R.string.emergency_name)},
                new String[]{activity.getString(R.string.emergency_number)});
    }

    /**
     * The one-key help dialog with the community's help numbers.
     */
    public static void showOneKeyHelpDialog(Activity activity, SeekHelpBean bean) {
        // An empty data list yields a dialog with no rows.
        List<SeekHelpBean.DataBean> data = bean.getData();
        String[] names = new String[data.size()];
        String[] phones = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getName();
            phones[i] = data.get(i).getPhone();
        }
        show(activity, names, phones);
    }

    /**
     * Lists "name phone" lines; picking one opens the dialer with that number.
     */
    private static void show(final Activity activity, String[] names, final String[] phones) {
        String[] items = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // Two spaces separate name and phone; for example, name "Guard" and phone "5551" give
            // the row "Guard  5551".
            items[i] = names[i] + "  " + phones[i];
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.one_key_help)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index and also indexes phones; ACTION_DIAL
                        // only fills in the dialer, so no call permission is needed.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which])));
                    }
                })
                .show();
    }
}
