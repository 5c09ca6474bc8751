/** Stand-in for Brigadier's CommandDispatcher: the type only. */
package com.mojang.brigadier;

/**
 * Empty in this stub; Brigadier's class registers, parses and executes commands.
 */
public class CommandDispatcher<S> {}
