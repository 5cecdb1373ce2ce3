package support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.dashbord.MainActivity;

/**
 * Shown when the user has no support ticket: the support questions and their answers, in a
 * popup under the Support button.
 */
public class TicketPrompt {

    public void show(MainActivity activity, View anchor) {
        View view = LayoutInflater.from(activity).inflate(R.layout.prompt_ticket, null);
        RecyclerView supportList = view.findViewById(R.id.supportList);
        supportList.setLayoutManager(new LinearLayoutManager(activity));
        supportList.setAdapter(new SupportAdapter(activity, activity.supportItems));
        new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).showAsDropDown(anchor);
    }
}
