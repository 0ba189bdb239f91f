/*
 * Subclasses FileProvider without adding behavior, so it can be declared as a separate provider.
 */
package com.zalnovio.cbds;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
