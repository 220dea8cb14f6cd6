/*
 * Adds nothing to FileProvider; it is a separate provider class that can be registered on its own.
 */
package com.velrezo.ivpusic.imagepicker;

import android.support.v4.content.FileProvider;

public class PickFileProvider extends FileProvider {
}
