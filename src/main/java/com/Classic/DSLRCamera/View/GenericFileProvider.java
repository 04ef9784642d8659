package com.Classic.DSLRCamera.View;

import unnamed.BaseFileProvider;

/**
 * Exists only as a distinct class name; all behaviour comes from BaseFileProvider.
 */
public class GenericFileProvider extends BaseFileProvider {
    // This class is intentionally empty. base class does all the work.
}
