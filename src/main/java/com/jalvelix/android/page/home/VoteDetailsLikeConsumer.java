/*
 * RxJava consumer that forwards each emitted value to the owning VoteAnimationController's
 * onRuleTimerTick. The value is cast to Long, so a source emitting any other type makes accept
 * throw ClassCastException.
 */
package com.jalvelix.android.page.home;

import io.reactivex.functions.Consumer;

final class VoteDetailsLikeConsumer implements Consumer {

  private final VoteDetailsActivity.VoteAnimationController owner;

  private VoteDetailsLikeConsumer(VoteDetailsActivity.VoteAnimationController owner) {
    this.owner = owner;
  }

  public static Consumer create(VoteDetailsActivity.VoteAnimationController owner) {
    return new VoteDetailsLikeConsumer(owner);
  }

  @Override
  public void accept(Object value) throws Exception {
    owner.onRuleTimerTick((Long) value);
  }
}
