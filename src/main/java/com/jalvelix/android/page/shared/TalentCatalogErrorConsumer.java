/*
 * Stateless RxJava error callback: each Throwable it receives is printed with printStackTrace, and
 * nothing else is done with it.
 */
package com.jalvelix.android.page.shared;

import io.reactivex.functions.Consumer;

final class TalentCatalogErrorConsumer implements Consumer<Throwable> {

    /**
     * One shared instance is returned on every call, since the consumer keeps no state.
     */
    private static final TalentCatalogErrorConsumer instance = new TalentCatalogErrorConsumer();

    private TalentCatalogErrorConsumer() {
    }

    public static Consumer<Throwable> instance() {
        return instance;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
