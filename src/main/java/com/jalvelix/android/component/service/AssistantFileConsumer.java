package com.jalvelix.android.component.service;

import d.a.c.c_2;
import d.a.f.g_2;

import java.io.File;

/**
 * The file is fixed at creation and passed with each value to ensureDirectory.
 */
final class AssistantFileConsumer implements g_2<c_2> {
  private final File file;

  private AssistantFileConsumer(File file) {
    this.file = file;
  }

  @Override
  public void accept(c_2 t) throws Exception {
      AssistantService.ensureDirectory(file, t);
  }

  public static g_2<c_2> create(File file) {
    return new AssistantFileConsumer(file);
  }
}
