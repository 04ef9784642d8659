package unnamed;

import androidx.core.content.FileProvider;

/**
 * The app's file provider; its static getUriForFile gives the content Uri that shares a file.
 */
public class BaseFileProvider extends FileProvider {
}
