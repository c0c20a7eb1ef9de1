/*
 * Binds a File when it is created; for each Disposable it receives, it calls the static
 * AssistantService.ensureDirectory with that file and the disposable. Each file needs its own
 * instance from create.
 */
package com.jalvelix.android.component.service;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

final class AssistantFileConsumer implements Consumer<Disposable> {
  private final File file;

  private AssistantFileConsumer(File file) {
    this.file = file;
  }

  @Override
  public void accept(Disposable t) throws Exception {
      AssistantService.ensureDirectory(file, t);
  }

  public static Consumer<Disposable> create(File file) {
    return new AssistantFileConsumer(file);
  }
}
