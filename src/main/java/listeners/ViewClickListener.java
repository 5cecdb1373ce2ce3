package listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.async.ResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The date picker of a results screen, over the Calendar and date label of a kind 14
 * ResponseHandler. The screens build that handler inside their own click, so the picker opens as
 * soon as the handler installs this listener; later taps on the label open it through onClick. The
 * picked date goes to the label as dd/MM/yyyy, and the label's DateTextWatcher reloads.
 */
public final class ViewClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final TextView textView;
    public final Context context;

    public ViewClickListener(ResponseHandler handler, Context context, int code) {
        this.calendar = (Calendar) handler.primary;
        this.textView = (TextView) handler.secondary;
        this.context = context;
        showPicker();
    }

    public void showPicker() {
        new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View view) {
        showPicker();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        textView.setText(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()));
    }
}
