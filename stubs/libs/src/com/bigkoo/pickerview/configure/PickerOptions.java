// Stands in for Android-PickerView's PickerOptions (com.bigkoo.pickerview), not served by any registry:
// what the builders set and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean isDialog;
    public String textContentTitle = "";
    public int textColorCancel = Color.GRAY;
    public int textColorConfirm = Color.parseColor("#057DFF");
    /** Option wheels: 3 labels; time wheels: year, month, day, hours, minutes, seconds. */
    public String[] labels = {"", "", "", "", "", ""};
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
