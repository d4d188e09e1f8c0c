/*
 * Shows one guide page: a picture, a title and a description chosen by the index given to
 * newInstance. The index travels in the arguments bundle under "extra_data". The views are bound
 * in onCreateView, filled in onActivityCreated and unbound in onDestroyView.
 */
package com.bradevex.mooken.ui.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradevex.mooken.R;

public class GuideFragment extends Fragment {


    /**
     * params must be 0, 1 or 2, since it indexes the three parallel arrays below.
     */
    public static GuideFragment newInstance(int params) {
        Bundle args = new Bundle();
        args.putInt("extra_data", params);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The three arrays are parallel: entry i of each belongs to page i.
     */
    private int[] imageResIds = new int[]{R.drawable.yindao_1,R.drawable.yindao_2,R.drawable.yindao_3};
    private String[] titles = new String[]{"赚魔块","看资讯","玩游戏"};
    private String[] descriptions = new String[]{"电竞生活价值化","电竞生活简单化","电竞生活娱乐化"};

    Unbinder unbinder;

    @BindView(R.id.img_guide)
    ImageView imgGuide;
    @BindView(R.id.tv_guide_title)
    TextView tvGuideTitle;
    @BindView(R.id.tv_guide_desc)
    TextView tvGuideDesc;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_guide,container,false);
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing key gives page 0; an index of 3 or more throws ArrayIndexOutOfBoundsException
        // on the first array access.
        int index = getArguments().getInt("extra_data",0);

        imgGuide.setImageResource(imageResIds[index]);
        tvGuideTitle.setText(titles[index]);
        tvGuideDesc.setText(descriptions[index]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so they stay null until the next onCreateView.
        unbinder.unbind();
    }
}
