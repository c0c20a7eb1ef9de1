/*
 * Captures a key, a directory and a type string when it is created. For each File emitted, it
 * calls the service's onDownloadDirReady with those three values followed by the emitted file.
 */
package com.jalvelix.android.component.service;

import io.reactivex.functions.Consumer;

import java.io.File;

final class AssistantSaveConsumer implements Consumer<File> {
  private final AssistantService service;

  /**
   * The key, directory and type are fixed for each instance, so another download target needs a
   * new consumer from create.
   */
  private final String key;

  private final File dir;

  private final String type;

  private AssistantSaveConsumer(
      AssistantService service, String key, File dir, String type) {
    this.service = service;
    this.key = key;
    this.dir = dir;
    this.type = type;
  }

  @Override
  public void accept(File t) throws Exception {
      service.onDownloadDirReady(key, dir, type, t);
  }

  public static Consumer<File> create(
      AssistantService service, String key, File dir, String type) {
    return new AssistantSaveConsumer(service, key, dir, type);
  }
}
