/*
 * Binds a post's footer: bookmark, comment and share icons, a date line, and a flowing row of
 * reaction chips. init must run first to find the views and store the listener; updateData then
 * fills them, and setReactions can be called alone to rebuild only the chips. Every tap ends up on
 * the PostFooterListener: icons through onClick, chips through per-chip lambdas.
 */
package org.alrirex.postshared;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.alrirex.postshared.view.utils.EmojiUtils;

public class HelperPostFooter implements View.OnClickListener {

    /**
     * Assigned as the view id of the trailing add-reaction chip, while emoji chips take their
     * emoji id instead.
     */
    private final int ADD_NEW_REACTION_CHIP_ID = 498291;

    private ImageView ivBookmark;
    private View ivComment;
    private View ivShare;
    private TextView tvDate;
    private FlowLayout cgReactions;

    private SimpleDateFormat dateFormat;

    private PostFooterListener listener;

    public void init(View view, PostFooterListener listener) {
        this.listener = listener;
        ivBookmark = view.findViewById(R.id.ivBookmark);
        ivComment = view.findViewById(R.id.ivComment);
        ivShare = view.findViewById(R.id.ivShare);
        tvDate = view.findViewById(R.id.tvDate);
        cgReactions = view.findViewById(R.id.cgReactions);

        ivShare.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivBookmark.setOnClickListener(this);

        // Built with the device's default locale, so month names follow it.
        dateFormat = new SimpleDateFormat("HH:mm, dd MMM");


    }

    public void updateData(Boolean isFull,
                           Boolean isBookmarked,
                           Long date,
                           Map<Integer, Integer> reactions,
                           Integer mySelectedReaction) {

        // A null isFull means only comment and share are hidden; bookmark and date keep whatever
        // they showed before.
        if (isFull != null) {
            // isBookmarked and date are unboxed on this branch, so they must be non-null whenever
            // isFull is.
            setBookmarked(isFull, isBookmarked);
            // The date arrives in seconds and SimpleDateFormat expects milliseconds.
            tvDate.setText(dateFormat.format(date * 1000L));
            ivComment.setVisibility(isFull ? View.VISIBLE : View.GONE);
            ivShare.setVisibility(isFull ? View.VISIBLE : View.GONE);
        } else {
            ivComment.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
        }

        setReactions(reactions, mySelectedReaction);

    }

    public void setReactions(Map<Integer, Integer> reactions, Integer mySelectedReaction) {

        // Chips are rebuilt from scratch on each call, so repeated updates never stack duplicates.
        cgReactions.removeAllViews();

        if (reactions == null || reactions.isEmpty()) {
            // With no counts given, the preload map from EmojiUtils supplies the chips to show.
            reactions = EmojiUtils.getPreloadEmojiMap();
        }

        // Chip order follows the map's key iteration order.
        for (Integer emojiId : reactions.keySet()) {
            String emoji = EmojiUtils.getEmojiById(emojiId);
            Integer numOfSend = reactions.get(emojiId);
            cgReactions.addView(
                    createReactionView(
                            emojiId,
                            emoji,
                            numOfSend,
                            emojiId.equals(mySelectedReaction), v -> {
                                // Tapping the chip matching the user's own reaction removes it;
                                // any other chip adds that emoji.
                                if (emojiId.equals(mySelectedReaction)) {
                                    listener.onReactionRemoved();
                                } else {
                                    listener.onReactionAdded(emojiId);
                                }
                            }));
        }

        // The add chip is always appended last and has neither text nor count.
        cgReactions.addView(
                createReactionView(
                        ADD_NEW_REACTION_CHIP_ID,
                        null,
                        null,
                        false, v -> {
                            // The no-argument callback, unlike the emoji chips which pass their
                            // id.
                            listener.onReactionAdded();
                        }));

    }

    public void setBookmarked(boolean isFull, boolean isBookmarked) {
        ivBookmark.setVisibility(isFull ? View.VISIBLE : View.GONE);
        ivBookmark.setImageResource(isBookmarked ?
                R.drawable.ic_bookmark_red_24dp :
                R.drawable.ic_bookmark_border_gray_24dp);
    }

    @Override
    public void onClick(View view) {
        // Ids are checked independently, and the listener must already be set by init.
        if (view.getId() == R.id.ivComment) {
            listener.onComment();
        }
        if (view.getId() == R.id.ivShare) {
            listener.onShare();
        }
        if (view.getId() == R.id.ivBookmark) {
            listener.onBookmark();
        }
    }

    public void setCommentVisibility(boolean visible) {
        ivComment.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates one chip using the date view's context, so it needs init to have run.
     */
    private View createReactionView(Integer reactionId,
                                    String emoji,
                                    Integer reactionNumber,
                                    Boolean isReacted,
                                    View.OnClickListener listener) {

        View view = LayoutInflater.from(tvDate.getContext())
                .inflate(R.layout.view_post_reactions_item, null);

        TextView textView = view.findViewById(R.id.tvReaction);
        // The emoji id doubles as the view id, so every chip in one row has a distinct id.
        textView.setId(reactionId);
        textView.setSelected(isReacted);

        if (emoji != null) {
            // The count is appended only when above zero, e.g. an emoji with 5 sends reads as the
            // emoji, a space and 5, while 0 or null shows the emoji alone.
            textView.setText(emoji + (reactionNumber != null && reactionNumber > 0 ? " " + reactionNumber : ""));
        } else {
            // A null emoji marks the add chip, which shows a leading drawable instead of text.
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(tvDate.getContext(), R.drawable.ic_post_reaction_add),
                    null, null, null);
        }

        textView.setOnClickListener(listener);

        return view;
    }
}
