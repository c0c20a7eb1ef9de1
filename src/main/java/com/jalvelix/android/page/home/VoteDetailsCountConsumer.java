/*
 * RxJava consumer that forwards each emitted value to the owning VoteAnimationController's
 * onLoopTick. The value is cast to Long, so a source emitting any other type makes accept throw
 * ClassCastException.
 */
package com.jalvelix.android.page.home;

import io.reactivex.functions.Consumer;

final class VoteDetailsCountConsumer implements Consumer {

  private final VoteDetailsActivity.VoteAnimationController owner;

  private VoteDetailsCountConsumer(VoteDetailsActivity.VoteAnimationController owner) {
    this.owner = owner;
  }

  public static Consumer create(VoteDetailsActivity.VoteAnimationController owner) {
    return new VoteDetailsCountConsumer(owner);
  }

  @Override
  public void accept(Object value) throws Exception {
    owner.onLoopTick((Long) value);
  }
}
