/*
 * Premium feed item holding a list of price entries, each a price string and a period string read
 * from the "price" and "period" keys. getNumberPrice pulls the first run of digits out of the
 * price text.
 */
package org.alrirex.livebroadcast.model.feed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedItemPremium extends FeedItem {

    @SerializedName("prices")
    private final List<Price> mPrices;

    public FeedItemPremium(final List<Price> prices) {
        mPrices = prices;
    }

    public List<Price> getPrices() {
        return mPrices;
    }

    public static class Price {
        @SerializedName("price")
        private final String mPrice;
        @SerializedName("period")
        private final String mPeriod;

        public Price(final String price, final String period) {
            mPrice = price;
            mPeriod = period;
        }

        /**
         * Example: "4.99" gives 4 and "from 300 per month" gives 300. Null, empty or digit-free
         * text gives 0, and a digit run beyond the int range makes parseInt throw.
         */
        public int getNumberPrice() {
            if (!TextUtils.isEmpty(mPrice)) {
                final Matcher matcher = Pattern.compile("\\d+").matcher(mPrice);
                if (matcher.find()) {
                    return Integer.parseInt(matcher.group());
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        public String getPeriod() {
            return mPeriod;
        }

        public String getPrice() {
            return mPrice;
        }
    }

}
