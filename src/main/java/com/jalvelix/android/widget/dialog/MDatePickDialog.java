/*
 * Shows a wheel date picker limited to the years from 1980 to the current year, and can preselect
 * a given time. When OK is tapped it hands the chosen date to an optional listener, both as
 * formatted text and as epoch milliseconds. setDatePicked must be called before initDialogView
 * runs, or its date is not shown. OK and cancel both close the dialog.
 */
package com.jalvelix.android.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvelix.android.widget.picker.WheelDatePicker;

import java.util.Calendar;
import java.util.Locale;

import me.jalvelix.android.R;

public class MDatePickDialog extends BaseAppCompatDialog {
  private OnPickSelectedListener onPickListener;
  /**
   * Null until setDatePicked is called; initDialogView only reads it and never clears it.
   */
  private Calendar mPickedDate;
  @BindView(R.id.wheel_date_picker)
  WheelDatePicker mainWheelDatePicker;

  public interface OnPickSelectedListener {
    void getPickData(String date, long milliseconds);
  }

  public MDatePickDialog(Context context) {
    super(context);
  }

  public MDatePickDialog(Context context, OnPickSelectedListener onPickSelectedListener) {
    super(context);
    onPickListener = onPickSelectedListener;
  }

  @Override
  protected int getDialogLayoutRes() {
    return R.layout.dialog_date_pick_wheel;
  }

  @Override
  protected void initDialogView() {
    mainWheelDatePicker.setDebug(false);
    mainWheelDatePicker.getWheelYearPicker().setYearFrame(1980, Calendar.getInstance().get(Calendar.YEAR));

    if (mPickedDate != null) {
      Calendar calendar = Calendar.getInstance();
      int year = mPickedDate.get(Calendar.YEAR);
      // A stored year outside 1980 to the current year is ignored entirely, and the wheel keeps
      // its default. Otherwise Calendar.MONTH counts from 0, so a stored March date (MONTH 2)
      // selects month 3.
      if (year >= 1980 && year <= calendar.get(Calendar.YEAR)) {
        mainWheelDatePicker.setSelectedYear(year);
        mainWheelDatePicker.setSelectedMonth(mPickedDate.get(Calendar.MONTH) + 1);
        mainWheelDatePicker.setSelectedDay(mPickedDate.get(Calendar.DAY_OF_MONTH));
      }
    }
  }

  public MDatePickDialog setDatePicked(long milliseconds) {
    mPickedDate = Calendar.getInstance();
    mPickedDate.setTimeInMillis(milliseconds);
    return this;
  }

  @OnClick({R.id.tv_cancel, R.id.tv_ok})
  void getPickData(View view) {
    switch (view.getId()) {
      case R.id.tv_ok:
        if (onPickListener != null) {
          // Example: a wheel set to 2020, 3, 5 yields the text 2020年3月5日 along with
          // getCurrentDate().getTime().
          onPickListener.getPickData(String.format(Locale.getDefault(), "%d年%d月%d日",
            mainWheelDatePicker.getCurrentYear(),
            mainWheelDatePicker.getCurrentMonth(),
            mainWheelDatePicker.getCurrentDay()), mainWheelDatePicker.getCurrentDate().getTime());
        }
        // falls through: the dialog is dismissed after delivering the date
      case R.id.tv_cancel:
        dismiss();
        break;
    }
  }

}
