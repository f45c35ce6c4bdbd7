/*
 * Premium purchase screen showing up to three plans, a header flipper with two indicator dots and
 * a buy button. Plan labels come from the repository's current item: price entry 0 fills the
 * one-month plan, entry 1 the three-month plan and entry 2 the forever plan. The three checkboxes
 * share one listener that allows at most one checked plan. The buy button shows a snackbar and,
 * when a plan is checked, reports that plan name through the injected listener.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.controller.data.repository.IRepositoryPremiumItem;
import org.alrirex.livebroadcast.model.feed.FeedItemPremium;

public class FragmentPremiumVariants extends FragmentBase implements View.OnClickListener {

    @Inject
    ILibLivebroadcastListener mListener;
    @Inject
    IRepositoryPremiumItem mRepositoryPremiumItem;

    /**
     * The %02d slot needs an integral argument and pads it to two digits; a number price of 3
     * gives 9, shown as "09".
     */
    private static final String POPULAR_PRICE_PATTERN = "Подписка, к оплате\n%02d ₽";

    private ViewFlipper mVfHeader;
    private ImageView mIvHeaderDot1;
    private ImageView mIvHeaderDot2;
    private ImageView ivBack;
    private Button btnBuy;
    private CheckBox cbOneMonth;
    private CheckBox cbThreeMonth;
    private CheckBox cbForever;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibLivebroadcast.getComponent().inject(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews(View view) {
        mVfHeader = view.findViewById(R.id.vf_header);
        mIvHeaderDot1 = view.findViewById(R.id.iv_header_dots_1);
        mIvHeaderDot2 = view.findViewById(R.id.iv_header_dots_2);

        // The dots update at the start of each flip's in-animation.
        mVfHeader.getInAnimation().setAnimationListener(new FlipperListener());

        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        btnBuy = view.findViewById(R.id.btn_buy);
        btnBuy.setOnClickListener(this);

        cbOneMonth = view.findViewById(R.id.cb_one_month);
        cbThreeMonth = view.findViewById(R.id.cb_three_month);
        cbForever = view.findViewById(R.id.cb_forever);

        // Get actual prices
        FeedItemPremium currentItem = mRepositoryPremiumItem.getCurrentItem();
        // Null or empty prices leave every plan label with its layout text; a list shorter than
        // three fills only the plans it covers.
        if (currentItem.getPrices() != null && !currentItem.getPrices().isEmpty()) {
            ((TextView) view.findViewById(R.id.tv_plan_duration_one_month)).setText(currentItem.getPrices().get(0).getPeriod());
            ((TextView) view.findViewById(R.id.tv_plan_price_one_month)).setText(currentItem.getPrices().get(0).getPrice());
            if (currentItem.getPrices().size() > 1) {
                ((TextView) view.findViewById(R.id.tv_plan_duration_three_month)).setText(currentItem.getPrices().get(1).getPeriod());
                ((TextView) view.findViewById(R.id.tv_plan_price_three_month)).setText(currentItem.getPrices().get(1).getPrice());
                ((TextView) view.findViewById(R.id.tv_plan_description_three_month)).setText(String.format(POPULAR_PRICE_PATTERN, currentItem.getPrices().get(1).getNumberPrice() * 3));
            }
            if (currentItem.getPrices().size() > 2) {
                ((TextView) view.findViewById(R.id.tv_plan_duration_forever)).setText(currentItem.getPrices().get(2).getPeriod());
                ((TextView) view.findViewById(R.id.tv_plan_price_forever)).setText(currentItem.getPrices().get(2).getPrice());
            }
        }

        // One shared listener lets it tell the boxes apart by id and clear the other two.
        PremiumCheckboxListener checkboxListener = new PremiumCheckboxListener();
        cbOneMonth.setOnCheckedChangeListener(checkboxListener);
        cbThreeMonth.setOnCheckedChangeListener(checkboxListener);
        cbForever.setOnCheckedChangeListener(checkboxListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_premium_variants;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (getActivity() == null)
                return;

            getActivity().onBackPressed();
        } else if (id == R.id.btn_buy) {
            // The snackbar needs a view to attach to, so a click without one does nothing.
            if (getView() == null)
                return;

            Snackbar.make(getView(), "Ooooppps... Что-то пошло не так, попробуйте позже", Snackbar.LENGTH_LONG).show();
            String variant = getCheckedPremiumVariant();
            // Nothing is tracked when no plan is checked, since getCheckedPremiumVariant returns
            // an empty string in that case.
            if (!variant.isEmpty())
                mListener.trackPremiumContent(getString(R.string.premium_variants_plan), variant);
        }
    }

    /**
     * Checks run in plan order and the first checked box wins; the checkbox listener normally
     * leaves at most one checked.
     */
    private String getCheckedPremiumVariant() {
        if (cbOneMonth.isChecked())
            return getString(R.string.premium_variants_one_month_plan);
        if (cbThreeMonth.isChecked())
            return getString(R.string.premium_variants_three_month_plan);
        if (cbForever.isChecked())
            return getString(R.string.premium_variants_forever_plan);

        return "";
    }

    // Listeners

    private class FlipperListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            // Reads the flipper's index when the in-animation starts: 0 marks dot 1 gray, 1 marks
            // dot 2 gray, and any other index leaves both black.
            mIvHeaderDot1.setImageResource(mVfHeader.getDisplayedChild() == 0 ? R.drawable.bg_circle_gray : R.drawable.bg_circle_black);
            mIvHeaderDot2.setImageResource(mVfHeader.getDisplayedChild() == 1 ? R.drawable.bg_circle_gray : R.drawable.bg_circle_black);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    private class PremiumCheckboxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking is ignored, so a plan can be cleared and leave none selected. Checking
            // one box clears the other two, and those setChecked(false) calls come back here with
            // isChecked false and return at once, so they cause no loop.
            if (buttonView.getId() == cbOneMonth.getId()) {
                if (!isChecked)
                    return;
                cbThreeMonth.setChecked(false);
                cbForever.setChecked(false);
            } else if (buttonView.getId() == cbThreeMonth.getId()) {
                if (!isChecked)
                    return;
                cbOneMonth.setChecked(false);
                cbForever.setChecked(false);
            } else if (buttonView.getId() == cbForever.getId()) {
                if (!isChecked)
                    return;
                cbOneMonth.setChecked(false);
                cbThreeMonth.setChecked(false);
            }
        }
    }

}
