// Stand-in for the maker's toast helper (com.silas.toast), not served by any registry.
package com.silas.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.pritania.MyApplication;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showAtCenter(String msg) {
        Toast toast = Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
