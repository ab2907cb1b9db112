/*
 * Passes the provider's startup context, which may be null, to ModuleRegistry.initialize.
 */
package com.zendeno.core.fs

import android.content.Context
import modules.ModuleRegistry
import providers.SuparnaturalProvider

class FileSystemProvider : SuparnaturalProvider("com.zendeno.core.fs", "fileSystemProvider") {
  override fun onInitialize(context: Context?) {
    ModuleRegistry.initialize(context)
  }
}
