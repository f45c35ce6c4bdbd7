/*
 * Shows one premium recipe. newInstance packs a PremiumListItem into the argument bundle,
 * setArguments unpacks it into mItem, and initViews fills the layout from that item: a vertical
 * list of steps, a header image loaded with Glide, the title, description and text, and the
 * duration in whole minutes. Tapping the back icon passes back handling to the host activity.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterRecipeSteps;

public class FragmentRecipe extends FragmentBase implements View.OnClickListener {

    /**
     * Bundle key that newInstance writes and setArguments reads back, so both sides must use this
     * same constant.
     */
    private static final String PREMIUM_LIST_ITEM_EXTRA = "PREMIUM_LIST_ITEM_EXTRA";

    private RecyclerView rvRecipeStepList;

    private ImageView ivBack;

    private ImageView ivHeaderBackground;

    private TextView tvRecipeTitle;

    private TextView tvRecipeDescription;

    private TextView tvRecipeDuration;

    private TextView tvRecipeText;

    /**
     * Set only in setArguments. It stays null when no arguments were given, and initViews then
     * throws on its first use.
     */
    private PremiumListItem mItem;

    public static FragmentRecipe newInstance(PremiumListItem item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PREMIUM_LIST_ITEM_EXTRA, item);

        FragmentRecipe fragment = new FragmentRecipe();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        if (args != null) {
            mItem = (PremiumListItem) args.getSerializable(PREMIUM_LIST_ITEM_EXTRA);
        }
    }

    @Override
    protected void initViews(View view) {
        rvRecipeStepList = view.findViewById(R.id.rv_recipe_steps);

        rvRecipeStepList.setLayoutManager(new LinearLayoutManager(
                getContext(),
                LinearLayoutManager.VERTICAL,
                false
        ));

        rvRecipeStepList.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        );

        // Arrays.asList wraps the step array as a fixed-size list backed by that array, so each
        // array element becomes one row, with the divider added above between rows.
        rvRecipeStepList.setAdapter(new AdapterRecipeSteps(Arrays.asList(mItem.getRecipeSteps())));

        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        ivHeaderBackground = view.findViewById(R.id.iv_header_background);

        Glide.with(view.getContext())
                .load(mItem.getBackgroundImageUrl())
                .into(ivHeaderBackground);

        tvRecipeTitle = view.findViewById(R.id.tv_recipe_title);
        tvRecipeDescription = view.findViewById(R.id.tv_recipe_description);
        tvRecipeDuration = view.findViewById(R.id.tv_recipe_duration);
        tvRecipeText = view.findViewById(R.id.tv_recipe_text);

        tvRecipeTitle.setText(mItem.getTitle());
        tvRecipeDescription.setText(mItem.getDescription());
        tvRecipeText.setText(mItem.getRecipeText());

        // The duration is treated as milliseconds and divided by 60000. Integer division drops the
        // remainder, so 150000 gives 2 and anything below 60000 gives 0.
        long minutes = mItem.getRecipeDuration() / TimeUnit.MINUTES.toMillis(1);

        tvRecipeDuration.setText(minutes + " мин");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipe;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // getActivity returns null once the fragment is detached, so a late click does nothing
            // instead of throwing.
            if (getActivity() == null) return;

            getActivity().onBackPressed();
        }
    }
}
