/*
 * Queues one ad load request on its loader, ordered by priority. A request goes to the head of the
 * loader's queue when it or its cached response is prioritized, and to the tail otherwise. On the
 * tail path, a cached response is first turned into an ad and handed to the listener. The loader
 * then dispatches the next entry.
 */
package sg.bigo.ads.controller.queue;

import j$.util.List$_EL;

import sg.bigo.ads.ad.factory.AdFactory;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.LoadRequest;
import sg.bigo.ads.api.core.AdResponse;
import sg.bigo.ads.controller.AdDelegate;
import sg.bigo.ads.controller.AdLoadListener;

final class AdDispatchTask implements Runnable {

    final AdLoader loader;
    final AdLoader.QueueEntry entry;

    AdDispatchTask(AdLoader loader, AdLoader.QueueEntry entry) {
        this.loader = loader;
        this.entry = entry;
    }

    @Override
    public final void run() {
        final LoadRequest request = (LoadRequest) entry.request;
        final AdResponse cachedResponse = loader.responseCache.get(request);
        // Either flag is enough. On this path a cached response is not delivered to the listener.
        if ((cachedResponse != null && cachedResponse.hasPriority()) || request.isPrioritized()) {
            // Prioritized entries go to the front of the queue.
            List$_EL.addFirst(loader.queue, entry);
        } else {
            // The cached ad is reported early, yet the entry is still queued at the tail.
            if (cachedResponse != null) {
                final Ad cachedAd = AdFactory.INSTANCE.createAd(cachedResponse);
                if (cachedAd != null && entry.target instanceof AdDelegate) {
                    final AdDelegate delegate = (AdDelegate) entry.target;
                    final Object listener = delegate.listener;
                    if (listener instanceof AdLoadListener) {
                        ((AdLoadListener) delegate.listener).onCachedAdLoaded(cachedResponse, cachedAd);
                    }
                }
            }
            loader.queue.offer(entry);
        }
        // Called on both branches, so every insertion is followed by a dispatch attempt.
        loader.dispatchNext();
    }
}
