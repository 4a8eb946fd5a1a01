package cn.fentevel.ble_boardcast_light.modules.scene.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.fentevel.ble_boardcast_light.R;

/**
 * The six scenes of the selected group.
 */
public class SceneFragment extends Fragment {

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
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void selectTab(View view) {
    }
}
