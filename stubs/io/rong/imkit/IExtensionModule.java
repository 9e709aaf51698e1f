/*
 * Stand-in for the Rong IM kit's IExtensionModule: the type of a module that extends the chat
 * input area; the app only registers and swaps modules.
 */
package io.rong.imkit;

/**
 * Empty here; the kit's interface declares the hooks a module implements, such as
 * getPluginModules.
 */
public interface IExtensionModule {
}
