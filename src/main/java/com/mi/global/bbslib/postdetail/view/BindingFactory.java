/*
 * A Kotlin no-argument function that, on each call, asks its DiscoverTopicCard for a width: kind 0
 * returns the display width, and any other kind returns the calculated card width.
 */
package com.mi.global.bbslib.postdetail.view;

import kotlin.jvm.functions.Function0;

public final class BindingFactory implements Function0 {
    public final DiscoverTopicCard card;
    public final int kind;

    public BindingFactory(DiscoverTopicCard discoverTopicCard, int kind) {
        this.kind = kind;
        this.card = discoverTopicCard;
    }

    @Override
    public final Object invoke() {
        DiscoverTopicCard discoverTopicCard = this.card;
        // Kind is final, so a given instance always answers with the same kind of width, boxed as
        // an Object.
        switch (this.kind) {
            case 0:
                return DiscoverTopicCard.displayWidth(discoverTopicCard);
            default:
                return DiscoverTopicCard.calcCardWidth(discoverTopicCard);
        }
    }
}
