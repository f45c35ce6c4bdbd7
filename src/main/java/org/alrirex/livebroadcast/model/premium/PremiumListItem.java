/*
 * Holds the fixed content of one premium list entry: a header with duration and title, card texts,
 * a background image URL, and optional recipe steps, duration and text. It can be serialized.
 * Every field is final and set once in the long constructor, and the getters just return it.
 */
package org.alrirex.livebroadcast.model.premium;

import java.io.Serializable;

public class PremiumListItem implements Serializable {


    private final long mHeaderDuration;

    private final String mHeaderTitle;

    private final String mTitle;

    private final String mDescription;

    private final String mButtonText;

    private final String mBackgroundImageUrl;

    /**
     * The array passed in is stored as is, not copied, so later writes to it by the caller show
     * through getRecipeSteps.
     */
    private final String[] mRecipeSteps;

    /**
     * Set to -1 when the item is built through the short constructor.
     */
    private final long mRecipeDuration;

    private final String mRecipeText;

    public PremiumListItem(long pHeaderDuration,
                           String pHeaderTitle,
                           String pTitle,
                           String pDescription,
                           String pButtonText,
                           String pBackgroundImageUrl) {
        // Short form for entries without a recipe: the steps and text become null and the recipe
        // duration becomes -1.
        this(pHeaderDuration, pHeaderTitle, pTitle, pDescription, pButtonText, pBackgroundImageUrl, null, -1, null);
    }

    public PremiumListItem(long pHeaderDuration,
                           String pHeaderTitle,
                           String pTitle,
                           String pDescription,
                           String pButtonText,
                           String pBackgroundImageUrl,
                           String[] pRecipeSteps,
                           long pRecipeDuration,
                           String pRecipeText) {
        mHeaderDuration = pHeaderDuration;
        mHeaderTitle = pHeaderTitle;
        mTitle = pTitle;
        mDescription = pDescription;
        mButtonText = pButtonText;
        mBackgroundImageUrl = pBackgroundImageUrl;
        mRecipeSteps = pRecipeSteps;
        mRecipeDuration = pRecipeDuration;
        mRecipeText = pRecipeText;
    }

    public String getBackgroundImageUrl() {
        return mBackgroundImageUrl;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getHeaderDuration() {
        return mHeaderDuration;
    }

    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    public long getRecipeDuration() {
        return mRecipeDuration;
    }

    /**
     * Returns the stored array itself, so writing into it changes this item.
     */
    public String[] getRecipeSteps() {
        return mRecipeSteps;
    }

    public String getRecipeText() {
        return mRecipeText;
    }

    public String getTitle() {
        return mTitle;
    }


}
