package home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.async.AppConfig;
import app.async.MultiTypeHolder;
import app.async.TaskDispatcher;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import dialog.MessageDialog;

import helpers.NonceHelper;

import java.util.ArrayList;

import model.GameItem;

import retrofit2.Call;

/**
 * The home tab: the markets list from getHomeData (TaskDispatcher 8, which also saves the user's
 * settings). activity and hostActivity are the same host, under the two names the callbacks use.
 */
public class ResultScreen extends Fragment {
    public Activity activity;
    public Activity hostActivity;
    public Call call;
    public final ArrayList<GameItem> games = new ArrayList<>();
    public GameAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        activity = requireActivity();
        hostActivity = activity;
        RecyclerView gamesList = view.findViewById(R.id.gamesList);
        gamesList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GameAdapter(activity, games);
        gamesList.setAdapter(adapter);
        loadGames();
        return view;
    }

    public final void loadGames() {
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(activity);
        JsonObject params = NonceHelper.sessionParams(activity);
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(activity).api.getHomeData(nonce, signature, params).enqueue(new TaskDispatcher(this, progress, 8, false));
    }

    /**
     * When the server asks for it (action_type "1"), shows its message; OK opens the saved link
     * (MultiTypeHolder's default result handler).
     */
    public final void updateViews() {
        if ("1".equals(AppConfig.getValue(activity, "action_type"))) {
            MessageDialog dialog = new MessageDialog(AppConfig.getValue(activity, "message"), "true");
            dialog.show(activity);
            dialog.clickListener = new MultiTypeHolder(this, 0, dialog);
        }
    }
}
