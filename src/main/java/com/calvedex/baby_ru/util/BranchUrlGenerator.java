/*
 * Requests a Branch short URL built from an empty universal object and default link properties,
 * and routes the outcome to a listener.
 */
package com.calvedex.baby_ru.util;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

public class BranchUrlGenerator {

    private final Context mContext;

    public BranchUrlGenerator(Context context) {
        mContext = context;
    }

    public void getUrl(BranchUrlGeneratorListener callback){
        BranchUniversalObject bUO = new BranchUniversalObject();
        LinkProperties linkProperties = new LinkProperties();
        bUO.generateShortUrl(mContext, linkProperties, (url, error) -> {
            // A null error means the link was generated, so the URL goes to onSuccess; otherwise
            // the BranchError is passed on unchanged.
            if (error == null){
                callback.onSuccess(url);
            } else {
                callback.onError(error);
            }
        });
    }

    public interface BranchUrlGeneratorListener{
        void onSuccess(String url);
        void onError(BranchError error);
    }
}
