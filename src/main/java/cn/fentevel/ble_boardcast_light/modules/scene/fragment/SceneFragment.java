/*
 * Turns touches on six scene tabs into event bus posts, each carrying the tab's position in
 * getTabs, 0 to 5. onCreateView inflates and binds the view, onViewCreated then adds the
 * long-press listeners and registers for ChangeSceneEvent, and onDestroyView unregisters and
 * unbinds, so registration follows the view's life.
 */
package cn.fentevel.ble_boardcast_light.modules.scene.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.fentevel.ble_boardcast_light.R;
import cn.fentevel.ble_boardcast_light.modules.scene.ChangeSceneEvent;
import cn.fentevel.ble_boardcast_light.modules.scene.ControlSceneEvent;
import cn.fentevel.ble_boardcast_light.modules.scene.SaveSceneEvent;

import java.util.Arrays;
import java.util.List;

/**
 * The six scenes of the selected group, indexed 0 to 5. A tap applies a scene and marks it as the
 * current one; a long press saves the group's present state as that scene. A change of room or
 * group clears the mark.
 */
public class SceneFragment extends Fragment {

    /**
     * The scene tabs, in the order getTabs lists them; that order gives the index in every posted
     * event.
     */
    TextView tvScene1;
    TextView tvScene2;
    TextView tvScene3;
    TextView tvScene4;
    TextView tvScene5;
    TextView tvScene6;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scene, container, false);
        // Kept so that onDestroyView can release the bindings made on this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (TextView tab : getTabs()) {
            tab.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it on the same
                    // tab.
                    EventBus.getDefault().post(new SaveSceneEvent(getTabs().indexOf(v)));
                    return true;
                }
            });
        }
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so a re-created view must not find it still registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * A new list in fixed order on each call; indexOf on it gives 0 to 5 for a tab and -1 for any
     * other view.
     */
    private List<TextView> getTabs() {
        return Arrays.asList(tvScene1, tvScene2, tvScene3, tvScene4, tvScene5, tvScene6);
    }

    /**
     * Only the given view stays marked; a view that is not a tab leaves none marked and posts
     * index -1.
     */
    public void selectTab(View view) {
        for (TextView tab : getTabs()) {
            tab.setSelected(tab == view);
        }
        EventBus.getDefault().post(new ControlSceneEvent(getTabs().indexOf(view)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeScene(ChangeSceneEvent event) {
        for (TextView tab : getTabs()) {
            tab.setSelected(false);
        }
    }
}
