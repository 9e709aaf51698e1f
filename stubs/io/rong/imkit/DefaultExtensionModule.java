/*
 * Stand-in for the Rong IM kit's DefaultExtensionModule: the module RongIM.init registers, which
 * the app replaces with its own subclass.
 */
package io.rong.imkit;

/**
 * Adds nothing here; the kit's class supplies the default input plugins and emoji.
 */
public class DefaultExtensionModule implements IExtensionModule {
}
