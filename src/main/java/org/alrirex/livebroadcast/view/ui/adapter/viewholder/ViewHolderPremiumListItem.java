/*
 * Binds one card of a premium list. The texts are set at once, and the button label gets a bold
 * first word. The whole card stays hidden until Glide delivers its background image. The previous
 * bind's Glide target is cleared first, so a late image meant for an earlier item cannot land on
 * this card. Taps on the card root go to the adapter's listener with the adapter position.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterPremiumList;

public class ViewHolderPremiumListItem extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * May be null, in which case onClick ignores taps.
     */
    private AdapterPremiumList.OnClickListener mClickListener;

    private ConstraintLayout clRoot;
    private TextView tvHeaderDuration;
    private TextView tvHeaderTitle;
    private TextView tvTitle;
    private TextView tvDescription;
    private Button btnLearnMore;

    /**
     * Created once from itemView's context and reused for every load and clear.
     */
    private RequestManager glideManager;

    /**
     * Target of the last background load, kept so the next bind can cancel it.
     */
    private SimpleTarget<Drawable> backgroundTarget;

    public ViewHolderPremiumListItem(@NonNull final View itemView, AdapterPremiumList.OnClickListener clickListener) {
        super(itemView);

        mClickListener = clickListener;

        clRoot = itemView.findViewById(R.id.cl_root);
        clRoot.setOnClickListener(this);
        tvHeaderDuration = itemView.findViewById(R.id.tv_header_duration);
        tvHeaderTitle = itemView.findViewById(R.id.tv_header_title);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDescription = itemView.findViewById(R.id.tv_description);
        btnLearnMore = itemView.findViewById(R.id.btn_learn_more);

        glideManager = Glide.with(itemView.getContext());
    }

    public void setData(PremiumListItem item) {
        // The card is hidden until the image arrives. Only onResourceReady makes it visible, so a
        // failed load leaves the card hidden.
        clRoot.setVisibility(View.GONE);

        tvHeaderDuration.setText(String.valueOf(item.getHeaderDuration()));
        tvHeaderTitle.setText(item.getHeaderTitle());
        tvTitle.setText(item.getTitle());
        tvDescription.setText(item.getDescription());
        // wrapButtonText calls indexOf on the text, so a null button text throws a
        // NullPointerException.
        btnLearnMore.setText(wrapButtonText(item.getButtonText()));

        if (backgroundTarget != null) {
            // Clearing the old target cancels its request, so a slow image for the item bound
            // earlier cannot show up on this card.
            glideManager.clear(backgroundTarget);
        }
        backgroundTarget = glideManager
                .load(item.getBackgroundImageUrl())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        clRoot.setVisibility(View.VISIBLE);
                        clRoot.setBackground(resource);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only cl_root registers this listener, so only taps on the card root reach the listener.
        if (view.getId() == R.id.cl_root) {
            if (mClickListener == null) {
                return;
            }
            mClickListener.onClick(getAdapterPosition());
        }
    }

    /**
     * For "Learn more", the first space is at 5: bold covers indices 0 to 5 ("Learn "), regular
     * starts at 7, and the 'm' at 6 gets no span, so it keeps the TextView's own style. With no
     * space, indexOf gives -1: the bold span is empty, and regular covers everything from index 1,
     * so "Go" leaves 'G' unstyled. For an empty string, both spans are empty.
     */
    private SpannableStringBuilder wrapButtonText(String buttonText) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(buttonText);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        StyleSpan regularStyle = new StyleSpan(Typeface.NORMAL);
        int firstSpaceIndex = buttonText.indexOf(" ");
        spannableStringBuilder.setSpan(boldStyle, 0, firstSpaceIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Math.min keeps the start within the text, so a space at the very end does not make the
        // start exceed the length.
        spannableStringBuilder.setSpan(regularStyle, Math.min(firstSpaceIndex + 2, buttonText.length()), buttonText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }
}
