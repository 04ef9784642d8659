package com.Classic.DSLRCamera.View;

import androidx.core.content.FileProvider;

/**
 * Exists only as a distinct class name; all behaviour comes from FileProvider.
 */
public class GenericFileProvider extends FileProvider {
    // This class is intentionally empty. base class does all the work.
}
